package com.pridevex.reim.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.http.PendingTracker;
import app.request.item.ItemIdRequest;

import classes.adapter.ItemListViewAdapter;
import classes.model.Category;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.dialogFragment.ItemFilterCallback;
import classes.widget.dialogFragment.ItemFilterDialogFragment;
import classes.widget.dialogFragment.OperationCallback;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Page 0 of the main screen: the user's expense items, sorted and filtered as the filter sheet
 * says, 20 a page.
 */
public class ItemFragment extends Fragment implements OperationCallback, ItemFilterCallback
{
    private static final int PAGE_SIZE = 20;

    boolean visible;
    int currentPage = 1;
    int pageCount = 1;
    int selectedItemId = -1;
    List<ReportItem> items = new ArrayList<>();
    ItemListViewAdapter adapter;
    XListView itemListView;
    ImageView filterImageView;
    int sortType;
    boolean sortReverse;
    int filterType;
    int filterStatus;
    List<Category> categoryList = new ArrayList<>();
    List<Category> filterCategories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        itemListView = (XListView) view.findViewById(R.id.itemListView);
        adapter = new ItemListViewAdapter(getActivity(), items, false);
        itemListView.setAdapter(adapter);
        itemListView.setPullLoadEnable(true);
        itemListView.setXListViewListener(new ItemListLoadListener(this));
        itemListView.setOnItemClickListener(new ItemClickListener(this));
        itemListView.setOnItemLongClickListener(new ItemLongClickListener(this));
        filterImageView = (ImageView) view.findViewById(R.id.filterImageView);
        filterImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // the sheet gets the company's categories, checked as the current filter has them
                categoryList = DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentGroupID());
                boolean[] categoryCheck = new boolean[categoryList.size()];
                for (int i = 0; i < categoryCheck.length; i++)
                {
                    categoryCheck[i] = filterCategories.contains(categoryList.get(i));
                }
                ItemFilterDialogFragment fragment = ItemFilterDialogFragment.newInstance(sortType, sortReverse, filterType, filterStatus, categoryList, categoryCheck);
                fragment.setTargetFragment(ItemFragment.this, 29);
                fragment.show(getActivity());
            }
        });
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshItems();
        // the server's changes come in when the page shows, as a pull would bring them
        if (visible && PendingTracker.isIdle())
        {
            PendingTracker.syncing = true;
            PendingTracker.addSyncListener(new ItemListRefreshCallback(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
    }

    /**
     * Loads the first currentPage pages; reset goes back to the first page.
     */
    final void loadItemList(boolean reset)
    {
        if (reset)
        {
            currentPage = 1;
        }
        // filterType 0 is every type, else type filterType - 1; filterStatus 1 is out of a report
        // (stored under none, as getFreeItems reads it), 2 in one
        List<ReportItem> all = new ArrayList<>();
        for (ReportItem item : DataManager.getInstance().getUserItems(AppSession.getInstance().getCurrentUserId()))
        {
            if ((filterType == 0 || item.getType() == filterType - 1)
                    && (filterStatus == 0 || (item.getReport() == null || item.getReport().getLocalId() <= 0) == (filterStatus == 1))
                    && (filterCategories.isEmpty() || filterCategories.contains(item.getCategory())))
            {
                all.add(item);
            }
        }
        if (sortType == 0)
        {
            ReportItem.sortByConsumedDate(all);
        }
        else
        {
            ReportItem.sortByAmount(all);
        }
        if (sortReverse)
        {
            Collections.reverse(all);
        }
        pageCount = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        items.clear();
        items.addAll(all.subList(0, Math.min(all.size(), currentPage * PAGE_SIZE)));
    }

    final void refreshItems()
    {
        if (itemListView != null)
        {
            loadItemList(true);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            updateFooterHint();
            filterImageView.setSelected(filterType != 0 || filterStatus != 0 || !filterCategories.isEmpty());
        }
    }

    /** The sheet's state: kept, with the categories its checks stand for, and the list redrawn. */
    @Override
    public void onFilterChanged(int sortType, boolean sortReverse, int filterType, int filterStatus, boolean[] categoryCheck)
    {
        this.sortType = sortType;
        this.sortReverse = sortReverse;
        this.filterType = filterType;
        this.filterStatus = filterStatus;
        filterCategories.clear();
        for (int i = 0; i < categoryCheck.length; i++)
        {
            if (categoryCheck[i])
            {
                filterCategories.add(categoryList.get(i));
            }
        }
        refreshItems();
    }

    final void updateFooterHint()
    {
        itemListView.setFooterHint(currentPage < pageCount ? R.string.hint_click_to_load : R.string.hint_loading_complete);
    }

    /** The long-press sheet's modify: the item opens in the editor, as a tap on it does. */
    @Override
    public void onModify()
    {
        Intent intent = new Intent(getActivity(), EditItemActivity.class);
        intent.putExtra("itemLocalID", selectedItemId);
        intent.putExtra("source", 1);
        UiUtils.startActivity(getActivity(), intent);
    }

    /** An item the server has is deleted there first; one never uploaded only here. */
    @Override
    public void onDelete()
    {
        ReportItem item = DataManager.getInstance().getItem(selectedItemId);
        if (item.getServerID() > 0)
        {
            LoadingDialog.createDialog(getActivity());
            LoadingDialog.show();
            new ItemIdRequest(item.getServerID()).visit(new ItemDetailCallback(this, item));
        }
        else
        {
            refreshItem(this, item);
        }
    }

    /**
     * Called once the server has deleted the item: drops the local copy and redraws.
     */
    static void refreshItem(ItemFragment fragment, ReportItem item)
    {
        DataManager.getInstance().deleteItem(item.getLocalId());
        fragment.refreshItems();
    }
}
