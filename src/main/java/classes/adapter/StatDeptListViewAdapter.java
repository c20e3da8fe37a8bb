/*
 * Lists departments, one row each, showing the name and the amount as formatted by
 * ValidationUtils. Positions map straight to indexes in the departments list, which setDepartments
 * replaces as a whole. getView reuses recycled rows through the view holder kept in each row's
 * tag.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.Department;
import classes.utils.ReimApplication;
import classes.utils.ValidationUtils;

import com.pridevex.reim.R;
import java.util.List;

public class StatDeptListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Department> departments;

    @Override
    public Object getItem(int position) {
        return getDepartment(position);
    }

    public StatDeptListViewAdapter(Context context, List<Department> departments) {
        inflater = LayoutInflater.from(context);
        this.departments = departments;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The department is read before the row is prepared, so a position outside the list throws
        // before any view work.
        final Department dept = getDepartment(position);

        StatDeptListViewAdapter$DepartmentViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_stat_dept_department, parent, false);
            holder = new StatDeptListViewAdapter$DepartmentViewHolder(convertView);
            // The amount typeface is set once per inflated row and survives recycling, since
            // nothing else here changes it.
            holder.amountTextView.setTypeface(ReimApplication.typeface);
            convertView.setTag(holder);
        } else {
            holder = (StatDeptListViewAdapter$DepartmentViewHolder) convertView.getTag();
        }

        holder.nameTextView.setText(dept.getName());
        holder.amountTextView.setText(ValidationUtils.formatAmount(dept.getAmount()));

        return convertView;
    }

    @Override
    public int getCount() {
        return departments.size();
    }

    public Department getDepartment(int position) {
        return departments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the reference is swapped; nothing here asks the list to redraw.
     */
    public void setDepartments(List<Department> departments) {
        this.departments = departments;
    }
}
