/*
 * Builds the invite list from two sources, both given to InviteListViewAdapter. Typed contacts are
 * held in inputList, with the chosen ones in inputChosenList. Device contacts are held in
 * contactList, with the chosen ones in contactChosenList. The chosen lists can arrive in the
 * intent extras and are updated when InputContactActivity returns. Contacts are loaded by
 * ContactLoader on a separate thread while the loading dialog shows. sendInvites merges both
 * chosen lists into one request, or goes straight to WeChatShareActivity when nothing is chosen.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.api.request.InvitesRequest;
import classes.adapter.InviteListViewAdapter;
import classes.model.User;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide step where the user invites colleagues: typed phones or e-mails (row 0 opens
 * InputContactActivity) and the device's contacts. Sent invitations lead to WeChatShareActivity.
 */
public class InviteListActivity extends Activity {
    /**
     * The sidebar has 28 entries: "*", then A to Z, then "#". The child views are added in this
     * order.
     */
    static final String[] indexLetters = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    String companyName;
    /**
     * These start empty so the adapter gets non-null lists when no extras are passed.
     */
    ArrayList<String> inputList = new ArrayList<>(), inputChosenList = new ArrayList<>();
    List<User> contactList = new ArrayList<>(), contactChosenList = new ArrayList<>();
    InviteListViewAdapter adapter;
    ListView inviteListView;
    LinearLayout indexLayout;
    TextView centralTextView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_invite_list);
        Bundle extras = getIntent().getExtras();
        companyName = getIntent().getStringExtra("companyName");
        // Only when "inputList" is present are the other two read. A caller that passes it must
        // also pass "inputChosenList" and "contactChosenList", since they replace the empty
        // defaults.
        if (extras != null && extras.getStringArrayList("inputList") != null) {
            inputList = extras.getStringArrayList("inputList");
            inputChosenList = extras.getStringArrayList("inputChosenList");
            // The cast is unchecked. The extra must hold a serialized List of User.
            contactChosenList = (List<User>) extras.getSerializable("contactChosenList");
        }

        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.goBack(InviteListActivity.this);
            }
        });
        findViewById(R.id.sendTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendInvites();
            }
        });
        centralTextView = (TextView) findViewById(R.id.centralTextView);
        indexLayout = (LinearLayout) findViewById(R.id.indexLayout);

        adapter = new InviteListViewAdapter(this);
        adapter.setInputContacts(inputList);
        adapter.setSelectedContacts(inputChosenList);
        adapter.setInvitedContacts(contactChosenList);
        inviteListView = (ListView) findViewById(R.id.contactListView);
        inviteListView.setAdapter(adapter);
        inviteListView.setOnItemClickListener(new InviteListItemClickListener(this));

        // onCreate runs before onResume, so the dialog must be created here, before loadContacts
        // calls show.
        LoadingDialog.createDialog(this);
        loadContacts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InviteListActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InviteListActivity");
        MobclickAgent.onPause(this);
    }

    /** The typed contacts come back from InputContactActivity (request code 2), all chosen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as a cancel, leaves both typed lists unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The chosen typed contacts are replaced, not merged. If a and b were chosen and b and
            // c come back, inputList becomes a, b, c and the chosen list becomes b, c.
            inputChosenList.clear();
            for (String contact : data.getStringArrayListExtra("inputList")) {
                if (!inputList.contains(contact))
                    inputList.add(contact);
                inputChosenList.add(contact);
            }
            adapter.notifyDataSetChanged();
            // the sections move below the new rows: the contacts are read again
            loadContacts();
        }
    }

    private void loadContacts() {
        LoadingDialog.show();
        // contactList gets a new empty list before the loader thread starts, so each load starts
        // from nothing.
        contactList = new ArrayList<>();
        new Thread(new ContactLoader(this)).start();
    }

    final void showIndexLayout() {
        // The letter views and the touch listener are built only on the first call. Later calls
        // just make the sidebar visible.
        if (indexLayout.getChildCount() == 0) {
            int itemHeight = UiUtils.dpToPixel(18);
            for (String letter : indexLetters) {
                TextView letterView = new TextView(this);
                letterView.setText(letter);
                letterView.setHeight(itemHeight);
                indexLayout.addView(letterView);
            }
            // The touch listener gets the same pixel height that each letter view was given.
            indexLayout.setOnTouchListener(new InviteListSideBarTouchListener(this, itemHeight));
        }
        indexLayout.setVisibility(View.VISIBLE);
    }

    /** Sends the chosen typed contacts and contacts (phone or e-mail) as one comma-separated list. */
    private void sendInvites() {
        List<String> invites = new ArrayList<>(inputChosenList);
        // A contact's e-mail is used when it has one; otherwise the phone is used. getEmail must
        // not return null.
        for (User user : contactChosenList)
            invites.add(user.getEmail().isEmpty() ? user.getPhone() : user.getEmail());
        // With nothing chosen, no request is sent and the user goes straight to the share screen
        // with companyName.
        if (invites.isEmpty()) {
            Intent intent = new Intent(this, WeChatShareActivity.class);
            intent.putExtra("companyName", companyName);
            UiUtils.startActivity(this, intent);
        } else {
            LoadingDialog.show();
            // The number of addresses sent is passed to the callback along with this activity.
            new InvitesRequest(android.text.TextUtils.join(",", invites)).apply(new InviteListCallback(this, invites.size()));
        }
    }
}
