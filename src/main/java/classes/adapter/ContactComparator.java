/*
 * Orders User objects by name using String.compareTo, which is case-sensitive and compares UTF-16
 * code units. Both users and their names must be non-null, or compare throws.
 */
package classes.adapter;

import classes.model.User;

import java.util.Comparator;

class ContactComparator
    implements Comparator
{

    final ContactListViewAdapter adapter;

    ContactComparator(ContactListViewAdapter adapter)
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
