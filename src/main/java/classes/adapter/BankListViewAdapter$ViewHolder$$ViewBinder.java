/*
 * Fills a bank row holder's name and number text-view fields from a view source and clears them
 * again: bind looks up each view by id, requires it to be present and casts it to the field's
 * type, while unbind sets both fields back to null.
 */
package classes.adapter;

import butterknife.ButterKnife;
import com.pridevex.reim.R;

public class BankListViewAdapter$ViewHolder$$ViewBinder<T extends BankListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.nameTextView = finder.castView(finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'"), R.id.nameTextView, "field 'nameTextView'");
                target.numberTextView = finder.castView(finder.findRequiredView(source, R.id.numberTextView, "field 'numberTextView'"), R.id.numberTextView, "field 'numberTextView'");
        }

        @Override public void unbind(T target) {
                target.nameTextView = null;
                target.numberTextView = null;
        }
}
