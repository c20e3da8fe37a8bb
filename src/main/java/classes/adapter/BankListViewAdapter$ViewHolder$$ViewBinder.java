package classes.adapter;

import butterknife.ButterKnife;

/**
 * Binds the holder's two text views by id. findRequiredView fails if either id is missing from the
 * row. unbind drops both references.
 */
public class BankListViewAdapter$ViewHolder$$ViewBinder<T extends BankListViewAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.nameTextView = finder.castView(finder.findRequiredView(source, 2131558559, "field 'nameTextView'"), 2131558559, "field 'nameTextView'");
                target.numberTextView = finder.castView(finder.findRequiredView(source, 2131558562, "field 'numberTextView'"), 2131558562, "field 'numberTextView'");
        }

        @Override public void unbind(T target) {
                target.nameTextView = null;
                target.numberTextView = null;
        }
}
