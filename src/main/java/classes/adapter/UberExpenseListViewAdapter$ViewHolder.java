/*
 * Keeps the five text views of one Uber expense row, bound at construction so getView can reuse
 * them through the row's tag without new lookups.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class UberExpenseListViewAdapter$ViewHolder {
    @Bind(R.id.timeTextView)
    TextView timeTextView;

    @Bind(R.id.usedTextView)
    TextView usedTextView;

    @Bind(R.id.startTextView)
    TextView startTextView;

    @Bind(R.id.destinationTextView)
    TextView destinationTextView;

    @Bind(R.id.priceTextView)
    TextView priceTextView;

    public UberExpenseListViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
