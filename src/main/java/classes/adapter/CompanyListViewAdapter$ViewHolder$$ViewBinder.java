/*
 * Wires a company row holder's icon image, name text and time text to the views found by id in the
 * source, each required and cast to the field's type; unbind clears all three fields to null
 * again.
 */
package classes.adapter;

import butterknife.ButterKnife;
import com.pridevex.reim.R;

public class CompanyListViewAdapter$ViewHolder$$ViewBinder<T extends CompanyListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.iconImageView = finder.castView(finder.findRequiredView(source, R.id.iconImageView, "field 'iconImageView'"), R.id.iconImageView, "field 'iconImageView'");
                target.nameTextView = finder.castView(finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'"), R.id.nameTextView, "field 'nameTextView'");
                target.timeTextView = finder.castView(finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'"), R.id.timeTextView, "field 'timeTextView'");
        }

        @Override public void unbind(T target) {
                target.iconImageView = null;
                target.nameTextView = null;
                target.timeTextView = null;
        }
}
