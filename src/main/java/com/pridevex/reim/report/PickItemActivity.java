/*
 * Lets the user pick report items from one of three lists (types 0, 1 and 2, labelled consumed,
 * budget and borrowing) and returns the chosen IDs to the caller. loadData reads the report, the
 * preselected IDs and the allowed types from the intent, then seeds the chosen-ID list of the tab
 * that matches the report's type. onResume reloads all three item lists, filters the current tab's
 * list and redraws. Each tab keeps its own sort mode, reverse flag, tag ticks and filtered list. A
 * tab click or a filter change reruns filterItems and then updateView, for the current tab only.
 */
package com.pridevex.reim.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.ReportItemListViewAdapter;
import classes.model.Company;
import classes.model.Report;
import classes.model.ReportItem;
import classes.model.Tag;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.dialogFragment.PickItemsFilterCallback;
import classes.widget.dialogFragment.PickItemsFilterDialogFragment;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickItemActivity extends FragmentActivity implements View.OnClickListener, PickItemsFilterCallback
{
	@Bind(R.id.imageViewTag) ImageView filterImageView;
	
	@Bind(R.id.consumedTextView) TextView consumedTextView;
	@Bind(R.id.budgetTextView) TextView budgetTextView;
	@Bind(R.id.borrowingTextView) TextView borrowingTextView;
	@Bind(R.id.textViewItemCount) TextView itemCountTextView;
	@Bind(R.id.textViewWarning) TextView warningTextView;
    @Bind(R.id.listViewItem) ListView itemListView;

    /**
     * Static, so all instances share it; loadData reassigns it from DataManager.getInstance() on
     * every onCreate.
     */
    private static DataManager dataManager;
    AppSession userManager;

    ReportItemListViewAdapter adapter;

    private Report report;
    /**
     * Holds the preselected IDs from the intent, which loadData copies into the chosen list of the
     * report's tab. Done later points it at the current tab's list, and Back returns whatever it
     * holds.
     */
    ArrayList<Integer> chosenItemIds = null;
    /**
     * Each array has one flag per entry of allTags, at the same index. loadData sizes the three
     * arrays, onSortChanged replaces them with clones, and each is passed to the filter dialog so
     * it opens with that tab's ticks.
     */
    boolean[] consumedChecked;
    boolean[] budgetChecked;
    boolean[] borrowingChecked;
    /**
     * Report type set in loadData and changed only by an item result in onActivityResult.
     * Switching tabs does not change it. It picks the lists the adapter is first built with, and
     * Done sends it back as "type".
     */
    int type;

	private boolean canEdit = false;
	/**
	 * 0 is consumed, 1 budget and 2 borrowing; every per-tab branch treats any value other than 0
	 * or 1 as borrowing.
	 */
	int currentTab = 0;
    List<Tag> allTags = new ArrayList<>();
    /**
     * Item types the caller allows; if the intent supplies none, loadData fills in all three.
     */
    private List<Integer> typeList = new ArrayList<>();
	
	// Consumed Tab
	List<ReportItem> shownConsumedItems = new ArrayList<>();
    /**
     * Stays null until loadData runs, and every later method reads it without a null check.
     */
    ArrayList<Integer> chosenConsumedIds = null;
    /**
     * Unfiltered source list, rebuilt on every onResume; shownConsumedItems holds the filtered,
     * sorted subset that the adapter displays.
     */
    private List<ReportItem> allConsumedItems;
    /**
     * 0 sorts by consumed date and 1 by amount; any other value keeps the load order.
     */
    int sortMode = 0;
    boolean sortReversed = false;
    /**
     * Tags ticked in the filter dialog. When empty, no tag filter applies; when not empty, the
     * filter icon switches to its filled drawable.
     */
    private List<Tag> consumedFilterTags = new ArrayList<>();
	
	// Budget Tab
    List<ReportItem> shownBudgetItems = new ArrayList<>();
    /**
     * Same roles as the consumed-tab fields above, used when currentTab is 1.
     */
    ArrayList<Integer> chosenBudgetIds = null;
    private List<ReportItem> allBudgetItems;
    int budgetSortMode = 0;
    boolean budgetSortReversed = false;
    private List<Tag> budgetFilterTags = new ArrayList<>();
	
	// Borrowing Tab
    List<ReportItem> shownBorrowingItems = new ArrayList<>();
    /**
     * Same roles again, used for every currentTab other than 0 and 1.
     */
    ArrayList<Integer> chosenBorrowingIds = null;
    private List<ReportItem> allBorrowingItems;
    int borrowingSortMode = 0;
    boolean borrowingSortReversed = false;
    private List<Tag> borrowingFilterTags = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_pick_item);
        // loadData must run before initViews, because initViews reads typeList to hide tabs for
        // types that are not allowed.
        loadData();
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("PickItemActivity");
        MobclickAgent.onResume(this);
        // The item lists stay null until this first call, since onCreate loads none. Reloading on
        // every resume shows fresh data after returning from another screen.
        loadItems();
        updateView();
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PickItemActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		boolean flag;
        // Back skips super and returns chosenItemIds under "chosenItemIDList" with no type extra.
        // Returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
        	Bundle bundle = new Bundle();
        	bundle.putIntegerArrayList("chosenItemIDList", chosenItemIds);

            Intent intent = new Intent();
            intent.putExtras(bundle);

            UiUtils.goBackWithResult(PickItemActivity.this, intent);
            flag = true;
        }
        else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
	        // Result carrying the ID and type of an item
	        case 8:
	        {
	        	if (resultCode == RESULT_OK)
	            {
	                // Only IDs above zero count, so a missing extra, read as -1, is ignored.
	                int itemID = data.getIntExtra("itemID", -1);
                    if (itemID > 0) {
                        this.type = data.getIntExtra("type", 0);
                        // The result always switches to the item's tab, but the ID is added only
                        // while the other two tabs have nothing chosen, so the picks never mix
                        // types. For example, type 1 with two consumed IDs chosen switches to the
                        // budget tab and adds nothing. onResume follows this callback and draws
                        // the new tab.
                        if (this.type == 0) {
                            this.currentTab = 0;
                            if (this.chosenBudgetIds.isEmpty() && this.chosenBorrowingIds.isEmpty()) {
                                this.chosenConsumedIds.add(itemID);
                            }
                        } else if (this.type == 1) {
                            this.currentTab = 1;
                            if (this.chosenConsumedIds.isEmpty() && this.chosenBorrowingIds.isEmpty()) {
                                this.chosenBudgetIds.add(itemID);
                            }
                        } else if (this.type == 2) {
                            this.currentTab = 2;
                            if (this.chosenConsumedIds.isEmpty() && this.chosenBudgetIds.isEmpty()) {
                                this.chosenBorrowingIds.add(itemID);
                            }
                        }
                    }
	            }
	        	break;
	        }
	        default:
	        {
	        	break;
	        }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initViews()
    {
        // Must come first; every bound field is null until this call assigns it.
        ButterKnife.bind(this);

        filterImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a fragment tagged "top_fragment" is already present, the tap opens nothing.
                PickItemsFilterDialogFragment dialogFragment = (PickItemsFilterDialogFragment) getSupportFragmentManager().findFragmentByTag("top_fragment");
                if (dialogFragment == null) {
                    // The dialog gets the current tab's sort mode, reverse flag and checked array,
                    // together with all tags, so each tab keeps its own filter.
                    if (currentTab == 0) {
                        PickItemsFilterDialogFragment.newInstance(sortMode, sortReversed, allTags, consumedChecked).show(PickItemActivity.this);
                    } else if (currentTab == 1) {
                        PickItemsFilterDialogFragment.newInstance(budgetSortMode, budgetSortReversed, allTags, budgetChecked).show(PickItemActivity.this);
                    } else {
                        PickItemsFilterDialogFragment.newInstance(borrowingSortMode, borrowingSortReversed, allTags, borrowingChecked).show(PickItemActivity.this);
                    }
                }
            }
        });

        consumedTextView.setText(UiUtils.getTypeName(0));
        consumedTextView.setOnClickListener(this);
        // A tab whose type is not in typeList is GONE rather than INVISIBLE, so it takes no space
        // and cannot be tapped.
        int visibility = typeList.contains(0) ? View.VISIBLE : View.GONE;
        consumedTextView.setVisibility(visibility);
        
        budgetTextView.setText(UiUtils.getTypeName(1));
        budgetTextView.setOnClickListener(this);
        visibility = typeList.contains(1) ? View.VISIBLE : View.GONE;
        budgetTextView.setVisibility(visibility);
        
        borrowingTextView.setText(UiUtils.getTypeName(2));
        borrowingTextView.setOnClickListener(this);
        visibility = typeList.contains(2) ? View.VISIBLE : View.GONE;
        borrowingTextView.setVisibility(visibility);

		// Done overwrites chosenItemIds with the current tab's list, so switching tabs before Done
		// returns only that tab's picks.
		TextView doneTextView = (TextView) findViewById(R.id.textViewDone);
        doneTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            	try
            	{
            		if (currentTab == 0)
            		{
                        chosenItemIds = chosenConsumedIds;
            		}
            		else if (currentTab == 1)
            		{
                        chosenItemIds = chosenBudgetIds;
            		}
            		else
            		{
                        chosenItemIds = chosenBorrowingIds;
            		}
            		
            		Bundle bundle = new Bundle();
                	bundle.putIntegerArrayList("chosenItemIDList", chosenItemIds);
                	// Sends type, which is the report type or the last item result's type, not
                	// currentTab.
                	bundle.putInt("type", type);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);

                    UiUtils.goBackWithResult(PickItemActivity.this, intent);
            	}
            	catch (Exception e)
            	{
            		e.printStackTrace();
            	}        		
            }
        });

        itemListView.setOnItemClickListener(new PickItemClickListener(this));
    }

    private void updateView()
    {
        // The adapter is built once, from the lists of the report's type. After that, updateData
        // swaps in the current tab's lists on each call, so the first choice only sets the initial
        // contents.
        if (adapter == null) {
            if (type == 0) {
                adapter = new ReportItemListViewAdapter(PickItemActivity.this, shownConsumedItems, chosenConsumedIds, canEdit);
            } else if (type == 1) {
                adapter = new ReportItemListViewAdapter(PickItemActivity.this, shownBudgetItems, chosenBudgetIds, canEdit);
            } else if (type == 2) {
                adapter = new ReportItemListViewAdapter(PickItemActivity.this, shownBorrowingItems, chosenBorrowingIds, canEdit);
            }
            itemListView.setAdapter(adapter);
        }

		// Each branch shows the count of chosen IDs, marks one tab as selected and fills the
		// filter icon when any tag is ticked. The warning appears only when the tab's unfiltered
		// list is empty, so a tag filter that hides every item does not trigger it.
		if (currentTab == 0)
		{
			itemCountTextView.setText(Integer.toString(chosenConsumedIds.size()));
			
			consumedTextView.setSelected(true);
			budgetTextView.setSelected(false);
			borrowingTextView.setSelected(false);
			
			// INVISIBLE keeps the warning's space in the layout, so the rows do not shift when it
			// toggles.
			warningTextView.setVisibility(allConsumedItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);

            adapter.updateData(shownConsumedItems, chosenConsumedIds);
			adapter.notifyDataSetChanged();

            filterImageView.setImageResource(consumedFilterTags.isEmpty() ? R.drawable.filter : R.drawable.filter_filled);
		}
		else if (currentTab == 1)
		{
			itemCountTextView.setText(Integer.toString(chosenBudgetIds.size()));
			
			consumedTextView.setSelected(false);
			budgetTextView.setSelected(true);
			borrowingTextView.setSelected(false);
			
			warningTextView.setVisibility(allBudgetItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);

            adapter.updateData(shownBudgetItems, chosenBudgetIds);
			adapter.notifyDataSetChanged();

            filterImageView.setImageResource(budgetFilterTags.isEmpty() ? R.drawable.filter : R.drawable.filter_filled);
		}
		else
		{
			itemCountTextView.setText(Integer.toString(chosenBorrowingIds.size()));
			
			consumedTextView.setSelected(false);
			budgetTextView.setSelected(false);
			borrowingTextView.setSelected(true);
			
			warningTextView.setVisibility(allBorrowingItems.isEmpty() ? View.VISIBLE : View.INVISIBLE);

            adapter.updateData(shownBorrowingItems, chosenBorrowingIds);
			adapter.notifyDataSetChanged();

            filterImageView.setImageResource(borrowingFilterTags.isEmpty() ? R.drawable.filter : R.drawable.filter_filled);
		}
    }

	/**
	 * Any view other than the consumed and budget labels selects borrowing. The tab is refiltered
	 * before drawing because filterItems fills only the current tab's shown list.
	 */
	public void onClick(View v)
	{
		if (v.equals(consumedTextView))
		{
            currentTab = 0;
		}
		else if (v.equals(budgetTextView))
		{
			currentTab = 1;
		}
		else
		{
			currentTab = 2;
		}

        filterItems();
        updateView();
	}
    
    private void loadData()
    {
        // getExtras is used without a null check, so the starting intent must carry extras that
        // include "report".
        Bundle bundle = getIntent().getExtras();
        report = (Report) bundle.getSerializable("report");

        chosenItemIds = bundle.getIntegerArrayList("chosenItemIDList");
        if (chosenItemIds == null)
        {
            chosenItemIds = new ArrayList<>();
        }

        userManager = AppSession.getInstance();
        dataManager = DataManager.getInstance();
		Company company = dataManager.getCompany(userManager.getCurrentCompanyID());
		// canEdit is false when no company is found for the current company ID.
		canEdit = company != null && company.isEditable();

        // The cast is unchecked, so this extra must hold Integer values.
        List<Integer> temp = (List<Integer>) bundle.getSerializable("typeList");
        if (temp != null)
        {
        	typeList.addAll(temp);
        }
        if (typeList.isEmpty())
        {
        	typeList.add(0);
        	typeList.add(1);
        	typeList.add(2);
        }
        // Moves the report off excluded types, and the new type is written into the report object
        // itself. Type 0 becomes 1 when 0 is not allowed, and the next check can move that 1 on to
        // 2; for example, typeList [2] turns type 0 into 2.
        if (report.getType() == 0 && !typeList.contains(0))
        {
            report.setType(1);
        }
        if (report.getType() == 1 && !typeList.contains(1))
        {
            report.setType(2);
        }

        // type and currentTab start equal. The preselected IDs are copied into that tab's list, so
        // later picks leave chosenItemIds unchanged, and the other two tabs start empty.
        type = currentTab = report.getType();
        if (currentTab == 0)
        {
            chosenConsumedIds = new ArrayList<>(this.chosenItemIds);
            chosenBudgetIds = new ArrayList<>();
            chosenBorrowingIds = new ArrayList<>();
        }
        else if (currentTab == 1)
        {
            chosenConsumedIds = new ArrayList<>();
            chosenBudgetIds = new ArrayList<>(this.chosenItemIds);
            chosenBorrowingIds = new ArrayList<>();
        }
        else
        {
            chosenConsumedIds = new ArrayList<>();
            chosenBudgetIds = new ArrayList<>();
            chosenBorrowingIds = new ArrayList<>(this.chosenItemIds);
        }

        allTags = dataManager.getCompanyTags(userManager.getCurrentCompanyID());
        // Sized to allTags, so index i in these arrays refers to allTags.get(i) when onSortChanged
        // rebuilds the tag lists.
        consumedChecked = new boolean[allTags.size()];
        budgetChecked = new boolean[allTags.size()];
        borrowingChecked = new boolean[allTags.size()];
        for (int i = 0; i < consumedChecked.length; i++)
        {
            consumedChecked[i] = false;
            budgetChecked[i] = false;
            borrowingChecked[i] = false;
        }
    }

	private void loadItems()
	{
        // Fetches all three lists fresh for the current user on each call, replacing earlier
        // results.
        allConsumedItems = dataManager.getConsumedItems(userManager.getCurrentUserID());
        allBudgetItems = dataManager.getBudgetItems(userManager.getCurrentUserID());
        allBorrowingItems = dataManager.getBorrowingItems(userManager.getCurrentUserID());

        // Items already in this report join the list that matches the type of the first one
        if (report.getLocalID() != -1)
        {
            List<ReportItem> itemList = dataManager.getReportItems(report.getLocalID());
            if (!itemList.isEmpty())
            {
            	ReportItem item = itemList.get(0);
            	// The first item alone decides where the whole list goes. Types 1 and 2 count only
            	// when the item is not consumed; anything else, including a consumed budget item,
            	// goes to the consumed list.
            	if (item.getType() == 1 && !item.isConsumed())
            	{
                    allBudgetItems.addAll(itemList);
            	}
            	else if (item.getType() == 2 && !item.isConsumed())
            	{
                    allBorrowingItems.addAll(itemList);
            	}
            	else
            	{
                    allConsumedItems.addAll(itemList);
            	}
            }
        }
        // Refreshes only the current tab's shown list; the other tabs are refiltered when
        // selected.
        filterItems();
	}
	
	private void filterItems()
	{
		// Works on copies of the current tab's tags and items, then refills that tab's shown list
		// in place instead of assigning a new list.
		List<ReportItem> tempItemList = new ArrayList<>();

        int sortMode;
        boolean sortReversed;
        List<Tag> selectedTags;
        List<ReportItem> allItems;
		if (currentTab == 0)
		{
            sortMode = this.sortMode;
            sortReversed = this.sortReversed;
            selectedTags = new ArrayList<>(consumedFilterTags);
            allItems = new ArrayList<>(allConsumedItems);
		}
		else if (currentTab == 1)
		{
            sortMode = this.budgetSortMode;
            sortReversed = this.budgetSortReversed;
			selectedTags = new ArrayList<>(budgetFilterTags);
            allItems = new ArrayList<>(allBudgetItems);
		}
		else
		{
            sortMode = this.borrowingSortMode;
            sortReversed = this.borrowingSortReversed;
            selectedTags = new ArrayList<>(borrowingFilterTags);
            allItems = new ArrayList<>(allBorrowingItems);
		}
		
		for (ReportItem item : allItems)
		{
			// With no tags ticked, every item passes; otherwise containsAnyTag decides against the
			// selected tags.
			if (selectedTags.isEmpty() || item.containsAnyTag(selectedTags))
			{
                tempItemList.add(item);
			}
		}
		
		// For example, sortMode 1 with sortReversed true sorts by amount and then reverses the
		// result. Mode 2 or higher keeps the load order, but reversal still applies.
		switch (sortMode)
		{
			case 0:
			{
				ReportItem.sortByConsumedDate(tempItemList);
				break;
			}
			case 1:
			{
				ReportItem.sortByAmount(tempItemList);
				break;
			}
			default:
			{
				break;
			}
		}

		if (sortReversed)
		{
			Collections.reverse(tempItemList);
		}

        if (currentTab == 0)
        {
            shownConsumedItems.clear();
            shownConsumedItems.addAll(tempItemList);
        }
        else if (currentTab == 1)
        {
            shownBudgetItems.clear();
            shownBudgetItems.addAll(tempItemList);
        }
        else
        {
            shownBorrowingItems.clear();
            shownBorrowingItems.addAll(tempItemList);
        }
	}

	@Override
	public void onSortChanged(int sortMode, boolean reverse, boolean[] checked)
	{

		// The dialog's settings go to the current tab only. The checked array is cloned so later
		// changes to the caller's array leave the stored state alone, and the tag list is rebuilt
		// from scratch.
		if (currentTab == 0)
		{
            this.sortReversed = reverse;
            this.sortMode = sortMode;
            consumedChecked = checked.clone();
            consumedFilterTags.clear();
            // Each ticked index i is looked up in allTags, so checked must be no longer than
            // allTags; ticks at 0 and 2 select the first and third tag.
            for (int i = 0; i < consumedChecked.length; i++)
            {
                if (consumedChecked[i])
                {
                    consumedFilterTags.add(allTags.get(i));
                }
            }
		}
		else if (currentTab == 1)
        {
            budgetSortReversed = reverse;
            budgetSortMode = sortMode;
            budgetChecked = checked.clone();
            budgetFilterTags.clear();
            for (int i = 0; i < budgetChecked.length; i++)
            {
                if (budgetChecked[i])
                {
                    budgetFilterTags.add(allTags.get(i));
                }
            }
        }
        else
        {
            borrowingSortReversed = reverse;
            borrowingSortMode = sortMode;
            borrowingChecked = checked.clone();
            borrowingFilterTags.clear();
            for (int i = 0; i < borrowingChecked.length; i++)
            {
                if (borrowingChecked[i])
                {
                    borrowingFilterTags.add(allTags.get(i));
                }
            }
        }

        // Refilters and then redraws, the same pair of calls a tab click runs.
        filterItems();
        updateView();
	}
}
