/*
 * Backs an ExpandableListView of categories in which some top-level rows are section headers.
 * groups and children are parallel lists: children.get(i) holds the sub-categories of
 * groups.get(i). headerPositions lists the group indices that render as headers, so each header
 * still needs a Category for its name and an entry in children. getGroupType picks a header row or
 * a category row for each group, and child rows are always category rows. The category equal to
 * selectedCategory is drawn in the selected text color. All three lists are kept by reference, not
 * copied.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import classes.model.Category;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.List;

public class CategoryExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Group type values; getGroupTypeCount returns 2, so these must stay within 0 and 1 for the
     * list to recycle rows of the matching type.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private List<Category> groups;
    private List<List<Category>> children;
    private LayoutInflater inflater;

    /**
     * Group indices shown as headers; getGroupType calls contains on it for every group.
     */
    private List<Integer> headerPositions;

    private int selectedColor;
    private int defaultColor;

    private Category selectedCategory;

    public CategoryExpandableListAdapter(Context context, List<Integer> headerPositions, List<Category> groups, List<List<Category>> children, Category selectedCategory) {
        inflater = LayoutInflater.from(context);

        this.headerPositions = headerPositions;

        this.groups = groups;
        this.children = children;

        this.selectedCategory = selectedCategory;

        // Resolved once here, so getGroupView and getChildView only choose between the two values.
        selectedColor = UiUtils.getColor(R.color.text_major);
        defaultColor = UiUtils.getColor(R.color.text_dark_major);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Header groups need an entry in children as well; an empty list gives them no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public Category getGroupItem(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public Category getChildItem(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    /**
     * Every group and child id is 0, which matches hasStableIds returning false.
     */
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
        CategoryExpandableListAdapter$HeaderViewHolder headerViewHolder;
        CategoryExpandableListAdapter$GroupViewHolder groupViewHolder;

        // Fetched for both row kinds, because a header row shows its category's name as the
        // section title.
        final Category category = getGroupItem(groupPosition);


        // return a header view
        if (getGroupType(groupPosition) == ITEM_TYPE_HEADER) {
            // Because header and category rows are separate group types, a recycled view at a
            // header position is a header row and carries a header holder tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_section_header,
                        parent, false);
                headerViewHolder = new CategoryExpandableListAdapter$HeaderViewHolder(convertView);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (CategoryExpandableListAdapter$HeaderViewHolder) convertView.getTag();
            }

            headerViewHolder.headerTextView.setText(category.getName());
        }
        // return a group view
        else {
            // first run handling
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_category,
                        parent, false);
                // Only freshly inflated group rows get this background. Child rows inflate the
                // same layout without it, and recycled group rows keep it.
                convertView.setBackgroundResource(R.drawable.me_item_drawable);

                groupViewHolder = new CategoryExpandableListAdapter$GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (CategoryExpandableListAdapter$GroupViewHolder) convertView.getTag();
            }


            UiUtils.loadImage(groupViewHolder.iconDraweeView, category);

            // An empty name shows the not-available string instead of a blank row.
            String name = category.getName().isEmpty() ? UiUtils.getString(R.string.not_available) : category.getName();
            groupViewHolder.nameTextView.setText(name);
            groupViewHolder.nameTextView.setTextColor(getGroupItem(groupPosition).equals(selectedCategory) ? selectedColor : defaultColor);

            // The note view is GONE when the note is empty, so the row collapses to the name line.
            groupViewHolder.noteTextView.setVisibility(category.getNote().isEmpty() ? View.GONE : View.VISIBLE);
            groupViewHolder.noteTextView.setText(category.getNote());

            // INVISIBLE rather than GONE for groups with no children, so the indicator's space is
            // kept and rows stay aligned with groups that do show it.
            groupViewHolder.indicatorImageView.setVisibility(children.get(groupPosition).isEmpty() ? View.INVISIBLE : View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CategoryExpandableListAdapter$ChildViewHolder childViewHolder;

        // first run handling
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_category,
                    parent, false);

            childViewHolder = new CategoryExpandableListAdapter$ChildViewHolder(convertView);
            // Child rows hide the indicator once, at inflation, and this method never sets it
            // visible again.
            childViewHolder.indicatorImageView.setVisibility(View.INVISIBLE);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (CategoryExpandableListAdapter$ChildViewHolder) convertView.getTag();
        }

        Category category = children.get(groupPosition).get(childPosition);

        UiUtils.loadImage(childViewHolder.iconDraweeView, category);

        String name = category.getName().isEmpty() ? UiUtils.getString(R.string.not_available) : category.getName();
        childViewHolder.nameTextView.setText(name);
        // Equality decides the highlight, so it follows how Category defines equals.
        childViewHolder.nameTextView.setTextColor(getChildItem(groupPosition, childPosition).equals(selectedCategory) ? selectedColor : defaultColor);

        childViewHolder.noteTextView.setVisibility(category.getNote().isEmpty() ? View.GONE : View.VISIBLE);
        childViewHolder.noteTextView.setText(category.getNote());

        return convertView;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    /**
     * With headerPositions [0, 3], position 3 gives ITEM_TYPE_HEADER and position 1 gives
     * ITEM_TYPE_NORMAL.
     */
    @Override
    public int getGroupType(int groupPosition) {
        return headerPositions.contains(groupPosition) ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
