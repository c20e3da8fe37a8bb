/*
 * Holds the photo, name, address and distance views of a vendor row. getView keeps one holder per
 * row in the view's tag, and the constructor has ButterKnife fill the annotated fields from that
 * row.
 */
package classes.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

public class VendorListViewAdapter$VendorViewHolder {

    @Bind(R.id.simpleDraweeView_photo)
    SimpleDraweeView photoDraweeView;
    @Bind(R.id.textView_name)
    TextView nameTextView;
    @Bind(R.id.textView_address)
    TextView addressTextView;
    @Bind(R.id.textView_distance)
    TextView distanceTextView;

    public VendorListViewAdapter$VendorViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
