/*
 * Binds each view field of an adapter row holder to the view with the matching id in a row layout,
 * and clears those fields again. bind looks up every required view by resource id under the source
 * and casts it to the type of the field it fills. unbind sets the same seven fields back to null
 * so the holder no longer points at the row's views. The quoted field name passed with each id is
 * used in the message when a required view cannot be found.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TaxiExpenseListViewAdapter$ViewHolder$$ViewBinder<T extends TaxiExpenseListViewAdapter.ViewHolder> implements ViewBinder<T> {


    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Each assignment is independent of the others, so their order does not matter; the cast
        // result takes the declared type of the target field, TextView or ImageView.
        target.timeTextView = finder.castView((View) finder.findRequiredView(source, R.id.time_text_view, "field 'timeTextView'"), R.id.time_text_view, "field 'timeTextView'");
        target.usedTextView = finder.castView((View) finder.findRequiredView(source, R.id.used_text_view, "field 'usedTextView'"), R.id.used_text_view, "field 'usedTextView'");
        target.startTextView = finder.castView((View) finder.findRequiredView(source, R.id.start_text_view, "field 'startTextView'"), R.id.start_text_view, "field 'startTextView'");
        target.destinationTextView = finder.castView((View) finder.findRequiredView(source, R.id.destination_text_view, "field 'destinationTextView'"), R.id.destination_text_view, "field 'destinationTextView'");
        target.priceTextView = finder.castView((View) finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'"), R.id.price_text_view, "field 'priceTextView'");
        target.checkImageView = finder.castView((View) finder.findRequiredView(source, R.id.check_image_view, "field 'checkImageView'"), R.id.check_image_view, "field 'checkImageView'");
        target.nextImageView = finder.castView((View) finder.findRequiredView(source, R.id.next_image_view, "field 'nextImageView'"), R.id.next_image_view, "field 'nextImageView'");
    }


    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind filled, so a holder can be bound again to another row
        // afterwards.
        target.timeTextView = null;
        target.usedTextView = null;
        target.startTextView = null;
        target.destinationTextView = null;
        target.priceTextView = null;
        target.checkImageView = null;
        target.nextImageView = null;
    }
}
