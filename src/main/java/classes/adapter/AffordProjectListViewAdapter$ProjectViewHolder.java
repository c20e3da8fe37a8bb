/*
 * Caches a project row's name text view, bound by Butter Knife in the constructor, so recycled
 * project rows skip the lookup.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AffordProjectListViewAdapter$ProjectViewHolder {
  @Bind(R.id.affordProjectSelect_name) TextView nameTextView;

  public AffordProjectListViewAdapter$ProjectViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
