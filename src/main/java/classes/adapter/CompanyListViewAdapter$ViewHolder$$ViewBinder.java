package classes.adapter;

import butterknife.ButterKnife;

/**
 * Binds the three row views by id, and findRequiredView fails if any is missing. unbind clears
 * every field.
 */
public class CompanyListViewAdapter$ViewHolder$$ViewBinder<T extends CompanyListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.iconImageView = finder.castView(finder.findRequiredView(source, 2131558841, "field 'iconImageView'"), 2131558841, "field 'iconImageView'");
                target.nameTextView = finder.castView(finder.findRequiredView(source, 2131558559, "field 'nameTextView'"), 2131558559, "field 'nameTextView'");
                target.timeTextView = finder.castView(finder.findRequiredView(source, 2131558662, "field 'timeTextView'"), 2131558662, "field 'timeTextView'");
        }

        @Override public void unbind(T target) {
                target.iconImageView = null;
                target.nameTextView = null;
                target.timeTextView = null;
        }
}
