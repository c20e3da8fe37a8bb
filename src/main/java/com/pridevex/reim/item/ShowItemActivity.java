/*
 * Shows one expense item read-only and keeps it in step with the server. onCreate reads
 * itemLocalID: a positive id loads the user's own stored item, and anything else starts from an
 * empty ReportItem for another user's item. It draws the screen at once, then, given a server id
 * and a network, shows the loading dialog and queries the item and its change history. For
 * another's item, the answer replaces item, is completed by updateItemInfo and updateAttachments,
 * and is redrawn on the UI thread. refreshView rebuilds every view from item, so it can run again
 * after each update.
 */
package com.pridevex.reim.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.pridevex.reim.R;
import com.pridevex.reim.common.MultipleImageActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.exchange.OrderDetail;
import app.http.ResponseCallback;
import app.request.general.CommonRequest;
import app.request.item.ItemFlowRequest;
import app.request.item.ItemQueryRequest;
import classes.model.Attachment;
import classes.model.Category;
import classes.model.ChangeRecord;
import classes.model.ImageIdUtils;
import classes.model.ReportItem;
import classes.model.Tag;
import classes.model.User;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * Shows an item read only: the user's own by itemLocalID (refreshed from the server), another's by
 * othersItemServerID. Its edit history, photos (opened in MultipleImageActivity) and attachments,
 * which are downloaded; an item deleted on the server is deleted here too.
 */
