/*
 * Holds one company row's icon image view and its name and time text views, which ButterKnife
 * binds from the row view passed in.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class CompanyListViewAdapter$ViewHolder {

    @Bind(R.id.image_view_icon)
    ImageView iconImageView;

    @Bind(R.id.text_view_name)
    TextView nameTextView;

    @Bind(R.id.text_view_time)
    TextView timeTextView;

    public CompanyListViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
