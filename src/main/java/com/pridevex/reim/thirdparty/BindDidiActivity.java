/*
 * Didi binding screen. The code button validates the phone and asks Didi for a code through
 * BindDidiCodeCallback. The submit button validates the phone and code and asks Didi to log in
 * through BindDidiTokenCallback, which is given the phone. submitBinding then sends the phone and
 * token to the app's server, answered by BindDidiLoginCallback. Each request shows the loading
 * dialog that onResume creates for this screen.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.api.request.PhoneBindRequest;
import app.remote.request.DidiRequest;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

/**
 * Binds a Didi account in three steps: Didi sends a code to the phone, the phone and code sign in
 * at Didi for a token, and the app's server binds the phone with that token.
 */
public class BindDidiActivity extends Activity
{
    EditText phoneEditText;
    EditText codeEditText;
    Button acquireCodeButton;
    /**
     * Built with 60000 ms and a 1000 ms step; nothing in this class starts it.
     */
    AcquireCodeTimer codeTimer;
    /**
     * Taken from the session's current user when the screen is created.
     */
    User didiAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_didi);
        didiAccount = AppSession.getInstance().getCurrentUser();
        codeTimer = new AcquireCodeTimer(this, 60000, 1000);

        findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                UiUtils.goBack(BindDidiActivity.this);
            }
        });
        phoneEditText = (EditText) findViewById(R.id.didiIdInput);
        codeEditText = (EditText) findViewById(R.id.codeInput);
        acquireCodeButton = (Button) findViewById(R.id.verifyButton);
        acquireCodeButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String phone = phoneEditText.getText().toString();
                if (checkPhone(phone))
                {
                    LoadingDialog.show();
                    // Only reached when checkPhone passed.
                    new DidiRequest("code", phone, "", "").execute(new BindDidiCodeCallback(BindDidiActivity.this));
                }
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String phone = phoneEditText.getText().toString();
                String code = codeEditText.getText().toString();
                // The phone is checked first, so an empty code together with a bad phone reports
                // only the phone error.
                if (!checkPhone(phone))
                {
                    return;
                }
                if (code.isEmpty())
                {
                    UiUtils.showToast(BindDidiActivity.this, R.string.error_code_empty);
                    return;
                }
                LoadingDialog.show();
                new DidiRequest("login", phone, code, "").execute(new BindDidiTokenCallback(BindDidiActivity.this, phone));
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Creates the dialog for this activity on every resume, before either button can call
        // show.
        LoadingDialog.createDialog(this);
    }

    /**
     * Picks the first failing check in order: no network, empty phone, bad format; 0 means all
     * passed. For example, "" with a network gives error_phone_empty, and the format check never
     * runs. On any error a toast shows it and the result is false.
     */
    private boolean checkPhone(String phone)
    {
        int error = !NetworkUtils.isNetworkConnected() ? R.string.error_request_network_unavailable
                : phone.isEmpty() ? R.string.error_phone_empty
                : !ValidationUtils.isPhone(phone) ? R.string.error_phone_wrong_format : 0;
        if (error != 0)
        {
            UiUtils.showToast(this, error);
        }
        return error == 0;
    }

    /**
     * Binds the phone at the app's server with the token Didi gave for it.
     */
    void submitBinding(String phone, String token)
    {
        // The token and phone also go to the callback.
        new PhoneBindRequest(phone, token).apply(new BindDidiLoginCallback(this, token, phone));
    }
}
