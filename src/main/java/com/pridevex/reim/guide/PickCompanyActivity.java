/*
 * Lets the user search companies by a typed name, pick one from a result list and ask to join it.
 * A search runs CompanySearchRequest with a CompanySelectionCallback, and list taps go to
 * PickCompanyItemClickListener; both are given this activity. Confirming needs chosenCompany and
 * sends GroupJoinRequest through JoinCompanyCallback2. showJoinConfirm is a second path: it keeps
 * the choice in pendingCompany, then runs a CommonRequest through PickCompanyCallback2.
 * finishPicking closes the loading dialog and leaves, and it may be called from any thread.
 */
package com.pridevex.reim.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.api.request.GroupJoinRequest;
import app.request.general.CommonRequest;
import app.request.group.CompanySearchRequest;
import classes.adapter.CompanyListViewAdapter;
import classes.model.Company;
import classes.model.GroupTag;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a company by a search for its name and asks to join it. From the guide ("fromGuide")
 * it ends on JoinedActivity; from the company settings it goes back.
 */
public class PickCompanyActivity extends Activity {
    /**
     * Read once in onCreate from the "fromGuide" extra, and false when the extra is absent.
     */
    boolean fromGuide;
    List<GroupTag> tagList = new ArrayList<>();
    /**
     * The adapter is built on this same showList instance, so the list has to be changed in place;
     * assigning a new list to the field would leave the adapter drawing the old one.
     */
    List<Company> companyList = new ArrayList<>(), showList = new ArrayList<>();
    /**
     * chosenCompany is what the confirm button joins, and it stays null until a company is picked.
     * pendingCompany holds that choice while the confirm dialog's request runs, and each
     * sendJoinRequest clears it.
     */
    Company chosenCompany, pendingCompany;
    CompanyListViewAdapter adapter;
    TextView tipTextView, confirmTextView;
    ClearEditText companyEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pick_company);
        fromGuide = getIntent().getBooleanExtra("fromGuide", false);

        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.goBack(PickCompanyActivity.this);
            }
        });
        confirmTextView = (TextView) findViewById(R.id.confirmTextView);
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked only a toast shows, and no request goes out.
                if (chosenCompany == null) {
                    UiUtils.showToast(PickCompanyActivity.this, R.string.pick_company);
                } else {
                    // show uses the dialog that onResume built with createDialog; this listener
                    // does not dismiss it.
                    LoadingDialog.show();
                    sendJoinRequest(chosenCompany);
                }
            }
        });
        companyEditText = (ClearEditText) findViewById(R.id.companyEditText);
        // The Enter key on the field is handled by PickCompanyEnterKeyListener, which is given
        // this activity.
        companyEditText.setOnKeyListener(new PickCompanyEnterKeyListener(this));
        findViewById(R.id.searchImageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCompanies();
            }
        });
        tipTextView = (TextView) findViewById(R.id.tipTextView);

        adapter = new CompanyListViewAdapter(this, showList, null);
        ListView companyListView = (ListView) findViewById(R.id.companyListView);
        companyListView.setAdapter(adapter);
        companyListView.setOnItemClickListener(new PickCompanyItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PickCompanyActivity");
        MobclickAgent.onResume(this);
        // The loading dialog is rebuilt on every resume, so later show and dismiss calls act on a
        // dialog tied to this activity.
        LoadingDialog.createDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PickCompanyActivity");
        MobclickAgent.onPause(this);
    }

    final void searchCompanies() {
        // Spaces at either end are trimmed, so an entry of only spaces counts as empty and is
        // refused with a toast.
        String keyword = companyEditText.getText().toString().trim();
        if (keyword.isEmpty()) {
            UiUtils.showToast(this, R.string.error_search_company_name_empty);
        } else {
            // The keyboard is hidden before the loading dialog covers the screen.
            UiUtils.hideKeyboard(this, companyEditText);
            LoadingDialog.show();
            new CompanySearchRequest(keyword).apply(new CompanySelectionCallback(this));
        }
    }

    final void sendJoinRequest(Company company) {
        // Cleared before every send, so a direct confirm does not carry a choice left over from
        // the dialog path.
        pendingCompany = null;
        new GroupJoinRequest(company.getId(), 0).apply(new JoinCompanyCallback2(this));
    }

    /** The server asks to confirm the join: the profile is fetched again, then the join is sent. */
    final void showJoinConfirm() {
        new AlertDialog.Builder(this).setMessage(R.string.prompt_join)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is copied before the request starts, so it is still on hand
                        // if the pick changes while CommonRequest is out.
                        pendingCompany = chosenCompany;
                        LoadingDialog.show();
                        new CommonRequest().apply(new PickCompanyCallback2(PickCompanyActivity.this));
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    final void finishPicking() {
        // Callers may run on a network thread, so dismissing the dialog and leaving are moved onto
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
                UiUtils.goBack(PickCompanyActivity.this);
            }
        });
    }
}
