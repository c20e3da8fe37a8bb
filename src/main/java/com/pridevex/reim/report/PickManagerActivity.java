/*
 * Shows the company's members other than the current user in a searchable list and returns the
 * chosen approvers as the "managers" result. Users passed in under "managers" are preselected by
 * matching them against the loaded members, and the adapter then tracks the selection. The search
 * watcher calls filterList so only members matching the typed text are listed. Confirm returns the
 * adapter's selected members with RESULT_OK, while back uses goBack and sets no result here.
 */
package com.pridevex.reim.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import classes.adapter.MemberListViewAdapter;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.BaseActivity;
import classes.widget.ClearEditText;

import com.pridevex.reim.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the approvers of a report among the company's members (the user excepted), with a
 * search field; "managers" in and out.
 */
public class PickManagerActivity extends BaseActivity
{
    MemberListViewAdapter adapter;
    ClearEditText managerEditText;
    LinearLayout indexLayout;
    /**
     * Every candidate, left unfiltered so each search starts from all members and not from the
     * previous filter.
     */
    List<User> members;
    /**
     * Initial selection for the adapter, made of entries from members rather than the objects
     * passed in.
     */
    List<User> chosen = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_pick_manager);
        AppSession session = AppSession.getInstance();
        members = User.excludeUser(DataManager.getInstance().getCompanyUsers(session.getCurrentCompanyID()), session.getCurrentUserId());
        List<User> given = (List<User>) getIntent().getSerializableExtra("managers");
        // Iterating members keeps only passed-in approvers who are still company members and are
        // not the current user; with no extra, nothing starts selected.
        for (User user : members)
        {
            if (given != null && User.indexOfUser(given, user) >= 0)
            {
                chosen.add(user);
            }
        }
        managerEditText = (ClearEditText) findViewById(R.id.managerEditText);
        managerEditText.addTextChangedListener(new ManagerSearchTextWatcher(this));
        indexLayout = (LinearLayout) findViewById(R.id.indexLayout);
        // The adapter receives a copy of members, so filtering replaces its rows without touching
        // the full list.
        adapter = new MemberListViewAdapter(this, new ArrayList<>(members), chosen);
        ListView listView = (ListView) findViewById(R.id.managerListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ManagerItemClickListener(this));
        listView.setOnScrollListener(new ManagerScrollListener(this));
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        findViewById(R.id.confirmTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent();
                // Wrapped in an ArrayList so it can travel as a Serializable extra.
                intent.putExtra("managers", (Serializable) new ArrayList<>(adapter.getSelectedMembers()));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Called as the search text changes: it narrows the full member list to the text and redraws.
     */
    void filterList()
    {
        adapter.setMembers(User.filterList(members, managerEditText.getText().toString()));
        adapter.notifyDataSetChanged();
    }

    /**
     * Lets the list's listeners, which hold this activity, close the search field's keyboard.
     */
    void hideSoftKeyboard()
    {
        UiUtils.hideSoftKeyboard(this, managerEditText);
    }
}
