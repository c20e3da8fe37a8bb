/*
 * Orders strings in descending natural order by swapping the arguments to compareTo; a null key
 * throws.
 */
package app.booking.model;

import java.util.Comparator;

class ReverseKeyComparator implements Comparator<String> {

    @Override
    public int compare(String key0, String key1) {
        return key1.compareTo(key0);
    }
}
