/*
 * Holds the text view of a location section header row; the constructor has ButterKnife fill the
 * annotated field from the already inflated row view.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LocationListViewAdapter$HeaderViewHolder {
    @Bind(R.id.header)
    TextView headerTextView;

    public LocationListViewAdapter$HeaderViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
