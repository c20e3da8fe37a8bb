/*
 * Holds the icon and name views of a default vendor row. getView keeps the holder in the row's tag
 * for reuse, and ButterKnife.bind fills the annotated fields from the row view.
 */
package classes.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

public class VendorListViewAdapter$DefaultViewHolder {
        @Bind(R.id.imageView_icon)
        SimpleDraweeView iconDraweeView;
        @Bind(R.id.textView_name)
        TextView nameTextView;

        public VendorListViewAdapter$DefaultViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
