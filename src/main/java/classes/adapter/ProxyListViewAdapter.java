/*
 * Shows proxy members with their name and permission label, and highlights each proxy found in a
 * selection list. Highlighting uses List.contains, so it depends on how MemberPermission defines
 * equals. Both lists are held by reference and can be swapped through setters. The constructor
 * swaps a null or empty selection for a fresh list of its own.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.model.MemberPermission;

import java.util.ArrayList;
import java.util.List;

public class ProxyListViewAdapter extends BaseAdapter {

    public static class ViewHolder {
        @Bind(R.id.nameTextView) TextView nameTextView;
        @Bind(R.id.scopeTextView) TextView scopeTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater inflater;
    private List<MemberPermission> proxies;
    /**
     * Never null after construction, so getView can call contains on it without a check.
     */
    private List<MemberPermission> selectedProxies;

    public ProxyListViewAdapter(Context context, List<MemberPermission> proxies, List<MemberPermission> selectedProxies) {
        inflater = LayoutInflater.from(context);
        this.proxies = proxies;
        // A caller's empty list is also replaced, so items the caller adds to it later are not
        // seen here.
        if (selectedProxies == null || selectedProxies.isEmpty()) {
            selectedProxies = new ArrayList<>();
        }
        this.selectedProxies = selectedProxies;
    }

    public int getCount() {
        return proxies.size();
    }

    public Object getItem(int position) {
        return getProxy(position);
    }

    public MemberPermission getProxy(int position) {
        return proxies.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Swaps the list by reference; the caller must notify the list view for rows to change.
     */
    public void setProxies(List<MemberPermission> proxies) {
        this.proxies = proxies;
    }

    /**
     * No null check here, unlike the constructor, so a null argument makes the next getView throw.
     */
    public void setSelectedProxies(List<MemberPermission> selectedProxies) {
        this.selectedProxies = selectedProxies;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Check for reusable view, if not available inflate new one
        if (convertView == null) {
            // Each row holds a name and a scope view, both cached in the holder below.
            convertView = inflater.inflate(R.layout.item_proxy, parent, false);

            // Creates a ViewHolder and store references to the two children views
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Gets current proxy
        MemberPermission proxy = getProxy(position);
        int background;
        // contains makes a linear scan of the selection for every bound row, matching by equals.
        if (selectedProxies.contains(proxy)) {
            background = R.color.list_item_selected;
        } else {
            background = R.color.list_item_unselected;
        }

        // Sets list item background
        convertView.setBackgroundResource(background);

        // Sets proxy name
        holder.nameTextView.setText(proxy.getMember().getName());

        // Sets proxy permission label
        holder.scopeTextView.setText(proxy.getPermissionLabel());

        // The background is set on every bind, so a reused row never keeps another proxy's
        // highlight.
        return convertView;
    }

}
