/*
 * Orders the contact list's section keys, putting "#" last. For example, sorting "B", "#", "A"
 * gives "A", "B", "#".
 */
package classes.adapter;

import java.util.Comparator;

class SectionKeyComparator
    implements Comparator
{

    final ContactListViewAdapter adapter;

    SectionKeyComparator(ContactListViewAdapter adapter)
    {
        this.adapter = adapter;
    }

    public int compare(Object lhs, Object rhs)
    {
        return compareSectionKeys((String)lhs, (String)rhs);
    }

    // "#" sorts after every other section key
    public int compareSectionKeys(String s, String s1)
    {
        // Equality is tested first so that two "#" keys return 0 rather than 1, which keeps the
        // ordering consistent.
        if (s.equals(s1))
            return 0;
        if (s.equals("#"))
            return 1;
        if (s1.equals("#"))
            return -1;
        // All other keys use String.compareTo, which is case-sensitive.
        return s.compareTo(s1);
    }
}
