/*
 * Holds the text view of a member section header row; the constructor has ButterKnife fill the
 * annotated field from the inflated row view.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MemberListViewAdapter$HeaderViewHolder {
    @Bind(R.id.header)
    TextView headerTextView;

    public MemberListViewAdapter$HeaderViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
