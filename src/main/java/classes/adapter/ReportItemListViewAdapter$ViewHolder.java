/*
 * Holds the views of one report item row, so getView can reuse them from the row's tag instead of
 * searching the layout each time.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class ReportItemListViewAdapter$ViewHolder {
    @Bind(R.id.typeTextView)
    TextView typeTextView;

    @Bind(R.id.dateTextView)
    TextView dateTextView;

    @Bind(R.id.categoryDraweeView)
    SimpleDraweeView categoryDraweeView;

    @Bind(R.id.categoryTextView)
    TextView categoryTextView;

    @Bind(R.id.symbolTextView)
    TextView symbolTextView;

    @Bind(R.id.amountTextView)
    TextView amountTextView;

    @Bind(R.id.extraTextView)
    TextView extraTextView;

    @Bind(R.id.vendorTextView)
    TextView vendorTextView;

    /**
     * Binding happens at construction, so every field is set before the adapter touches it.
     */
    public ReportItemListViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
