/*
 * Keeps the name view of one template row, bound at construction for reuse through the row's tag.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class TemplateListViewAdapter$ViewHolder {
    @Bind(R.id.nameTextView)
    TextView nameTextView;

    public TemplateListViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
