/*
 * Holds the text view of one section-header row, which ButterKnife binds from the row view passed
 * to the constructor.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CategoryExpandableListAdapter$HeaderViewHolder {

    @Bind(R.id.text_view_header)
    TextView headerTextView;

    public CategoryExpandableListAdapter$HeaderViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
