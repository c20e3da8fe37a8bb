/*
 * Receives the sort choice, its direction and the tag selections from the report filter sheet.
 */
package classes.widget.dialogFragment;

import java.util.List;

public interface ReportFilterCallback {

    void onTagFilterChanged(int sortType, boolean sortReverse, boolean[] tagChecked, List<Integer> tagList);
}
