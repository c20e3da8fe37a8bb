/*
 * Screen that lists report templates. onCreate reads the template list and report from the
 * launching intent and then wires the list view and cancel button, so loadIntentData must run
 * before initViews or the adapter gets null. The back key and the cancel button both leave through
 * UiUtils.goBack. onResume and onPause report the page start and end to the Umeng analytics agent.
 */
package com.pridevex.reim.report;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import classes.adapter.TemplateListViewAdapter;
import classes.model.Report;
import classes.model.Template;
import classes.utils.UiUtils;
import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TemplateActivity extends Activity
{
    /**
     * Both fields are filled only from intent extras in loadIntentData and are null when an extra
     * is missing.
     */
    List<Template> templateList;
    Report report;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_template);
        loadIntentData();
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("TemplateActivity");
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("TemplateActivity");
        MobclickAgent.onPause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed here and routed through closeWithAnimation; all other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            closeWithAnimation();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews()
    {
        ImageView cancelImageView = (ImageView) findViewById(R.id.cancelImageView);
        cancelImageView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                closeWithAnimation();
            }
        });

        TemplateListViewAdapter adapter = new TemplateListViewAdapter(this, templateList);
        ListView templateListView = (ListView) findViewById(R.id.templateListView);
        templateListView.setAdapter(adapter);
        // Item clicks go to TemplateItemClickListener, which is given this activity.
        templateListView.setOnItemClickListener(new TemplateItemClickListener(this));
    }

    final void closeWithAnimation()
    {
        UiUtils.goBack(TemplateActivity.this);
    }

    @SuppressWarnings("unchecked")
    private void loadIntentData()
    {
        // This is an unchecked cast, so a wrong element type would only fail later, when an
        // element is read as a Template.
        this.templateList = (List<Template>) getIntent().getSerializableExtra("templateList");
        this.report = (Report) getIntent().getSerializableExtra("report");
    }
}
