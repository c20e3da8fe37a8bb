/*
 * Connects the eight views of a report item row to the matching fields of its view holder, and
 * releases them again. bind looks up each view by its id in the source and casts it to the field's
 * type, one field after another. unbind sets every one of those fields back to null.
 * ButterKnife.bind in the holder constructor drives bind, so the holder is ready to use as soon as
 * it is built.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class ReportItemListViewAdapter$ViewHolder$$ViewBinder<T extends ReportItemListViewAdapter$ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception when the layout has no view with the given id, and
     * castView fails when the view is not of the field's type. The row layout must therefore
     * contain all eight ids with these widget types.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.typeTextView, "field 'typeTextView'");
        target.typeTextView = (TextView) finder.castView(view, R.id.typeTextView, "field 'typeTextView'");
        view = (View) finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
        target.dateTextView = (TextView) finder.castView(view, R.id.dateTextView, "field 'dateTextView'");
        view = (View) finder.findRequiredView(source, R.id.categoryDraweeView, "field 'categoryDraweeView'");
        target.categoryDraweeView = (SimpleDraweeView) finder.castView(view, R.id.categoryDraweeView,
                "field 'categoryDraweeView'");
        view = (View) finder.findRequiredView(source, R.id.categoryTextView, "field 'categoryTextView'");
        target.categoryTextView = (TextView) finder.castView(view, R.id.categoryTextView, "field 'categoryTextView'");
        view = (View) finder.findRequiredView(source, R.id.symbolTextView, "field 'symbolTextView'");
        target.symbolTextView = (TextView) finder.castView(view, R.id.symbolTextView, "field 'symbolTextView'");
        view = (View) finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'");
        target.amountTextView = (TextView) finder.castView(view, R.id.amountTextView, "field 'amountTextView'");
        view = (View) finder.findRequiredView(source, R.id.extraTextView, "field 'extraTextView'");
        target.extraTextView = (TextView) finder.castView(view, R.id.extraTextView, "field 'extraTextView'");
        view = (View) finder.findRequiredView(source, R.id.vendorTextView, "field 'vendorTextView'");
        target.vendorTextView = (TextView) finder.castView(view, R.id.vendorTextView, "field 'vendorTextView'");
    }

    @Override
    public void unbind(T target) {
        target.typeTextView = null;
        target.dateTextView = null;
        target.categoryDraweeView = null;
        target.categoryTextView = null;
        target.symbolTextView = null;
        target.amountTextView = null;
        target.extraTextView = null;
        target.vendorTextView = null;
    }
}
