/*
 * Sets a section-header holder's single text field from the view found by id in the source, cast
 * to the field's type; unbind sets it back to null.
 */
package classes.adapter;

import butterknife.ButterKnife;
import com.pridevex.reim.R;

public class CategoryExpandableListAdapter$HeaderViewHolder$$ViewBinder<T extends CategoryExpandableListAdapter$HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.headerTextView = finder.castView(finder.findRequiredView(source, R.id.headerTextView, "field 'headerTextView'"), R.id.headerTextView, "field 'headerTextView'");
        }

        @Override public void unbind(T target) {
                target.headerTextView = null;
        }
}
