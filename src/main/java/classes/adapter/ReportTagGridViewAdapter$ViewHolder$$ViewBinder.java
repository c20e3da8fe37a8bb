/*
 * Connects the status text and the cover layout of a report tag cell to their holder fields, and
 * unbind clears both.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReportTagGridViewAdapter$ViewHolder$$ViewBinder<T extends ReportTagGridViewAdapter$ViewHolder> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with an exception when the cell layout lacks the id or holds another
        // widget type there.
        view = (View) finder.findRequiredView(source, R.id.statusTextView, "field 'statusTextView'");
        target.statusTextView = (TextView) finder.castView(view, R.id.statusTextView, "field 'statusTextView'");
        view = (View) finder.findRequiredView(source, R.id.coverLayout, "field 'coverLayout'");
        target.coverLayout = (RelativeLayout) finder.castView(view, R.id.coverLayout, "field 'coverLayout'");
    }

    @Override
    public void unbind(T target) {
        target.statusTextView = null;
        target.coverLayout = null;
    }
}
