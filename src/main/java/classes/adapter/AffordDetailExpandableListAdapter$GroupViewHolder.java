/*
 * Caches a group row's name text and indicator image so recycled rows skip the lookup; the
 * constructor binds both through Butter Knife.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AffordDetailExpandableListAdapter$GroupViewHolder {
  @Bind(R.id.affordProjectSelect_name) TextView nameTextView;

  @Bind(R.id.affordProjectSelect_icon) ImageView indicatorImageView;

  public AffordDetailExpandableListAdapter$GroupViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
