/*
 * Orders RankedItem objects by score from highest to lowest, casting the raw Comparator arguments.
 */
package classes.model;

import java.util.Comparator;

final class RankComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByScore((RankedItem)lhs, (RankedItem)rhs);
    }

    // descending by score
    public int compareByScore(RankedItem lhs, RankedItem rhs) {
        return rhs.getScore() - lhs.getScore();
    }
}
