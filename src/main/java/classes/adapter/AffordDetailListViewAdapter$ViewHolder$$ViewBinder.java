/*
 * Fills the two view fields of AffordDetailListViewAdapter.ViewHolder from a row view and clears
 * them again. The holder's constructor calls ButterKnife.bind, which reaches bind here.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Auto-generate AffordDetailListViewAdapter.ViewHolder field bindings.
 */
public class AffordDetailListViewAdapter$ViewHolder$$ViewBinder<T extends AffordDetailListViewAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up in source and then cast to the field's type. findRequiredView fails if
     * the row layout lacks the id, and it names the quoted field in its message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvAffordName, "field 'nameTextView'");
        target.nameTextView = finder.castView(view, R.id.tvAffordName, "field 'nameTextView'");
        view = finder.findRequiredView(source, R.id.ivChecker, "field 'checkImageView'");
        target.checkImageView = finder.castView(view, R.id.ivChecker, "field 'checkImageView'");
    }

    /**
     * Drops both view references so the holder no longer keeps the row's views.
     */
    @Override
    public void unbind(T target) {
        target.nameTextView = null;
        target.checkImageView = null;
    }
}
