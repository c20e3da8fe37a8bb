/*
 * Shows a list of ReportItem objects in a ListView. An item with a non-empty header title is drawn
 * as a section header, and any other item as a full item row. getItemViewType picks the row type.
 * getView then fills a header holder or an item holder, reusing recycled rows through their tags.
 * When showExtra is set, an extra text for each item id is worked out ahead of time from the
 * current user's reports and kept in extraTexts. setItems rebuilds these texts, so getView only
 * has to look one up.
 */
package classes.adapter;

import com.pridevex.reim.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import classes.model.Category;
import classes.model.Question;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;

import java.util.HashMap;
import java.util.List;

public class ItemListViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
	private List<ReportItem> items;
	/**
	 * No setter changes this after construction, so getView sets the extra field's visibility only
	 * when a row is inflated.
	 */
	private boolean showExtra = false;
	/**
	 * Loaded only when showExtra is true and otherwise left null; setItems reuses it instead of
	 * fetching again.
	 */
	private List<Question> reports;
	
	// Extra text per item id
	private HashMap<Integer, String> extraTexts = new HashMap<Integer, String>();

    public ItemListViewAdapter(Context context, List<ReportItem> items, boolean showExtra) {
    	inflater = LayoutInflater.from(context);
        this.items = items;
        this.showExtra = showExtra;

        if (showExtra) {
        	// The current session user's reports are fetched once and passed to each item's
        	// getExtraText.
        	reports = DataManager.getInstance().getUserReports(AppSession.getInstance().getCurrentUserId());
	        for (ReportItem item : items) {
	        	extraTexts.put(item.getId(), item.getExtraText(reports));
	        }
        }
    }

    /** The list under the item type another version of the screens uses. */
    @SuppressWarnings("unchecked")
    public ItemListViewAdapter(Context context, List<? extends ReportItem> items) {
        // The adapter never adds to the list; it only reads elements as ReportItem, which is what
        // this unchecked cast relies on.
        this(context, (List<ReportItem>) items, false);
    }

    @SuppressWarnings("unchecked")
    public void setItemList(List<? extends ReportItem> items) {
        setItems((List<ReportItem>) items);
    }
    
	// Item header cell
	public static class HeaderViewHolder {
		@Bind(R.id.listview_header_textview_header) TextView headerTextView;
		
        public HeaderViewHolder(View view) {
			ButterKnife.bind(this, view);
        }
	}
	
	// Item cell
	public static class ItemViewHolder {
		@Bind(R.id.listview_item_imageview_photo) ImageView photoImageView;
		@Bind(R.id.listview_item_imageview_attachment) ImageView attachmentImageView;
		@Bind(R.id.listview_item_textview_status) TextView statusTextView;
		@Bind(R.id.listview_item_textview_type) TextView typeTextView;
		@Bind(R.id.listview_item_textview_symbol) TextView symbolTextView;
		@Bind(R.id.listview_item_textview_amount) TextView amountTextView;
		@Bind(R.id.listview_item_textview_extra) TextView extraTextView;
		@Bind(R.id.listview_item_textview_report) TextView reportTextView;
		@Bind(R.id.listview_item_textview_vendor) TextView vendorTextView;
		@Bind(R.id.listview_item_draweeview_category) SimpleDraweeView categoryDraweeView;
		
		public ItemViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
    
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
    	// Read before the type check because both branches use it.
    	ReportItem item = getItemAt(position);

        if (getItemViewType(position) == 0)	{
            HeaderViewHolder viewHolder;
        	
            if (view == null) {
                rowView = inflater.inflate(R.layout.listview_header, parent, false);
                viewHolder = new HeaderViewHolder(rowView);
                viewHolder.headerTextView = (TextView) rowView.findViewById(R.id.headerTextView);
                rowView.setTag(viewHolder);
            } else {
            	viewHolder = (HeaderViewHolder) rowView.getTag();
            }
    		
    		String txt = item.getHeaderTitle();
    		// The DateUtils prefix is joined to the stored title with one space.
    		txt = DateUtils.getHeaderPrefix(txt) + " " + txt;
    		viewHolder.headerTextView.setText(txt);
    		
        } else {
        	
            ItemViewHolder viewHolder;
        	
	        if (view == null) {
	        	rowView = inflater.inflate(R.layout.listview_item, parent, false);
	        	viewHolder = new ItemViewHolder(rowView);
	        	
	        	// The typeface and the hidden extra field are set once at inflation; recycled rows
	        	// of this type keep them.
	        	viewHolder.amountTextView.setTypeface(ReimApplication.typeface);
	        	
	        	if (!showExtra) {
	        		viewHolder.extraTextView.setVisibility(View.GONE);
	        	}
	        	
	        	rowView.setTag(viewHolder);
	        } else {
	        	viewHolder = (ItemViewHolder) rowView.getTag();
	        }
	        
	        // Set photo/attachment visibility
	        int photoVisibility = item.hasPhoto() ? View.VISIBLE : View.GONE;
	    	// GONE removes the icon's space when the item has no photo or attachment.
	    	viewHolder.photoImageView.setVisibility(photoVisibility);
	    	int attachmentVisibility = item.hasAttachment() ? View.VISIBLE : View.GONE;
	    	viewHolder.attachmentImageView.setVisibility(attachmentVisibility);
	    	
	    	// Set status
	    	viewHolder.statusTextView.setText(item.getStatusString());
	    	viewHolder.statusTextView.setBackgroundResource(item.getStatusBackground());
	    	
	    	// Set type
	    	UiUtils.setItemType(viewHolder.typeTextView, item);
	    	
	    	// Set symbol and amount
	    	viewHolder.symbolTextView.setText(item.getCurrency().getSymbol());
	    	viewHolder.amountTextView.setText(ValidationUtils.formatAmount(item.getAmount()));
	    	
	    	// Set extra
	    	if (showExtra) {
	    		// An item id missing from extraTexts yields null here.
	    		viewHolder.extraTextView.setText(extraTexts.get(item.getId()));
	    	}
	    	
	    	// Set vendor
	    	String vendorName = item.getVendor().isEmpty() ? UiUtils.getString(R.string.report_item_no_vendor) : item.getVendor();
	        // An empty vendor shows the no-vendor placeholder string instead.
	        viewHolder.vendorTextView.setText(vendorName);
	        
	        // Set report
	        String reportTitle = item.getReport() == null ? UiUtils.getString(R.string.uncategorized) : item.getReport().getTitle();
	    	// Items with no report show the uncategorized label.
	    	viewHolder.reportTextView.setText(reportTitle);
	    	
	    	// Set category image
	    	Category category = item.getCategory();
	    	// Both branches set visibility, so a recycled row never keeps the previous item's icon
	    	// state.
	    	if (category != null) {
	    		viewHolder.categoryDraweeView.setVisibility(View.VISIBLE);
	    		UiUtils.setCategoryIcon(viewHolder.categoryDraweeView, category);
	    	} else {
	    		viewHolder.categoryDraweeView.setVisibility(View.GONE);
	    	}
        }

        return rowView;
    }

    @Override
    public int getCount() {
        // Header entries count as rows, because they are items in the same list.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
       return getItemAt(i);
    }

    public ReportItem getItemAt(int position) {
       return items.get(position);
    }
    
    @Override
    public long getItemId(int i) {
        return i;
    }

    // Types:
    // 0: Header
    // 1: Item
    @Override
    public int getViewTypeCount() {
    	return 2;
    }
    
    @Override
    public int getItemViewType(int position) {
    	// Any non-empty header title makes the row a header (0); getHeaderTitle must not return
    	// null.
    	return items.get(position).getHeaderTitle().isEmpty() ? 1 : 0;
    }

    public void setItems(List<ReportItem> items) {
        // Stored by reference. When showExtra is set, the texts are recomputed against the reports
        // fetched in the constructor, and entries for items no longer listed are dropped.
        this.items = items;
        
        if (showExtra) {
        	extraTexts.clear();
        	
        	for (ReportItem item : this.items) {
	        	extraTexts.put(item.getId(), item.getExtraText(reports));
	        }
        }
    }
}
