package classes.adapter;

import butterknife.ButterKnife;

/**
 * Binds the four group-row views by id, and findRequiredView fails if any is missing. The ids
 * match the child binder's because both bind the same row layout. unbind clears every field.
 */
public class CategoryExpandableListAdapter$GroupViewHolder$$ViewBinder<T extends CategoryExpandableListAdapter$GroupViewHolder> implements ButterKnife.ViewBinder<T> {
        @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
                target.iconDraweeView = finder.castView(finder.findRequiredView(source, 2131558826, "field 'iconDraweeView'"), 2131558826, "field 'iconDraweeView'");
                target.nameTextView = finder.castView(finder.findRequiredView(source, 2131558559, "field 'nameTextView'"), 2131558559, "field 'nameTextView'");
                target.noteTextView = finder.castView(finder.findRequiredView(source, 2131558838, "field 'noteTextView'"), 2131558838, "field 'noteTextView'");
                target.indicatorImageView = finder.castView(finder.findRequiredView(source, 2131558832, "field 'indicatorImageView'"), 2131558832, "field 'indicatorImageView'");
        }

        @Override public void unbind(T target) {
                target.iconDraweeView = null;
                target.nameTextView = null;
                target.noteTextView = null;
                target.indicatorImageView = null;
        }
}
