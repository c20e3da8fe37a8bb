/*
 * Shows the current user's expense items in a list that can load more at the bottom, and deletes
 * an item after the user confirms. onCreate reads the item count, binds the views, then starts an
 * asynchronous load that ItemsLoadedAction receives. refreshList and updateFooterHint redraw the
 * screen from the shared items list and the loadedCount/totalCount pair. Deletion starts in
 * onDeleteClick, which looks the item up by selectedItemId; an item never uploaded is removed
 * locally through deleteItem, and any other goes to the server through syncDeleteItem, whose
 * DeleteItemCallback is given the item.
 */
package com.pridevex.reim.item;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.ItemListViewAdapter;
import classes.model.ExpenseItem2;
import classes.model.Report;
import classes.utils.DataManager;
import classes.utils.DataManager2;
import classes.utils.ValidationUtils;
import classes.utils.NetworkUtils;
import classes.utils.ReimApplication;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.dialogFragment.ItemDialogListener;
import classes.widget.XListView.XListView;

import com.pridevex.reim.R;

import app.request.item.ItemIdRequest;

import java.util.ArrayList;
import java.util.List;

public class AllActivity extends BaseActivity implements ItemDialogListener
{
    /**
     * preferenceHelper supplies the current user id, while dataManager reads, counts and deletes
     * the stored items.
     */
    DataManager preferenceHelper = DataManager.getInstance();
    DataManager2 dataManager = DataManager2.getInstance();
    @Bind(R.id.itemListView)
    XListView itemListView;
    @Bind(R.id.noResultLayout)
    LinearLayout noItemLayout;
    ItemListViewAdapter adapter;

    List<ExpenseItem2> items = new ArrayList<>();
    /**
     * Local id of the item the delete dialog acts on; onDeleteClick and deleteItem read it, but
     * this class never assigns it.
     */
    int selectedItemId;
    /**
     * totalCount and loadedCount drive only the footer hint; this class sets totalCount once and
     * never changes loadedCount.
     */
    int totalCount = 0;
    int loadedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_all);
        // initViews creates the adapter and list bindings before loadItems starts, so they exist
        // when the loaded result comes back.
        loadTotalCount();
        initViews();
        loadItems();
    }

    @Override
    public void onBackPressedNoop()
    {
        ToastUtils.goBack(getActivity());
    }

    private void initViews()
    {
        // Binding has to come first, because every line below uses itemListView.
        ButterKnife.bind(getActivity());

        ((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressedNoop();
            }
        });

        adapter = new ItemListViewAdapter(getActivity(), items);
        itemListView.setAdapter(adapter);
        // Pull-to-refresh is off and only load-more at the bottom is offered.
        itemListView.setPullRefreshEnable(false);
        itemListView.setPullLoadEnable(true);
        itemListView.setXListViewListener(new ItemLoadMoreListener(this));
        itemListView.setOnItemClickListener(new ItemClickListener(this));
        itemListView.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    final void refreshList()
    {
        adapter.setItemList(items);
        adapter.notifyDataSetChanged();

        // An empty list turns off load-more and shows the no-result layout; INVISIBLE keeps the
        // layout's space when it is hidden.
        if (items.isEmpty())
        {
            itemListView.setPullLoadEnable(false);
            noItemLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            itemListView.setPullLoadEnable(true);
            noItemLayout.setVisibility(View.INVISIBLE);
        }

        updateFooterHint();
    }

    final void updateFooterHint()
    {
        // For example, 20 loaded of 35 shows the normal hint, while 35 of 35 (or 0 of 0) shows the
        // no-more hint.
        int hintId = loadedCount < totalCount ? R.string.footer_hint_normal : R.string.footer_hint_no_more;
        itemListView.setFooterHint(hintId);
    }

    private void loadTotalCount()
    {
        totalCount = ValidationUtils.toInt(dataManager.getItemCount(preferenceHelper.getCurrentUserId()));
    }

    final void loadItems()
    {
        // Loads on a background scheduler and delivers the result on the main thread
        rx.Observable.create(new LoadItemsOnSubscribe(this)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ItemsLoadedAction(this));
    }

    void deleteItem(ExpenseItem2 Item)
    {
        // The list is changed only when the local delete reports success; otherwise the rows stay
        // as they are.
        if (dataManager.deleteItem(Item.getLocalId()))
        {
            // Finds the row whose local id equals selectedItemId; if none matches, index stays -1
            // and nothing is removed.
            int index = -1;
            for (int i = 0; i < items.size(); i++)
            {
                ExpenseItem2 item = items.get(i);
                if (item.getLocalId() == selectedItemId)
                {
                    index = i;
                    break;
                }
            }

            if (index >= 0)
            {
                items.remove(index);
            }

            // The adapter is notified even when no row was removed.
            adapter.notifyDataSetChanged();
            // An item outside any report flags the item lists for refresh, and one inside a report
            // flags the report lists.
            if (Item.getBelongReport() == null)
                ReimApplication.setNeedToRefreshItems(true);
            else
                ReimApplication.setNeedToRefreshReports(true);

            dismissProgressDialog();
            ToastUtils.showToast(getActivity(), R.string.succeed_in_deleting_item);
        }
        else
        {
            dismissProgressDialog();
            ToastUtils.showToast(getActivity(), R.string.failed_to_delete_item);
        }
    }

    final void syncDeleteItem(ExpenseItem2 Item)
    {
        // The progress dialog is shown before the request, and deleteItem dismisses it in either
        // outcome.
        showProgressDialog();
        new ItemIdRequest(Item.getServerId()).visit(new DeleteItemCallback(this, Item));
    }

    @Override
    public void onDeleteClick()
    {
        final ExpenseItem2 item = dataManager.getItemById(selectedItemId);
        Report report = item.getBelongReport();
        // An item can be deleted when it has no report or its report is still editable; otherwise
        // the locked message is shown.
        if (report == null || report.isEditable())
        {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.tip);
            builder.setMessage(R.string.prompt_delete_item);
            builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Items never uploaded are only deleted locally
                    if (item.getServerId() == -1)
                    {
                        deleteItem(item);
                    }
                    else
                    {
                        // The network check applies only to items that have a server id.
                        if (!NetworkUtils.isNetworkConnected())
                        {
                            ToastUtils.showToast(getActivity(), R.string.error_delete_item_network_unavailable);
                        }
                        else
                        {
                            syncDeleteItem(item);
                        }
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
        else
        {
            ToastUtils.showToast(getActivity(), R.string.error_delete_report_locked);
        }
    }
}
