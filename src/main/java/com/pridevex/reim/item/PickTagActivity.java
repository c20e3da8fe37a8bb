/*
 * Lets the current user choose among their tags, starting from those passed in through the "tags"
 * intent extra. onCreate must call loadTags before initViews, because initViews reads tags and
 * checkedStates to decide between the empty view and the list. The same checkedStates array is
 * given to the adapter and read by the done listener, which returns the chosen tags; the back
 * button and back key leave without a result. onResume and onPause record page start and end under
 * the same page name.
 */
package com.pridevex.reim.item;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import classes.adapter.TagListAdapter;
import classes.model.Tag;
import classes.utils.ActivityNavigator;
import classes.utils.AppSession;
import classes.utils.DataManager;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PickTagActivity extends Activity
{

    /**
     * Replaced by the DataManager result in loadTags, so this empty list is only seen before
     * onCreate runs.
     */
    List<Tag> tags = new ArrayList<Tag>();
    /**
     * One flag per entry of tags, read directly by the done listener in this package.
     */
    boolean[] checkedStates;
    TagListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_pick);
        loadTags();
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("PickTagActivity");  
        MobclickAgent.onResume(this);
    }
    
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PickTagActivity");
        MobclickAgent.onPause(this);
    }
    
    /**
     * goBack runs first, and the key event is still passed to super afterwards, so default back
     * handling also happens.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack(); 
        }
        return super.onKeyDown(keyCode, event); 
    }

    private void initViews()
    {
        ImageView backImageView = (ImageView) findViewById(R.id.backImageView);
        backImageView.setOnClickListener(new PickTagActivity$1(this));

        TextView doneTextView = (TextView) findViewById(R.id.doneTextView);
        doneTextView.setOnClickListener(new PickTagActivity$2(this));

        ListView tagListView = (ListView) findViewById(R.id.tagListView);
        TextView emptyTextView = (TextView) findViewById(R.id.emptyTextView);

        // With no tags, no adapter or item listener is set, so adapter stays null.
        if (tags.isEmpty())
        {
            emptyTextView.setVisibility(View.VISIBLE);
            tagListView.setVisibility(View.INVISIBLE);
        }
        else
        {
            emptyTextView.setVisibility(View.INVISIBLE);
            tagListView.setVisibility(View.VISIBLE);
            adapter = new TagListAdapter(this, tags, checkedStates);
            tagListView.setAdapter(adapter);
            tagListView.setOnItemClickListener(new TagItemClickListener(this));
        }
    }
    
    /**
     * Package-private so the back button's listener can call it.
     */
    final void goBack()
    {
        ActivityNavigator.goBack(PickTagActivity.this);
    }

    private void loadTags()
    {
        AppSession session = AppSession.getInstance();
        int userID = session.getCurrentUserID();

        DataManager dataManager = DataManager.getInstance();

        tags = dataManager.getTags(userID);

        // The cast is unchecked because getSerializableExtra returns a plain Serializable.
        @SuppressWarnings("unchecked")
        List<Tag> checkedTags = (List<Tag>) getIntent().getSerializableExtra("tags");
        checkedStates = Tag.getTagsCheck(tags, checkedTags);
    }

}
