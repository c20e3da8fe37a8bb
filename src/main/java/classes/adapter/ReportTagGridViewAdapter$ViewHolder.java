/*
 * Keeps the status label and the cover overlay of one tag cell, bound at construction so getView
 * can reuse them.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ReportTagGridViewAdapter$ViewHolder {
    @Bind(R.id.statusTextView)
    TextView statusTextView;

    @Bind(R.id.coverLayout)
    RelativeLayout coverLayout;

    public ReportTagGridViewAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
