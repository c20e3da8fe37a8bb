/*
 * Collects invitation targets typed into one field. The field starts from the "inviteList" extra,
 * and an enter-key listener is attached. confirm splits the text and drops empty and repeated
 * entries. It then either returns the list to the caller or sends one comma-joined InvitesRequest.
 * That request's callback gets this activity and can close it through finishInvite.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.api.request.InvitesRequest;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * Typed phones or e-mails, one a line or comma-separated. From the guide ("fromGuide") they go
 * back to InviteListActivity as "inputList"; from the invite screen ("fromMe") they are sent.
 */
public class InputContactActivity extends Activity {
    boolean fromGuide;
    EditText contactEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_input_contact);
        // The default is false, so a caller that passes no extra gets the send path.
        fromGuide = getIntent().getBooleanExtra("fromGuide", false);

        contactEditText = (EditText) findViewById(R.id.contactEditText);
        // If the extra is missing, the text is set to null and the field shows empty.
        contactEditText.setText(getIntent().getStringExtra("inviteList"));
        contactEditText.setOnKeyListener(new InputContactEnterKeyListener(this));
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.goBack(InputContactActivity.this);
            }
        });
        findViewById(R.id.confirmTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InputContactActivity");
        MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("InputContactActivity");
        MobclickAgent.onPause(this);
    }

    private void confirm() {
        ArrayList<String> contacts = new ArrayList<>();
        // The text splits on runs of commas, semicolons and whitespace. For example, "a, b;;c\nd"
        // gives a, b, c, d. A leading separator produces an empty first piece, which the isEmpty
        // check drops.
        for (String contact : contactEditText.getText().toString().split("[,;\\s]+"))
            if (!contact.isEmpty() && !contacts.contains(contact))
                contacts.add(contact);
        // In guide mode an empty list is returned rather than rejected. InviteListActivity then
        // clears its chosen typed contacts.
        if (fromGuide) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("inputList", contacts);
            UiUtils.finishWithResult(this, intent);
        } else if (contacts.isEmpty()) {
            UiUtils.showToast(this, R.string.input_contact_manually_and_divided);
        } else {
            LoadingDialog.show();
            new InvitesRequest(android.text.TextUtils.join(",", contacts)).apply(new InputContactCallback(this));
        }
    }

    /**
     * Called from outside this class, through InputContactCallback, to leave the screen.
     */
    final void finishInvite() {
        UiUtils.goBack(this);
    }
}
