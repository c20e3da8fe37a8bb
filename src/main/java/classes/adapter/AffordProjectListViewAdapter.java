/*
 * Lists AffordProject names, with one position drawn as a section header instead of a project.
 * getItemViewType picks the layout for each position. getView reuses a recycled row of the same
 * type through the holder kept in its tag, or inflates a new one.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.AffordProject;

import com.pridevex.reim.R;
import java.util.List;

public class AffordProjectListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AffordProject> projects;

    @Override
    public Object getItem(int i) {
        return getProject(i);
    }

    public AffordProjectListViewAdapter(Context context, List<AffordProject> projects) {
        this.inflater = LayoutInflater.from(context);
        this.projects = projects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fetched before the type check, so the header position also reads the list even though
        // that project is not shown.
        AffordProject project = getProject(position);
        if (getItemViewType(position) == 0) {
            AffordProjectListViewAdapter$HeaderViewHolder headerHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_section_header, parent, false);
                headerHolder = new AffordProjectListViewAdapter$HeaderViewHolder(convertView);
                convertView.setTag(headerHolder);
            } else {
                headerHolder = (AffordProjectListViewAdapter$HeaderViewHolder) convertView.getTag();
            }
            // The header text is a fixed string resource, not taken from the project at that
            // position.
            headerHolder.headerTextView.setText(R.string.others_objects);
        } else {
            AffordProjectListViewAdapter$ProjectViewHolder projectHolder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.item_afford_project, parent, false);
                projectHolder = new AffordProjectListViewAdapter$ProjectViewHolder(convertView);
                convertView.setTag(projectHolder);
            } else {
                projectHolder = (AffordProjectListViewAdapter$ProjectViewHolder) convertView.getTag();
            }
            projectHolder.nameTextView.setText(project.getName());
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Counts every project, so the header takes the slot of the project at index 1 rather than
        // adding a row.
        return this.projects.size();
    }

    public AffordProject getProject(int position) {
        return this.projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep header and project rows in separate recycle pools, so the tag casts in
        // getView always match the row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is type 0 (header) and every other position is type 1; for example, positions
        // 0, 1 and 2 give project, header, project.
        return position == 1 ? 0 : 1;
    }
}
