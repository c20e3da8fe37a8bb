/*
 * Lists the sub-categories of one parent category within the current group and lets the user add,
 * edit or delete them. The parent id arrives as the "parentID" intent extra in initData. refresh,
 * which runs on every onResume, reloads the list from DataManager, rebuilds the adapter, toggles
 * the empty view and starts icon downloads. A long press, handled by SubCategoryLongClickListener,
 * leads to the edit/delete/cancel popup, whose buttons use whatever selectedCategory holds when
 * they are tapped. Adding and editing open EditCategoryActivity, and deletion sends a
 * DeleteCategoryRequest that is handled by DeleteCategoryCallback.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridevex.reim.R;

import network.request.category.DeleteCategoryRequest;
import network.request.download.DownloadIconRequest;

import classes.adapter.CategoryListAdapter;
import classes.model.Category;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ViewUtils;
import classes.widget.LoadingDialog;

import java.util.List;

public class SubCategoryActivity extends Activity
{
    private ListView categoryList;
    private TextView emptyView;
    /**
     * Replaced by a new instance on each refresh rather than updated in place.
     */
    CategoryListAdapter adapter;
    PopupWindow popupWindow;
    /**
     * Both managers are singletons obtained in initData, before the first refresh reads them.
     */
    AppSession userManager;
    DataManager categoryManager;
    List<Category> categories;
    /**
     * Target of the popup's edit and delete buttons; no method of this class assigns it, so the
     * buttons act on whatever it holds at tap time.
     */
    Category selectedCategory;
    /**
     * Parent category id from the "parentID" extra, or 0 when that extra is absent.
     */
    int parentId;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_sub_category);
        initData();
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("SubCategoryActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
        // The loading dialog is created for this activity before refresh, and before
        // deleteCategory can call LoadingDialog.show; this is repeated on every resume.
        LoadingDialog.createDialog(this);
        // Running refresh on each resume is what picks up changes saved while EditCategoryActivity
        // was on top.
        refresh();
    }

    protected void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("SubCategoryActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * The back key runs exit first and then still passes the event to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exit();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews()
    {
        ImageView titleImageView = (ImageView)findViewById(R.id.titleReturnImageView);
        titleImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                exit();
            }
        });

        TextView titleTextView = (TextView) findViewById(R.id.titleTextView);
        titleTextView.setText(R.string.title_sub_category);

        TextView addTextView = (TextView) findViewById(R.id.titleButton);
        addTextView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The new Category is given this screen's parent id before it is handed to
                // EditCategoryActivity under the "category" extra, the same extra the edit button
                // uses.
                Category newCategory = new Category();
                newCategory.setParentID(parentId);
                Intent intent = new Intent(SubCategoryActivity.this, EditCategoryActivity.class);
                intent.putExtra("category", newCategory);
                ViewUtils.startActivity(SubCategoryActivity.this, intent);
            }
        });

        emptyView = (TextView)findViewById(R.id.categoryEmptyView);
        categoryList = (ListView) findViewById(R.id.categoryList);
        categoryList.setOnItemLongClickListener(new SubCategoryLongClickListener(this));
        initPopupWindow();
    }

    private void initPopupWindow()
    {
        View view = View.inflate(this, R.layout.popup_three_buttons, null);

        Button editButton = (Button) view.findViewById(R.id.editButton);
        editButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                popupWindow.dismiss();
                // Editing is blocked with a toast when offline; the add button above has no such
                // check.
                if (!NetworkUtils.isNetworkConnected())
                {
                    ViewUtils.showToast(SubCategoryActivity.this, R.string.error_edit_category_no_network);
                }
                else
                {
                    Intent intent = new Intent(SubCategoryActivity.this, EditCategoryActivity.class);
                    intent.putExtra("category", selectedCategory);
                    ViewUtils.startActivity(SubCategoryActivity.this, intent);
                }
            }
        });

        Button deleteButton = (Button) view.findViewById(R.id.deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                popupWindow.dismiss();
                if (!NetworkUtils.isNetworkConnected())
                {
                    ViewUtils.showToast(SubCategoryActivity.this, R.string.error_delete_no_network);
                }
                else
                {
                    // Deletion needs both a network connection and a tap on confirm; the cancel
                    // button has a null listener and only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubCategoryActivity.this);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.category_delete_notification);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteCategory(selectedCategory);
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.create().show();
                }
            }
        });

        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });

        // The popup view is built once here and reused for every long press.
        popupWindow = ViewUtils.buildPopupWindow(this, view);
    }
    final void refresh()
    {
        // Reads the sub-categories of parentId for the current group, then builds a fresh adapter
        // with null as its third argument.
        categories = categoryManager.getSubCategories(parentId, userManager.getCurrentGroupID());
        adapter = new CategoryListAdapter(this, categories, null);
        categoryList.setAdapter(adapter);
        // INVISIBLE rather than GONE keeps the space the hidden view takes in the layout.
        if (categories.isEmpty())
        {
            categoryList.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            categoryList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }

        // fetch icons that are not stored locally yet
        if (NetworkUtils.isNetworkConnected())
        {
            // Offline, no icons are requested, and they are tried again on the next refresh. Each
            // category missing its icon gets its own request, so ten such categories start ten
            // downloads.
            for (Category category : categories)
            {
                if (category.hasUndownloadedIcon())
                {
                    downloadIcon(category);
                }
            }
        }
    }

    final void showPopup()
    {
        View rootView = findViewById(R.id.baseLayout);
        // The popup is anchored at the bottom edge of the root layout with no offset; update
        // applies its current settings before the background is dimmed.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        popupWindow.update();

        ViewUtils.dimBackground(this);
    }

    /**
     * Unlike FeedbackActivity, exit does no keyboard handling and only finishes through ViewUtils.
     */
    final void exit()
    {
        ViewUtils.finishActivity(this);
    }

    private void initData()
    {
        userManager = AppSession.getInstance();
        categoryManager = DataManager.getInstance();
        parentId = getIntent().getIntExtra("parentID", 0);
    }

    /**
     * Shows the loading dialog, then deletes by the category's server ID; the callback receives
     * both this activity and the category.
     */
    final void deleteCategory(Category category)
    {
        LoadingDialog.show();
        int categoryServerID = category.getServerID();
        DeleteCategoryRequest request = new DeleteCategoryRequest(categoryServerID);
        request.execute(new DeleteCategoryCallback(this, category));
    }


    private void downloadIcon(Category category)
    {
        // Requests the icon by its icon ID; the callback also receives this activity and the
        // category.
        int iconID = category.getIconID();
        DownloadIconRequest request = new DownloadIconRequest(iconID);
        request.execute(new DownloadCategoryIconCallback(this, category));
    }
}
