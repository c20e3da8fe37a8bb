/*
 * Sorts member-list users by name with String.compareTo, which is case-sensitive. A null user or
 * name, or an argument that is not a User, makes compare throw.
 */
package classes.adapter;

import classes.model.User;

import java.util.Comparator;

class MemberComparator
    implements Comparator
{

    final MemberListViewAdapter adapter;

    MemberComparator(MemberListViewAdapter adapter)
    {
        this.adapter = adapter;
    }

    public int compare(Object lhs, Object rhs)
    {
        return compareContactNames((User)lhs, (User)rhs);
    }

    public int compareContactNames(User user, User user1)
    {
        return user.getName().compareTo(user1.getName());
    }
}
