/*
 * Feeds a sectioned list of location names to a list view with a pinned first row. The constructor
 * copies the names, and buildSections groups them by SortKeyHelper's sort key and rewrites items
 * as title, names, title, names, recording where each title sits. Two extra rows come before
 * items: position 0 is a hot-cities header and position 1 is the footer view passed in, so an
 * item's index is its list position minus two. getItemViewType picks one of four view types from
 * those positions, and getView inflates or recycles a row to match.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import classes.utils.SortKeyHelper;
import classes.utils.UiUtils;
import classes.widget.PinnedSectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 位置列表数据适配器
 *
 */
public class LocationListViewAdapter extends BaseAdapter implements PinnedSectionAdapter {
    private LayoutInflater inflater;
    /**
     * Inflated and labelled on first use, then returned unchanged for position 0 on every call.
     */
    private View headerView;
    private View footerView;

    /**
     * Maps each section title to its list position. The title from string resource R.string.hot
     * always maps to 0.
     */
    private HashMap<String, Integer> sectionPositions = new HashMap<>();
    /**
     * List positions of every title row: 0 for the hot header, then each section title; read by
     * getItemViewType and isSelectable.
     */
    private ArrayList<Integer> headerPositions = new ArrayList<>();

    /**
     * After buildSections, section titles each followed by their names; index i appears at list
     * position i + 2.
     */
    private List<String> items;


    /**
     * 构造新对象
     */
    public LocationListViewAdapter(Context context, View footerView, List<String> locations) {
        inflater = LayoutInflater.from(context);
        this.footerView = footerView;
        // Copied because buildSections clears and refills items, so the caller's list stays as it
        // was.
        this.items = new ArrayList<>(locations);

        buildSections();
    }

    /**
     * Position 0 is in headerPositions as well, so only the footer at position 1 and the location
     * rows return true.
     */
    public boolean isSelectable(int position) {
        // 分类标题不可选
        return !headerPositions.contains(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationListViewAdapter$HeaderViewHolder headerViewHolder;
        LocationListViewAdapter$LocationViewHolder locationViewHolder;

        // Type 2 is the hot header, 3 the footer, 0 a section title and 1 a location.
        int type = getItemViewType(position);
        if (type == 2) {
            if (headerView == null) {
                headerView = inflater.inflate(R.layout.item_section_header, parent, false);
                TextView tv = (TextView) headerView.findViewById(R.id.header);
                tv.setText(R.string.hot_cities);
            }

            return headerView;
        } else if (type == 3) {
            // The footer is handed back as given; convertView is ignored for it.
            return footerView;
        } else if (type == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_section_header, parent, false);

                headerViewHolder = new LocationListViewAdapter$HeaderViewHolder(convertView);
                convertView.setTag(headerViewHolder);
            } else {
                headerViewHolder = (LocationListViewAdapter$HeaderViewHolder) convertView.getTag();
            }

            // Items begin at list position 2, hence the offset: position 5 reads items.get(3).
            headerViewHolder.headerTextView.setText(items.get(position - 2));
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_location, parent, false);

                locationViewHolder = new LocationListViewAdapter$LocationViewHolder(convertView);
                convertView.setTag(locationViewHolder);
            } else {
                locationViewHolder = (LocationListViewAdapter$LocationViewHolder) convertView.getTag();
            }

            locationViewHolder.locationTextView.setText(items.get(position - 2));
        }

        return convertView;
    }

    public String getItemAt(int position) {
        return null;
    }

    /**
     * With no locations this is 2: just the hot header and the footer.
     */
    @Override
    public int getCount() {
        // 多两个分别是头部视图和尾部视图
        return items.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 through 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are tested before headerPositions, so 0 yields type 2 even though
        // headerPositions also holds it.
        int type = 1;
        if (position == 0) {
            type = 2;
        } else if (position == 1) {
            type = 3;
        } else if (headerPositions.contains(position)) {
            type = 0;
        }

        return type;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // Only the hot header at position 0 stays pinned while scrolling.
        return position == 0;
    }

    /**
     * 构建并重置分类，包括 HashMap，ArrayList 及 ListView 的 entries
     */
    private void buildSections() {
        // Keys are sort keys ordered by LocationSectionComparator; each value gathers the names
        // sharing that key in input order.
        TreeMap<String, ArrayList<String>> sections = new TreeMap<>(new LocationSectionComparator(this));
        ArrayList<String> values;

        for (String location : items) {
            String sortKey = SortKeyHelper.getSortKey(location);

            // get then put starts a section's list on the first name with that key and appends
            // later names to it.
            values = sections.get(sortKey);
            if (values == null) {
                values = new ArrayList<>();
            }

            values.add(location);
            sections.put(sortKey, values);
        }

        // Both lookups are emptied so a rebuild from setItems drops old positions before the hot
        // entry is added back.
        sectionPositions.clear();
        headerPositions.clear();
        sectionPositions.put(UiUtils.getString(R.string.hot), 0);
        headerPositions.add(0);

        // items was fully read above, so it can now be rewritten in place with titles and names.
        items.clear();
        // Starts at 2 to skip the hot header and footer. Example: section A with two names then B
        // with one give items [A, a1, a2, B, b1], A at 2, B at 5 and headerPositions [0, 2, 5].
        int objectPosition = 2;
        for (Map.Entry<String, ArrayList<String>> entry : sections.entrySet()) {
            String header = entry.getKey();
            ArrayList<String> section = entry.getValue();

            sectionPositions.put(header, objectPosition);
            headerPositions.add(objectPosition);

            items.add(header);
            items.addAll(section);

            // +1 列的标题
            objectPosition += (section.size() + 1);
        }
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Keeps the list passed in rather than a copy, so buildSections clears and refills the
     * caller's list.
     */
    public void setItems(List<String> items) {
        this.items = items;

        buildSections();
    }

    /**
     * The live map, which the next buildSections clears and refills.
     */
    public HashMap<String, Integer> getSectionPositions() {
        return sectionPositions;
    }
}
