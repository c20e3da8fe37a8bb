/*
 * Feeds a sectioned, selectable list of users to a list view. buildSections groups members by the
 * sort key of their nickname and rewrites the members list in place as title, members, title,
 * members, where each title is a new User whose nickname is the section name. headerPositions
 * tells getView and toggleSelection which rows are titles. Selection lives in selectedMembers:
 * toggleSelection adds or removes a member there, and getView reads it to colour the row's
 * background and nickname.
 */
package classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.User;
import classes.utils.SortKeyHelper;
import classes.utils.UiUtils;
import classes.widget.PinnedSectionAdapter;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 成员列表数据适配器
 */
public class MemberListViewAdapter extends BaseAdapter implements PinnedSectionAdapter {
    private LayoutInflater inflater;

    /**
     * Maps each section name to the list position of its title row; rebuilt by buildSections.
     */
    private HashMap<String, Integer> sectionPositions = new HashMap<>();
    /**
     * List positions of the title rows; getItemViewType and toggleSelection test it.
     */
    private ArrayList<Integer> headerPositions = new ArrayList<>();

    /**
     * Resolved once in the constructor so getView needs no resource lookup per row.
     */
    private int selectedTextColor;
    private int normalTextColor;

    /**
     * After buildSections, title rows and members mixed in list order; every list position indexes
     * it directly.
     */
    private List<User> members;
    /**
     * Membership here decides a row's highlight; shared with the caller as passed in.
     */
    private List<User> selectedMembers;

    /**
     * 构造新对象
     */
    public MemberListViewAdapter(Context context, List<User> members, List<User> selectedMembers) {
        inflater = LayoutInflater.from(context);

        this.members = members;
        // A null selection becomes an empty list so contains, add and remove in getView and
        // toggleSelection have a list to use.
        this.selectedMembers = selectedMembers == null ? new ArrayList<User>() : selectedMembers;
        selectedTextColor = UiUtils.getColor(R.color.text_major);
        normalTextColor = UiUtils.getColor(R.color.text_dark_major);

        buildSections();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Title rows are Users too, so the same lookup serves both row types.
        User member = members.get(position);

        // Type 0 is a title row whose nickname holds the section name.
        if (getItemViewType(position) == 0) {
            MemberListViewAdapter$HeaderViewHolder headerViewHolder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_section_header, parent, false);

                headerViewHolder = new MemberListViewAdapter$HeaderViewHolder(convertView);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (MemberListViewAdapter$HeaderViewHolder) convertView.getTag();
            }

            headerViewHolder.headerTextView.setText(member.getNickname());
        } else {
            MemberListViewAdapter$MemberViewHolder memberViewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_member, parent, false);

                memberViewHolder = new MemberListViewAdapter$MemberViewHolder(convertView);
                convertView.setTag(memberViewHolder);
            } else {
                memberViewHolder = (MemberListViewAdapter$MemberViewHolder) convertView.getTag();
            }

            // contains uses User equality, so a different User object that is equal counts as
            // selected.
            boolean selected = selectedMembers.contains(member);
            // Set on every bind because recycled rows may still carry another member's background.
            convertView.setBackgroundResource(selected ? R.color.list_item_pressed : R.color.list_item_unpressed);

            UiUtils.loadAvatar(memberViewHolder.avatarDraweeView, member);

            // An empty nickname shows string resource R.string.not_available instead.
            if (member.getNickname().isEmpty()) {
                memberViewHolder.nicknameTextView.setText(R.string.not_available);
            } else {
                memberViewHolder.nicknameTextView.setText(member.getNickname());
            }

            // An empty department hides the view with GONE, so it takes no space in the row.
            int visibility = member.getDepartment().isEmpty() ? View.GONE : View.VISIBLE;
            memberViewHolder.departmentTextView.setVisibility(visibility);
            memberViewHolder.departmentTextView.setText(member.getDepartment());

            // The nickname colour follows selection the same way the background does.
            int color = selected ? selectedTextColor : normalTextColor;
            memberViewHolder.nicknameTextView.setTextColor(color);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // Counts title rows as well as members.
        return members.size();
    }

    public User getMember(int position) {
        return members.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMember(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a title (0) only if buildSections recorded it; everything else is a member
        // row (1).
        return headerPositions.contains(position) ? 0 : 1;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Position 0 is the first title row whenever there is at least one member.
        return position == 0;
    }

    /**
     * 构建并重置分类，包括 HashMap，ArrayList
     */
    private void buildSections() {
        // Keys are nickname sort keys ordered by MemberSectionComparator; each value collects the
        // members sharing a key in input order.
        TreeMap<String, ArrayList<User>> sections = new TreeMap<>(new MemberSectionComparator(this));
        ArrayList<User> values;

        for (User member : members) {
            String sortKey = SortKeyHelper.getSortKey(member.getNickname());

            values = sections.get(sortKey);
            if (values == null) {
                values = new ArrayList<>();
            }

            values.add(member);
            sections.put(sortKey, values);
        }

        headerPositions.clear();
        sectionPositions.clear();
        // Members were fully read into sections above, so the caller's list is refilled in place.
        members.clear();

        // Example: if the comparator puts A before #, with two members under A and one under #,
        // members becomes [A, m1, m2, #, m3] and headerPositions [0, 3].
        int objectPosition = 0;
        for (Map.Entry<String, ArrayList<User>> pair : sections.entrySet()) {
            String sectionName = pair.getKey();
            ArrayList<User> sectionMembers = pair.getValue();

            // "#" 分类内单独排序
            if (sectionName.equals("#")) {
                Collections.sort(sectionMembers, new MemberComparator(this));
            }

            sectionPositions.put(sectionName, objectPosition);
            headerPositions.add(objectPosition);

            // A stand-alone User acting as the title row; getView shows its nickname as the header
            // text.
            User sectionHeader = new User();
            sectionHeader.setNickname(sectionName);

            members.add(sectionHeader);
            members.addAll(sectionMembers);

            // Advance past this section's members plus its own title row.
            objectPosition += (sectionMembers.size() + 1);
        }
    }

    /** The search text the shown members were filtered by; the rows do not show it. */
    public void setKeyword(String keyword) {
    }

    /**
     * 设置要显示的数据集
     */
    public void setMembers(List<User> members) {
        // The list passed in is kept and then cleared and refilled by buildSections, so the
        // caller's list gains the title rows.
        this.members = members;

        buildSections();
    }

    /**
     * 设置已被选中的数据集
     */
    public void setSelectedMembers(List<User> members) {
        // Replaces the selection wholesale; unlike the constructor, null is stored as given.
        this.selectedMembers = members;
    }

    /**
     * 按位置切换某一项的选中状态
     */
    public void toggleSelection(int position) {
        // Title rows are skipped so they never enter selectedMembers.
        if (headerPositions.contains(position)) {
            // 分类标题不可选
            return;
        }

        User member = members.get(position);
        // Toggling relies on User equality for both contains and remove.
        if (selectedMembers.contains(member)) {
            selectedMembers.remove(member);
        } else {
            selectedMembers.add(member);
        }
    }

    /**
     * Returns the live list that toggleSelection changes, not a copy.
     */
    public List<User> getSelectedMembers() {
        return selectedMembers;
    }

    public HashMap<String, Integer> getSectionPositions() {
        return sectionPositions;
    }
}
