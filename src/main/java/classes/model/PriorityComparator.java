/*
 * Orders Report objects by descending priority: compare(5, 2) returns 2 - 5 = -3, so priority 5
 * comes first.
 */
package classes.model;

import java.util.Comparator;

final class PriorityComparator implements Comparator{

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparePriority((Report)lhs, (Report)rhs);
    }
    public int comparePriority(Report lhs,Report rhs){
        return rhs.getPriority()-lhs.getPriority();
    }

}