public class ShowItemActivity extends FragmentActivity
{
    /**
     * Package-visible like item and isOwnItem, because the static refreshItem reaches all three
     * through the activity instance.
     */
    DataManager dbManager;
    /**
     * Replaced wholesale when another user's item arrives from the server, so the views only show
     * the change after refreshView runs again.
     */
    ReportItem item;
    /**
     * True only for a positive itemLocalID. It decides whether server copies are written to the
     * local store.
     */
    boolean isOwnItem;
    /**
     * The same list object goes to the history screen on every tap, so records added to it later
     * show on the next tap.
     */
    List<ChangeRecord> historyList = new ArrayList<>();
    TextView modifyHistoryTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_item);
        dbManager = DataManager.getInstance();
        // The dialog is created for this screen before refreshView, which dismisses it, and before
        // the server query shows it.
        LoadingDialog.createDialog(this);
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        modifyHistoryTextView = (TextView) findViewById(R.id.modifyHistoryTextView);
        modifyHistoryTextView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                EditItemActivity.showHistory(ShowItemActivity.this, historyList);
            }
        });

        // The -1 default means a missing extra, like 0 or any negative id, is treated as someone
        // else's item.
        final int localId = getIntent().getIntExtra("itemLocalID", -1);
        isOwnItem = localId > 0;
        // Only the stored lookup can give null here, for example with a local id no longer in the
        // store. The check below then closes the screen.
        item = isOwnItem ? dbManager.getItem(localId) : new ReportItem();
        if (item == null)
        {
            UiUtils.showToast(this, R.string.error_item_not_found);
            goBack();
            return;
        }
        // Drawn at once from stored or empty data, so the screen is filled while the request is
        // still running.
        refreshView();
        // An item with no server id above zero, or a missing othersItemServerID extra, skips both
        // requests and stays as drawn.
        int serverId = isOwnItem ? item.getServerID() : getIntent().getIntExtra("othersItemServerID", -1);
        // Offline, neither the item nor its history is fetched, so the screen keeps the stored
        // data and an empty history.
        if (serverId > 0 && NetworkUtils.isNetworkConnected())
        {
            LoadingDialog.show();
            if (isOwnItem)
            {
                new ItemQueryRequest(serverId).visit(new ItemUpdateCallback(this, localId));
            }
            else
            {
                new ItemQueryRequest(serverId).visit(new ResponseCallback()
                {
                    @Override
                    public void onResult(Object response)
                    {
                        // item and the downloads are changed inside the callback itself. Only the
                        // dismiss, the toast and the redraw are posted to the UI thread.
                        final OrderDetail detail = new OrderDetail(response);
                        if (detail.isSuccess())
                        {
                            item = detail.getDetail();
                            // updateItemInfo may return early without resolving the category, but
                            // the attachment downloads still start on the next line.
                            updateItemInfo();
                            updateAttachments();
                        }
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                LoadingDialog.dismiss();
                                // On failure the server's error message is shown and the screen
                                // closes, since the empty item has nothing to show.
                                if (detail.isSuccess())
                                    refreshView();
                                else
                                {
                                    UiUtils.showToast(ShowItemActivity.this, R.string.error_retrieve_item_result, detail.getErrorMessage());
                                    goBack();
                                }
                            }
                        });
                    }
                });
            }
            // Sent for own and others' items alike, independent of whether the item query
            // succeeds.
            new ItemFlowRequest(serverId).visit(new LoadHistoryCallback(this));
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ShowItemActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ShowItemActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The item shown becomes the local copy of the user's own item. */
    static void refreshItem(ShowItemActivity activity, int localId)
    {
        // The local id is set before the write so updateItem receives the stored item's id. For
        // another's item the id is set, but nothing is written.
        activity.item.setLocalId(localId);
        if (activity.isOwnItem)
            activity.dbManager.updateItem(activity.item);
    }

    /**
     * The server names the category and members by id: they are taken from the company's data,
     * which is fetched again (SaveItemCallback) when the category is not known here. An own item
     * is stored by refreshItem, which ItemUpdateCallback runs next.
     */
    final void updateItemInfo()
    {
        // The category is matched by its server id. A null category stays null and skips the
        // refetch below.
        Category category = item.getCategory() == null ? null : dbManager.getCategory(item.getCategory().getServerID());
        if (item.getCategory() != null && category == null)
        {
            // Returns before setting the category or the relevant users. For example, a category
            // whose server id is not in the store leaves both unchanged on this pass.
            new CommonRequest().visit(new SaveItemCallback(this));
            return;
        }
        item.setCategory(category);
        // The relevant users are rebuilt from their ids each time, replacing any list the item
        // held.
        item.setRelevantUsers(User.listOf(item.getRelevantUserIDs()));
    }

    /** Attachments not yet on this device are downloaded next to the app's files. */
    final void updateAttachments()
    {
        for (Attachment attachment : item.getAttachments())
        {
            // Attachments already on the device, or with an empty URL, are skipped.
            if (!attachment.isDownloaded() && !attachment.getUrl().isEmpty())
            {
                // The random prefix keeps two attachments with the same filename apart, for
                // example <uuid1>_receipt.pdf and <uuid2>_receipt.pdf in the files directory.
                String path = getFilesDir() + "/" + UUID.randomUUID() + "_" + attachment.getFilename();
                FileDownloader.getImpl().create(attachment.getUrl()).setPath(path)
                        .setListener(new ShowAttachmentDownloadListener(this, attachment, path)).start();
            }
        }
    }

    /** Deleted on the server: gone here too, and the screen closes. */
    final void handleDeletedItem()
    {
        // The store delete runs on the calling thread. Only the dialog, the toast and closing the
        // screen are posted to the UI thread.
        dbManager.deleteItem(item);
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                LoadingDialog.dismiss();
                UiUtils.showToast(ShowItemActivity.this, R.string.error_item_not_found);
                goBack();
            }
        });
    }

    final void refreshView()
    {
        // Each redraw ends any loading dialog, including the one shown in onCreate when the answer
        // arrives.
        LoadingDialog.dismiss();
        UiUtils.setItemType((TextView) findViewById(R.id.typeTextView), item);
        ((TextView) findViewById(R.id.amountTextView)).setText(item.getCurrency().getCode() + " " + String.format("%.2f", item.getAmount()));
        UiUtils.setCategoryName((TextView) findViewById(R.id.categoryTextView), item.getCategory());
        ((TextView) findViewById(R.id.timeTextView)).setText(DateUtils.format(item.getDt(), true));
        ((TextView) findViewById(R.id.vendorTextView)).setText(item.getVendor());
        ((TextView) findViewById(R.id.locationTextView)).setText(item.getLocation());
        // One list is reused: first tag names, then cleared for member nicknames, and each is
        // joined with ", ".
        List<String> names = new ArrayList<>();
        for (Tag tag : item.getTags())
            names.add(tag.getName());
        ((TextView) findViewById(R.id.tagTextView)).setText(TextUtils.join(", ", names));
        names.clear();
        for (User user : item.getUids())
            names.add(user.getNickname());
        ((TextView) findViewById(R.id.memberTextView)).setText(TextUtils.join(", ", names));
        ((TextView) findViewById(R.id.noteTextView)).setText(item.getNote());

        // A local path is used when one exists, otherwise the server path. The same list goes to
        // the viewer for every photo.
        final ArrayList<String> paths = new ArrayList<>();
        for (ImageIdUtils image : item.getImages())
            paths.add(image.getLocalPath().isEmpty() ? EditItemActivity.serverPath(image) : image.getLocalPath());
        LinearLayout imageLayout = (LinearLayout) findViewById(R.id.imageLayout);
        // Both layouts are emptied first, so repeated redraws do not duplicate photos or
        // attachment names.
        imageLayout.removeAllViews();
        for (int i = 0; i < paths.size(); i++)
        {
            // The index is captured per photo, so the viewer opens at the image that was tapped.
            final int index = i;
            ImageView photo = new ImageView(this);
            photo.setImageResource(R.drawable.default_image);
            photo.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    Intent intent = new Intent(ShowItemActivity.this, MultipleImageActivity.class);
                    intent.putStringArrayListExtra("imagePath", paths);
                    intent.putExtra("index", index);
                    UiUtils.startActivity(ShowItemActivity.this, intent);
                }
            });
            imageLayout.addView(photo);
        }
        LinearLayout attachmentLayout = (LinearLayout) findViewById(R.id.attachmentLayout);
        attachmentLayout.removeAllViews();
        for (Attachment attachment : item.getAttachments())
        {
            TextView name = new TextView(this);
            name.setText(attachment.getFilename());
            attachmentLayout.addView(name);
        }
    }

    /**
     * Shared by the back arrow, the back key, a missing item, a failed query and a server-side
     * delete.
     */
    final void goBack()
    {
        UiUtils.goBack(this);
    }
}
