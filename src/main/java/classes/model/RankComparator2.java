/*
 * Orders Message objects by descending rank, so rank 9 sorts before rank 3.
 */
package classes.model;

import java.util.Comparator;

final class RankComparator2 implements Comparator {
    public int compare(Object m1, Object m2) {
        return compareRank((Message)m1, (Message)m2);
    }

    public int compareRank(Message r1, Message r2) {
        return r2.getRank() - r1.getRank();
    }
}
