/*
 * Builds the member list from the current company's users, leaving out the ids in the "removeList"
 * extra and, unless source is 7, the current user. It seeds the chosen list from the "users"
 * extra, and the adapter is given both lists. With source 7 a tap returns that member at once and
 * the confirm button is hidden. Otherwise taps toggle selection and confirm returns the adapter's
 * selected members. Analytics page tracking runs from resume to pause.
 */
package com.pridevex.reim.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import classes.adapter.MemberListViewAdapter;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;

/**
 * Picks company members. With source 7 (a staff member's manager) one tap picks one member,
 * returned in "user"; otherwise (an item's members) the members ticked are returned in "users" on
 * confirm. "users" in holds those already chosen; "removeList" ids that are not offered.
 */
public class PickMemberActivity extends Activity
{
    MemberListViewAdapter adapter;
    List<User> members = new ArrayList<>();
    /**
     * Members chosen before this screen opened, taken from the "users" extra; empty when the
     * caller sends none.
     */
    List<User> chosenMembers = new ArrayList<>();
    int source;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_member);
        source = getIntent().getIntExtra("source", 0);
        // May be null when the caller sends no list; then no member is removed.
        List<Integer> removeList = getIntent().getIntegerArrayListExtra("removeList");
        // Unchecked cast: the extra must be a List, else the cast throws.
        if (getIntent().getSerializableExtra("users") != null)
            chosenMembers.addAll((List<User>) getIntent().getSerializableExtra("users"));
        for (User user : DataManager.getInstance().getUsersByCompany(AppSession.getInstance().getCurrentGroupID()))
        {
            boolean removed = removeList != null && removeList.contains(user.getId());
            // Only with source 7 may the current user be offered, for example as a staff member's
            // own manager; for an item's members the current user is left out.
            if (!removed && (source == 7 || user.getId() != AppSession.getInstance().getCurrentUserId()))
                members.add(user);
        }
        adapter = new MemberListViewAdapter(this, members, chosenMembers);
        ListView listView = (ListView) findViewById(R.id.memberListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // A single tap ends the pick with that member, and nothing is toggled.
                if (source == 7)
                {
                    Intent intent = new Intent();
                    intent.putExtra("user", adapter.getMember(position));
                    UiUtils.goBackWithResult(PickMemberActivity.this, intent);
                }
                else
                {
                    adapter.toggleSelection(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Confirm is hidden for source 7, where a tap already returns the result.
        findViewById(R.id.confirmTextView).setVisibility(source == 7 ? View.GONE : View.VISIBLE);
        findViewById(R.id.confirmTextView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent();
                // Copied into an ArrayList so the extra is Serializable whatever list type the
                // adapter returns.
                intent.putExtra("users", (Serializable) new ArrayList<>(adapter.getSelectedMembers()));
                UiUtils.goBackWithResult(PickMemberActivity.this, intent);
            }
        });
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                UiUtils.goBack(PickMemberActivity.this);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visit to this screen is counted as one page
        // view.
        MobclickAgent.onPageStart("PickMemberActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PickMemberActivity");
        MobclickAgent.onPause(this);
    }
}
