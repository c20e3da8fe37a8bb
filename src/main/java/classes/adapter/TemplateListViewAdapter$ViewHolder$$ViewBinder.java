/*
 * Connects the name text view of a template row to its holder field, and clears it on unbind. The
 * lookup fails with an exception if the row layout lacks that id or holds another widget type
 * there.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TemplateListViewAdapter$ViewHolder$$ViewBinder<T extends TemplateListViewAdapter$ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
        target.nameTextView = (TextView) finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
    }

    @Override
    public void unbind(T target) {
        target.nameTextView = null;
    }
}
