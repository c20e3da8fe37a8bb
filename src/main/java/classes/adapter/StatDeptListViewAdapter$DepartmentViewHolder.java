/*
 * Keeps the name and amount views of one department row, bound at construction so getView can
 * reuse them from the row's tag.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class StatDeptListViewAdapter$DepartmentViewHolder {
    @Bind(R.id.nameTextView)
    TextView nameTextView;

    @Bind(R.id.amountTextView)
    TextView amountTextView;

    public StatDeptListViewAdapter$DepartmentViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
