/*
 * Holds a category group row's icon drawee, name text, note text and expand indicator image, which
 * the constructor binds from the given row view with ButterKnife.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class CategoryExpandableListAdapter$GroupViewHolder {

    @Bind(R.id.drawee_image_icon)
    SimpleDraweeView iconDraweeView;

    @Bind(R.id.text_view_name)
    TextView nameTextView;

    @Bind(R.id.text_view_attachment)
    TextView noteTextView;

    @Bind(R.id.image_view_indicator)
    ImageView indicatorImageView;

    public CategoryExpandableListAdapter$GroupViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
