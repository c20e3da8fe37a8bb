/*
 * Connects the five text views of an Uber expense row (time, used marker, start, destination and
 * price) to their holder fields. unbind sets each one back to null. bind finds every view by id in
 * the source and casts it to the field's type.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UberExpenseListViewAdapter$ViewHolder$$ViewBinder<T extends UberExpenseListViewAdapter$ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception when the row layout lacks one of these ids.
        // castView fails when the view there is not a TextView.
        View view;
        view = (View) finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'");
        target.timeTextView = (TextView) finder.castView(view, R.id.timeTextView, "field 'timeTextView'");
        view = (View) finder.findRequiredView(source, R.id.usedTextView, "field 'usedTextView'");
        target.usedTextView = (TextView) finder.castView(view, R.id.usedTextView, "field 'usedTextView'");
        view = (View) finder.findRequiredView(source, R.id.startTextView, "field 'startTextView'");
        target.startTextView = (TextView) finder.castView(view, R.id.startTextView, "field 'startTextView'");
        view = (View) finder.findRequiredView(source, R.id.destinationTextView, "field 'destinationTextView'");
        target.destinationTextView = (TextView) finder.castView(view, R.id.destinationTextView,
                "field 'destinationTextView'");
        view = (View) finder.findRequiredView(source, R.id.priceTextView, "field 'priceTextView'");
        target.priceTextView = (TextView) finder.castView(view, R.id.priceTextView, "field 'priceTextView'");
    }

    @Override
    public void unbind(T target) {
        target.timeTextView = null;
        target.usedTextView = null;
        target.startTextView = null;
        target.destinationTextView = null;
        target.priceTextView = null;
    }
}
