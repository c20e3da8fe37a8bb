/*
 * Binds and unbinds the four view fields of a category child-row holder. bind finds each view by
 * id in the source, requires it to be present and casts it to the field's type, in the order icon,
 * name, note, indicator. unbind sets the same four fields to null, so the holder no longer refers
 * to the row's views.
 */
package classes.adapter;

import butterknife.ButterKnife;
import com.pridevex.reim.R;

public class CategoryExpandableListAdapter$ChildViewHolder$$ViewBinder<T extends CategoryExpandableListAdapter$ChildViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.iconDraweeView = finder.castView(finder.findRequiredView(source, R.id.iconDraweeView, "field 'iconDraweeView'"), R.id.iconDraweeView, "field 'iconDraweeView'");
                target.nameTextView = finder.castView(finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'"), R.id.nameTextView, "field 'nameTextView'");
                target.noteTextView = finder.castView(finder.findRequiredView(source, R.id.noteTextView, "field 'noteTextView'"), R.id.noteTextView, "field 'noteTextView'");
                target.indicatorImageView = finder.castView(finder.findRequiredView(source, R.id.indicatorImageView, "field 'indicatorImageView'"), R.id.indicatorImageView, "field 'indicatorImageView'");
        }

        @Override public void unbind(T target) {
                target.iconDraweeView = null;
                target.nameTextView = null;
                target.noteTextView = null;
                target.indicatorImageView = null;
        }
}
