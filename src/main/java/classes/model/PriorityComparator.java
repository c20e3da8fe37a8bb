package classes.model;

import java.util.Comparator;

final class PriorityComparator implements Comparator{

    @Override
    public int compare(Object arg0, Object arg1) {
        Report f0 = (Report)arg0;
        Report f1 = (Report)arg1;
        return comparePriority(f0, f1);
    }
    public int comparePriority(Report report0,Report report1){
        // Orders reports by descending priority: with priorities 3 and 5 this returns 2, so 5
        // sorts first.
        return report1.getPriority()-report0.getPriority();
    }

}
