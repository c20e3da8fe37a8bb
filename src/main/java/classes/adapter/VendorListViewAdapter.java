/*
 * Feeds a ListView of vendors in which four built-in entries, made from string and drawable
 * resources, can sit ahead of the items given to setItems. displayedItems is the list that is
 * actually shown. getItemViewType chooses the simple icon row for the leading built-ins and the
 * photo row for everything else. getView inflates or reuses a row of that type through a holder
 * kept in the view's tag.
 */
package classes.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import classes.model.VendorItem;
import classes.utils.UiUtils;

import com.pridevex.reim.R;
import java.util.ArrayList;
import java.util.List;

public class VendorListViewAdapter extends BaseAdapter {

	private LayoutInflater inflater;;
	/**
	 * The built-in entries are filled once in the constructor and are not changed afterwards in
	 * this class.
	 */
	private List<VendorItem> vendorItems = new ArrayList<VendorItem>();
	/**
	 * These are the rows on screen: optionally the built-ins, then the last list passed to
	 * setItems. getCount, getView and getVendor all index into this list.
	 */
	private List<VendorItem> displayedItems = new ArrayList<VendorItem>();
	/**
	 * Starts as true to match the constructor, which shows only the built-ins.
	 */
	private boolean showDefaultItems = true;
    /**
     * Starts as false. setItems sets it equal to showDefaultItems, so distances appear only when
     * the built-ins lead the list.
     */
    private boolean showDistance;

	
	public VendorListViewAdapter(Context context)
	{
        inflater = LayoutInflater.from(context);

		vendorItems.add(new VendorItem(context.getString(R.string.vendor_taxi), R.drawable.icon_transport));
		vendorItems.add(new VendorItem(context.getString(R.string.vendor_flight), R.drawable.icon_flight));
		vendorItems.add(new VendorItem(context.getString(R.string.vendor_train), R.drawable.icon_train));
		vendorItems.add(new VendorItem(context.getString(R.string.vendor_phone), R.drawable.icon_phone));
		displayedItems.addAll(vendorItems);
	}
	
	public View getView(int position, View view, ViewGroup parent) {
		VendorItem item = displayedItems.get(position);

        // ListView recycles views per view type, so a reused view here was built with the same
        // holder class and the tag cast below matches.
        if (getItemViewType(position) == 0) {
            VendorListViewAdapter$DefaultViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.item_vendor_default, parent, false);
                holder = new VendorListViewAdapter$DefaultViewHolder(view);
                view.setTag(holder);
            }
            else {
                holder = (VendorListViewAdapter$DefaultViewHolder) view.getTag();
            }

            UiUtils.setDraweeImage(holder.iconDraweeView, item.getIconId());
            holder.nameTextView.setText(item.getName());
        }
        else {
            VendorListViewAdapter$VendorViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.item_vendor, parent, false);
                holder = new VendorListViewAdapter$VendorViewHolder(view);
                view.setTag(holder);
            }
            else {
                holder = (VendorListViewAdapter$VendorViewHolder) view.getTag();
            }

            // Uri.parse needs a non-null photo URL.
            holder.photoDraweeView.setImageURI(Uri.parse(item.getPhotoUrl()));
            holder.nameTextView.setText(item.getName());
            holder.addressTextView.setText(item.getAddress());
            // The integer distance is shown followed by a fixed suffix character, so a distance of
            // 120 displays as "120" plus that suffix.
            holder.distanceTextView.setText(Integer.toString(item.getDistance()) + "\u7c73");

            int visibility = showDistance ? View.VISIBLE : View.GONE;
            holder.distanceTextView.setVisibility(visibility);
        }
			
		return view;
	}

    public int getViewTypeCount()
    {
        // This must cover both values that getItemViewType returns, 0 and 1, so the list keeps a
        // separate recycle pool for each.
        return 2;
    }
	
	/**
	 * Example: with showDefaultItems true, positions 0 to 3 return 0 and position 4 onward returns
	 * 1. With it false, every position returns 1.
	 */
	@Override
	public int getItemViewType(int position)
	{
        // the four default entries come first while they are shown
        return showDefaultItems && position < 4 ? 0 : 1;
	}
	
	
	public int getCount() {
		return displayedItems.size();
	}

	public Object getItem(int position) {
        return getVendor(position);
	}
	
	public VendorItem getVendor(int position)
	{
		return displayedItems.get(position);
	}

	public long getItemId(int position) {
		// Positions serve as IDs, so an ID refers to a different vendor after setItems changes the
		// list.
		return position;
	}
	
	/**
	 * Rebuilds displayedItems without notifying the list, so the caller must call
	 * notifyDataSetChanged afterwards. Example: with showDefaultItems true and three items,
	 * getCount becomes 7.
	 */
	public void setItems(List<VendorItem> items, boolean showDefaultItems)
    {
        this.showDefaultItems = showDefaultItems;
        this.showDistance = showDefaultItems;
        displayedItems.clear();
        if (showDefaultItems)
        {
            displayedItems.addAll(vendorItems);
        }
        displayedItems.addAll(items);
    }
}
