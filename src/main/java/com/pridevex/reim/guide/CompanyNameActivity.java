/*
 * Runs the company-name step of the guide. onCreate reads the session's current company and fills
 * in the field with its name. The next button trims the typed name and, if it is not empty, shows
 * the loading dialog and sends one of two requests. With no company it sends a create request;
 * otherwise it sends a lookup by name. Each request's callback gets this activity. goToNext is the
 * shared way forward: it opens SetNicknameActivity with the typed name.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.request.group.GroupByNameRequest;
import app.request.group.GroupCreateRequest;
import classes.model.Company;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;

/**
 * Guide step where the user names the company: creates it, or renames the one the user already
 * made. Then the guide goes on to the nickname.
 */
public class CompanyNameActivity extends Activity {
    AppSession session;
    DataManager dataManager;
    Company company;
    String companyName;
    ClearEditText companyEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_company_name);
        session = AppSession.getInstance();
        dataManager = DataManager.getInstance();
        // A null company here means the session has none, and this decides which request the next
        // button sends.
        company = session.getCurrentCompany();

        companyEditText = (ClearEditText) findViewById(R.id.companyEditText);
        if (company != null)
            companyEditText.setText(company.getName());
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Back hides the keyboard first, then returns to GuideStartActivity explicitly
                // rather than popping the stack.
                UiUtils.startActivityAndFinish(CompanyNameActivity.this, GuideStartActivity.class);
            }
        });
        findViewById(R.id.nextTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a name of only spaces counts as empty. The trimmed value
                // is kept for goToNext.
                companyName = companyEditText.getText().toString().trim();
                if (companyName.isEmpty()) {
                    UiUtils.showToast(CompanyNameActivity.this, R.string.error_company_name_empty);
                } else if (company == null) {
                    LoadingDialog.show();
                    new GroupCreateRequest(companyName, false).apply(new CreateCompanyCallback(CompanyNameActivity.this));
                } else {
                    LoadingDialog.show();
                    new GroupByNameRequest(companyName).apply(new JoinCompanyCallback(CompanyNameActivity.this));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CompanyNameActivity");
        MobclickAgent.onResume(this);
        // The loading dialog is created for this activity on every resume. The show calls in the
        // next-button handler depend on that.
        LoadingDialog.createDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CompanyNameActivity");
        MobclickAgent.onPause(this);
    }

    final void hideKeyboard() {
        UiUtils.hideKeyboard(this, companyEditText);
    }

    final void goToNext() {
        // The session's company is read again, so the next press of next picks its request from
        // the session as it is now, not as it was in onCreate.
        company = session.getCurrentCompany();
        Intent intent = new Intent(this, SetNicknameActivity.class);
        // companyName holds the trimmed text from the most recent press of next.
        intent.putExtra("companyName", companyName);
        UiUtils.startActivity(this, intent);
    }
}
