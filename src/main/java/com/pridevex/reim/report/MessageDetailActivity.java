/*
 * Shows a single message whose text arrives in the launching intent's "content" extra; the layout
 * is set before initViews so the back button and content view can be found, and the back button
 * closes the screen through goBack.
 */
package com.pridevex.reim.report;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridevex.reim.R;

import classes.utils.ToastUtils;
import classes.widget.BaseActivity;

public class MessageDetailActivity extends BaseActivity
{	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
		
        initViews();
	}
	
	private void initViews()
	{
        ((ImageView) findViewById(R.id.backImageView)).setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
	    
	    ((TextView) findViewById(R.id.contentTextView)).setText(getIntent().getStringExtra("content"));
	}
	
	@Override
	public void goBack()
	{
		ToastUtils.finishActivity(getActivity());
	}
}
