/*
 * Holds the text view of one location row; the constructor has ButterKnife fill the annotated
 * field from the row view passed in.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class LocationListViewAdapter$LocationViewHolder {
    @Bind(R.id.locationTextView)
    TextView locationTextView;

    public LocationListViewAdapter$LocationViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
