/*
 * Lets the user send a report by mail. The address field is filled from the session's current
 * user. Once the network is up, the export button hides the keyboard, shows a progress dialog and
 * sends an ExportRequest built from the report's server id and the typed address. The reply goes
 * to ExportResponseHandler.
 */
package com.pridevex.reim.report;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.flow.request.ExportRequest;
import classes.model.Report;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.BaseActivity;

import com.pridevex.reim.R;

/**
 * Sends a report to an e-mail address: the user's own address is offered, and the server mails
 * the report there.
 */
public class ExportActivity extends BaseActivity
{
    /**
     * Read once from the "report" intent extra; only its server id is used, as the id the export
     * request names.
     */
    Report report;
    EditText emailEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_export);
        report = (Report) getIntent().getSerializableExtra("report");

        emailEditText = (EditText) findViewById(R.id.emailEditText);
        // With no signed-in user the field starts empty instead of failing on a null user, and the
        // user can still type an address.
        emailEditText.setText(AppSession.getInstance().getCurrentUser() == null ? "" : AppSession.getInstance().getCurrentUser().getEmail());
        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });
        findViewById(R.id.exportButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Checked first, so when offline the keyboard stays, no progress dialog opens and
                // no request is made.
                if (!NetworkUtils.isNetConnected())
                {
                    UiUtils.showToast(ExportActivity.this, R.string.error_export_network_unavailable);
                    return;
                }
                UiUtils.hideSoftKeyboard(ExportActivity.this, emailEditText);
                showProgressDialog();
                // Spaces typed before or after the address are trimmed before sending; the address
                // format is not checked here.
                new ExportRequest(report.getServerId(), emailEditText.getText().toString().trim()).visit(new ExportResponseHandler(ExportActivity.this));
            }
        });
    }
}
