/*
 * Orders ReportItem objects by descending weighted score. Unweighted types use the raw score;
 * other types multiply the score by the item's coefficient, or by the type's default when the
 * coefficient is 0.
 */
package classes.model;

import java.util.Comparator;

final class WeightedOrderComparator implements Comparator {
    public int compare(Object m1, Object m2) {
        return compareWeighted((ReportItem)m1, (ReportItem)m2);
    }

    public int compareWeighted(ReportItem r1, ReportItem r2) {
        double i1 = r1.getScore();
        if (!r1.getType().isUnweighted()) {
            double coeDef = r1.getCoefficient();
            if (coeDef == 0) {
                coeDef = r1.getType().getDefaultCoefficient();
            }
            i1 *= coeDef;
        }

        double i2 = r2.getScore();
        if (!r2.getType().isUnweighted()) {
            double coeDef = r2.getCoefficient();
            if (coeDef == 0) {
                coeDef = r2.getType().getDefaultCoefficient();
            }
            i2 *= coeDef;
        }

        // The arguments are swapped to sort in descending order; for example, 2 × 1.5 = 3 against
        // 4 puts the 4 first.
        return Double.compare(i2, i1);
    }
}
