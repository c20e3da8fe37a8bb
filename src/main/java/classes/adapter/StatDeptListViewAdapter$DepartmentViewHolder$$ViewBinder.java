/*
 * Connects the name and amount views of a department row to their holder fields, and clears both
 * on unbind. Each lookup fails with an exception if the row layout lacks the id or holds another
 * widget type there.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StatDeptListViewAdapter$DepartmentViewHolder$$ViewBinder<T extends StatDeptListViewAdapter$DepartmentViewHolder>
        implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
        target.nameTextView = (TextView) finder.castView(view, R.id.nameTextView, "field 'nameTextView'");
        view = (View) finder.findRequiredView(source, R.id.amountTextView, "field 'amountTextView'");
        target.amountTextView = (TextView) finder.castView(view, R.id.amountTextView, "field 'amountTextView'");
    }

    @Override
    public void unbind(T target) {
        target.nameTextView = null;
        target.amountTextView = null;
    }
}
