/*
 * Sorts invite-list users by name with String.compareTo, which is case-sensitive. A null user or
 * name, or an argument that is not a User, makes compare throw.
 */
package classes.adapter;

import classes.model.User;

import java.util.Comparator;

class InviteComparator implements Comparator {

    final InviteListViewAdapter adapter;

    InviteComparator(InviteListViewAdapter inviteListViewAdapter) {
        adapter = inviteListViewAdapter;
    }

    public int compare(Object lhs, Object rhs) {
        return compareContactNames((User)lhs, (User)rhs);
    }

    public int compareContactNames(User user, User user1)
    {
        return user.getName().compareTo(user1.getName());
    }


}
