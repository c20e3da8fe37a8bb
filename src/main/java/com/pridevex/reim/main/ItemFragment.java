package com.pridevex.reim.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.http.PendingTracker;
import app.request.item.ItemIdRequest;

import classes.adapter.ItemListViewAdapter;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.dialogFragment.OperationCallback;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of the main screen: the user's expense items not yet in a report, 20 a page.
 */
public class ItemFragment extends Fragment implements OperationCallback
{
    private static final int PAGE_SIZE = 20;

    boolean visible;
    int currentPage = 1;
    int pageCount = 1;
    int selectedItemId = -1;
    List<ReportItem> items = new ArrayList<>();
    ItemListViewAdapter adapter;
    XListView itemListView;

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
        List<ReportItem> all = DataManager.getInstance().getConsumedItems(AppSession.getInstance().getCurrentUserId());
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
        }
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
