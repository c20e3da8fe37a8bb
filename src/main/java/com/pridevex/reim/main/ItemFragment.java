package com.pridevex.reim.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import classes.adapter.ItemListViewAdapter;
import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 0 of the main screen: the user's expense items not yet in a report, 20 a page.
 */
public class ItemFragment extends Fragment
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
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshItems();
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

    /**
     * Called once the server has deleted the item: drops the local copy and redraws.
     */
    static void refreshItem(ItemFragment fragment, ReportItem item)
    {
        DataManager.getInstance().deleteItem(item.getLocalId());
        fragment.refreshItems();
    }
}
