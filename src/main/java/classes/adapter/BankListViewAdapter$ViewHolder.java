/*
 * Holds the name and number text views of one bank row, which ButterKnife binds from the row view
 * given to the constructor.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class BankListViewAdapter$ViewHolder {

    @Bind(R.id.text_view_name)
    TextView nameTextView;

    @Bind(R.id.text_view_number)
    TextView numberTextView;

    public BankListViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
