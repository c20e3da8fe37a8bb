/*
 * Shows options received in the intent, lets the user check them, and returns the checked ids.
 * loadIntentData copies the "options" map into a SparseArray and builds checkedStates, a boolean
 * array matching it by index, pre-checked from the "chosens" extra. initViews then shows the list
 * or an empty message and wires the OK button, which sends the checked keys back with
 * attributionID. The back key and back arrow leave through close with no result.
 */
package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import classes.adapter.OptionListViewAdapter;
import classes.utils.UiUtils;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PickOptionActivity extends Activity
{
    /**
     * SparseArray keeps keys in ascending order, so index i here and checkedStates[i] refer to the
     * same option.
     */
    SparseArray<String> options = new SparseArray<String>();
    boolean[] checkedStates;

    int attributionId;
    boolean multipleChoice;

    OptionListViewAdapter optionAdapter;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_option);
		loadIntentData();
		initViews();
	}

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("PickOptionActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PickOptionActivity");
        MobclickAgent.onPause(this);
    }

	public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            close();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }
	
	private void initViews()
    {
		ImageView backImageView = (ImageView) findViewById(R.id.imgView_pick_option_back);
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                close();
			}
		});
		
		TextView titleTextView = (TextView) findViewById(R.id.textView_pick_option_title);
		// A missing "title" extra makes the title end in the text "null", since string
		// concatenation prints null that way.
		String title = UiUtils.getString(R.string.title_activity_pick_option) + getIntent().getStringExtra("title");
		titleTextView.setText(title);
		
		TextView okTextView = (TextView) findViewById(R.id.textview_pick_option_ok);
		okTextView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
                // Example: option keys {2, 5, 9} with checkedStates [true, false, true] give
                // chosens [2, 9].
                ArrayList<Integer> chosens = new ArrayList<Integer>();
                for (int i = 0; i < options.size(); i++)
                {
                    if (checkedStates[i])
                    {
                        chosens.add(options.keyAt(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("attributionID", attributionId);
                intent.putExtra("chosens", chosens);
                UiUtils.goBackWithResult(PickOptionActivity.this, intent);
			}
		});

        ListView listView = (ListView) findViewById(R.id.listView_pick_option);
        TextView noItemTextView = (TextView) findViewById(R.id.noItemTextView_pick_option);
        // With no options there is no adapter or item listener, and the OK button returns an empty
        // chosens list.
        if (options.size() == 0)
        {
            noItemTextView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.INVISIBLE);
        }
        else
        {
            noItemTextView.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);

            optionAdapter = new OptionListViewAdapter(PickOptionActivity.this, options, checkedStates);
            listView.setAdapter(optionAdapter);
            listView.setOnItemClickListener(new OptionItemClickListener(this));
        }
	}
	
	final void close()
	{
        UiUtils.goBack(this);
	}

    private void loadIntentData()
    {
        Intent intent = getIntent();
        // -1 when the caller gives no attributionID; the value is sent back unchanged.
        attributionId = intent.getIntExtra("attributionID", -1);
        multipleChoice = intent.getBooleanExtra("multipleChoice", true);
        ArrayList<Integer> chosens = intent.getIntegerArrayListExtra("chosens");

        // The caller must pass an "options" map: getSerializableExtra returns null when it is
        // missing, and entrySet would then throw.
        HashMap<Integer, String> intentOptions = (HashMap<Integer, String>) getIntent().getSerializableExtra("options");
        Iterator iterator = intentOptions.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry =(Map.Entry) iterator.next();
            options.put((Integer) entry.getKey(), (String) entry.getValue());
        }

        // Sized after options is filled so both stay aligned; a new boolean array starts all
        // false.
        checkedStates = new boolean[options.size()];
        if (chosens == null)
        {
            // With no chosens extra, nothing starts checked.
            clearChoices();
        }
        else
        {
            for (int i = 0; i < options.size(); i++)
            {
                // An option starts checked when its key appears in chosens; keys in chosens with
                // no matching option are ignored.
                checkedStates[i] = chosens.contains(options.keyAt(i));
            }
        }
    }

    /**
     * Clears every entry in place, keeping the same array object.
     */
    final void clearChoices()
    {
        for (int i = 0; i < checkedStates.length; i++)
        {
            checkedStates[i] = false;
        }
    }
}
