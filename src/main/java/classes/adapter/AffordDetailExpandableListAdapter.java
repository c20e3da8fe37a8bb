/*
 * Shows Subject items in two levels in an expandable list and colors each row's name by whether
 * its id is in a shared selection list. groups[i] supplies group row i and children[i] supplies
 * that group's child rows, so the two lists must stay parallel. Both row kinds use one layout. The
 * toggle methods only add or remove ids in selectedIds, and the new colors appear the next time
 * the rows are bound.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import classes.model.Subject;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.List;

public class AffordDetailExpandableListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<Subject> groups;
    /**
     * One list per group, at the same index as in groups. An empty inner list is allowed and hides
     * that group's indicator.
     */
    private List<List<Subject>> children;
    /**
     * Stored by reference, not copied, so toggles change the caller's list, and getSelectedIds
     * hands back that same list.
     */
    private ArrayList<Integer> selectedIds;
    private int selectedColor;
    private int unselectedColor;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public AffordDetailExpandableListAdapter(Context context, List<Subject> groups, List<List<Subject>> children, ArrayList<Integer> selectedIds) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.children = children;
        this.selectedIds = selectedIds;
        this.selectedColor = UiUtils.getColor(R.color.text_major);
        this.unselectedColor = UiUtils.getColor(R.color.text_dark_major);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Indexes children by group position, so it throws if children has fewer entries than
        // groups.
        return this.children.get(groupPosition).size();
    }

    public Subject getGroupItem(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public Subject getChildItem(int groupPosition, int childPosition) {
        return this.children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AffordDetailExpandableListAdapter$GroupViewHolder holder;
        if (convertView == null) {
            // Group and child rows share this layout; only group rows get the item background
            // drawable.
            convertView = this.inflater.inflate(R.layout.item_afford_detail_2, parent, false);
            convertView.setBackgroundResource(R.drawable.me_item_drawable);
            holder = new AffordDetailExpandableListAdapter$GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AffordDetailExpandableListAdapter$GroupViewHolder) convertView.getTag();
        }
        Subject group = getGroupItem(groupPosition);
        holder.nameTextView.setText(group.getName());
        // The id is boxed so contains compares it by value with the Integer entries.
        int color = this.selectedIds.contains(Integer.valueOf(group.getId())) ? this.selectedColor : this.unselectedColor;
        holder.nameTextView.setTextColor(color);
        // INVISIBLE keeps the icon's space, so group names line up whether or not a group has
        // children.
        int indicatorVisibility = this.children.get(groupPosition).isEmpty() ? View.INVISIBLE : View.VISIBLE;
        holder.indicatorImageView.setVisibility(indicatorVisibility);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AffordDetailExpandableListAdapter$ChildViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_afford_detail_2, parent, false);
            holder = new AffordDetailExpandableListAdapter$ChildViewHolder(convertView);
            // Set only when the row is first inflated, because nothing later in this method makes
            // the indicator visible again.
            holder.indicatorImageView.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (AffordDetailExpandableListAdapter$ChildViewHolder) convertView.getTag();
        }
        Subject child = getChildItem(groupPosition, childPosition);
        holder.nameTextView.setText(child.getName());
        int color = this.selectedIds.contains(Integer.valueOf(child.getId())) ? this.selectedColor : this.unselectedColor;
        holder.nameTextView.setTextColor(color);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public ArrayList<Integer> getSelectedIds() {
        return this.selectedIds;
    }

    public void toggleGroupSelection(int groupPosition) {
        // Kept as an Integer so remove(Object) deletes the id by value; an int would call
        // remove(int) and delete by index instead.
        Integer groupId = getGroupItem(groupPosition).getId();
        // The contains check stops a toggle from adding the same id twice. If the list already
        // held duplicates, remove drops only the first one.
        if (this.selectedIds.contains(groupId)) {
            this.selectedIds.remove(groupId);
        } else {
            this.selectedIds.add(groupId);
        }
    }

    public void toggleChildSelection(int groupPosition, int childPosition) {
        Integer childId = getChildItem(groupPosition, childPosition).getId();
        if (this.selectedIds.contains(childId)) {
            this.selectedIds.remove(childId);
        } else {
            this.selectedIds.add(childId);
        }
    }
}
