/*
 * Lists the tags of the current group and lets the user add, edit or delete them. initData loads
 * the tags before initViews builds the single TagListAdapter from them; after that, refresh runs
 * on each onResume, reloads the list and pushes it into that same adapter. A long press, handled
 * by TagLongClickListener, leads to the edit/delete/cancel popup, whose buttons act on
 * selectedTag. Adding and editing open EditTagActivity, and deletion sends a TagDeleteRequest that
 * is handled by DeleteTagCallback.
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

import network.request.tag.TagDeleteRequest;

import classes.adapter.TagListAdapter;
import classes.model.Tag;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ViewUtils;
import classes.widget.LoadingDialog;

import java.util.List;

public class TagActivity extends Activity
{
	PopupWindow popupWindow;
	DataManager tagManager;
	List<Tag> tags;
	/**
	 * Target of the popup's buttons; no method of this class assigns it, so the buttons use
	 * whatever it holds at tap time.
	 */
	Tag selectedTag;
    private ListView tagList;
    private TextView emptyView;
    /**
     * Created once in initViews and kept; refresh swaps its list rather than replacing it, unlike
     * the per-refresh adapter in SubCategoryActivity.
     */
    private TagListAdapter adapter;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_tag);
		// initData must come first, because initViews constructs the adapter from tags.
		initData();
		initViews();
	}

	protected void onResume()
	{
		super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("TagActivity");
        com.umeng.analytics.MobclickAgent.onResume(this);
		// The loading dialog is created for this activity on every resume, before deleteTag can
		// call LoadingDialog.show.
		LoadingDialog.createDialog(this);
		refresh();
	}

	protected void onPause()
	{
		super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("TagActivity");
        com.umeng.analytics.MobclickAgent.onPause(this);
	}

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
		ImageView titleBackImageView = (ImageView) findViewById(R.id.titleReturnImageView);
		titleBackImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				exit();
			}
		});

        TextView addTextView = (TextView) findViewById(R.id.titleButton);
        addTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The add button passes a freshly constructed Tag under the same "tag" extra the
                // edit button uses.
                Intent intent = new Intent(TagActivity.this, EditTagActivity.class);
                intent.putExtra("tag", new Tag());
                ViewUtils.startActivity(TagActivity.this, intent);
            }
        });

		emptyView = (TextView)findViewById(R.id.tagEmptyView);
        adapter = new TagListAdapter(this, tags, null);
		tagList = (ListView) findViewById(R.id.tagList);
        tagList.setAdapter(adapter);
        tagList.setOnItemLongClickListener(new TagLongClickListener(this));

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
                // Unlike deletion, editing does not check the network here.
                popupWindow.dismiss();
                Intent intent = new Intent(TagActivity.this, EditTagActivity.class);
                intent.putExtra("tag", selectedTag);
                ViewUtils.startActivity(TagActivity.this, intent);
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
                    ViewUtils.showToast(TagActivity.this, R.string.error_delete_no_network);
                }
                else
                {
                    // Deletion needs a connection and a tap on confirm; the cancel button has a
                    // null listener and only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(TagActivity.this);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.tag_delete_notification);
                    builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            deleteTag(selectedTag);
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

        popupWindow = ViewUtils.buildPopupWindow(this, view);
    }

	/**
	 * The popup is anchored at the bottom edge of the root layout with no offset; update applies
	 * its current settings, then the background is dimmed.
	 */
	final void showPopup()
	{
		View rootView = findViewById(R.id.baseLayout);
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		popupWindow.update();

        ViewUtils.dimBackground(this);
	}

	/**
	 * Visibility follows the fresh list, but only a non-empty list is handed to the adapter. After
	 * the last tag is removed, the adapter keeps its earlier list while the list view is hidden.
	 */
	final void refresh()
	{
        tags = tagManager.getGroupTags(AppSession.getInstance().getCurrentGroupID());
        if (tags.isEmpty())
        {
            tagList.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            tagList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            adapter.setTagList(tags);
            adapter.notifyDataSetChanged();
        }
	}

	/**
	 * Finishes through ViewUtils with no keyboard handling.
	 */
	final void exit()
	{
		ViewUtils.finishActivity(this);
	}

	private void initData()
	{
        tagManager = DataManager.getInstance();
        // The tags are loaded here as well as in refresh, so the adapter has a list when initViews
        // builds it before the first onResume.
        tags = tagManager.getGroupTags(AppSession.getInstance().getCurrentGroupID());
	}

    /**
     * Shows the loading dialog, then sends the delete by the tag's server ID; the callback
     * receives this activity and the tag.
     */
    final void deleteTag(Tag tag)
    {
        LoadingDialog.show();
        int tagID = tag.getServerID();
        TagDeleteRequest request = new TagDeleteRequest(tagID);
        request.execute(new DeleteTagCallback(this, tag));
    }
}
