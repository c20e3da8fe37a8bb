/*
 * Caches the header row's text view, bound by Butter Knife in the constructor, so recycled header
 * rows skip the lookup.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class AffordProjectListViewAdapter$HeaderViewHolder {
  @Bind(R.id.affordProjectHeader_text) TextView headerTextView;

  public AffordProjectListViewAdapter$HeaderViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
