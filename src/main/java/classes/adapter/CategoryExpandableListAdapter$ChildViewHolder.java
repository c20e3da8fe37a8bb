/*
 * Holds a category child row's views: the icon drawee, the name and note text views and the
 * indicator image. The constructor binds all of them from the given row view through ButterKnife.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

public class CategoryExpandableListAdapter$ChildViewHolder {

    @Bind(R.id.drawee_image_icon)
    SimpleDraweeView iconDraweeView;

    @Bind(R.id.text_view_name)
    TextView nameTextView;

    @Bind(R.id.text_view_attachment)
    TextView noteTextView;

    @Bind(R.id.image_view_indicator)
    ImageView indicatorImageView;

    public CategoryExpandableListAdapter$ChildViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
