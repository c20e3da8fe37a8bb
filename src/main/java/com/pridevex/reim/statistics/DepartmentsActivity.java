/*
 * Shows the statistics entries under one department for a given year and month. The department,
 * year and month come from intent extras. Each resume shows a loading dialog and requests the list
 * from the server; DepartmentsCallback hands the reply to runnables that refill the shared
 * departments list and redraw the adapter on the UI thread. Pull-to-refresh repeats the request,
 * and a row tap drills down through DepartmentItemClickListener.
 */
package com.pridevex.reim.statistics;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.stat.request.DeptStatRequest;
import classes.model.Department;
import classes.adapter.StatDeptListViewAdapter;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.XListView.XListView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class DepartmentsActivity extends Activity
{
    int year;
    int month;
    private Department department;
    StatDeptListViewAdapter adapter;

    @Bind(R.id.lv_department)
    XListView departmentListView;

    /**
     * The same instance is given to the adapter and read by the click listener; it is cleared and
     * refilled in place on each load, so row positions match list indexes.
     */
    List<Department> departments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);

        // Extras must be read before initViews, which puts the department's name in the title.
        readIntentExtras();
        initViews();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("ItemsActivity");
        MobclickAgent.onResume(this);

        // A dialog is created on every resume, but it is only shown and the data reloaded when the
        // network is up; otherwise a toast appears and the list keeps its last contents.
        LoadingDialog.createDialog(this);
        if (NetworkUtils.isNetworkAvailable())
        {
            LoadingDialog.show();
            loadDepartments();
        }
        else
            UiUtils.showToast(this, R.string.error_sync_failed_network_unavailable);
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ItemsActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            closeActivity();
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews()
    {
        ButterKnife.bind(this);

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                closeActivity();
            }
        });

        TextView titleTextView = ((TextView) findViewById(R.id.tvTitle));
        titleTextView.setText(department.getName());

        ((TextView) findViewById(R.id.tvFinish)).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
            }
        });

        adapter = new StatDeptListViewAdapter(this, departments);
        departmentListView.setAdapter(adapter);
        departmentListView.setPullRefreshEnable(true);
        departmentListView.setPullLoadEnable(false);
        departmentListView.setXListViewListener(new DepartmentsRefreshListener(this));
        departmentListView.setOnItemClickListener(new DepartmentItemClickListener(this));
    }
    
    final void closeActivity()
    {
        UiUtils.finishActivityAnimated(this);
    }

    private void readIntentExtras()
    {
        // Missing year or month extras default to 0.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        department = (Department) getIntent().getSerializableExtra("department");
    }

    final void loadDepartments()
    {

        // The reply arrives in DepartmentsCallback, which drops it once this activity is
        // finishing.
        DeptStatRequest request = new DeptStatRequest(year, month, department.getId());
        request.visit(new DepartmentsCallback(this));
    }

}
