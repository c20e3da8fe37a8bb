/*
 * Collects a username and password and submits them as an ElongLoginRequest to bind a third-party
 * account. onCreate sets the layout, stores the AppSession singleton and then wires the views,
 * where ButterKnife.bind fills both edit fields before any listener uses them. The login button
 * hides the keyboard, validates in a fixed order and calls submitBinding only when every check
 * passes. The back key and the close icon both end in closeActivity, which hides the keyboard
 * before finishing. onResume and onPause pair the MobclickAgent page tracking.
 */
package com.pridevex.reim.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;
import com.umeng.analytics.MobclickAgent;
import app.remote.request.ElongLoginRequest;
import app.remote.request.ElongVerifyCodeRequest;

public class BindElongActivity extends Activity {

    @Bind(R.id.edittext_username)
    ClearEditText usernameEditText;
    @Bind(R.id.edittext_password)
    ClearEditText passwordEditText;

    AppSession session;

    /**
     * True while the password shows as plain text. It starts false to match the masking set in
     * initViews, and the eye icon's handler flips it after swapping the transformation.
     */
    boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_elong);
        initSession();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BindElongActivity");
        MobclickAgent.onResume(this);
        // Creates the shared LoadingDialog with this activity on each resume, before any
        // LoadingDialog.show from submitBinding.
        LoadingDialog.createDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindElongActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key and skips the default finish. The back key then
        // takes the same path as the close icon, hiding the keyboard first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews() {
        // Has to run first: the edit fields stay null until bound, and the lines below use them.
        ButterKnife.bind(this);

        ImageView closeImageView = (ImageView) findViewById(R.id.imageview_close);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        UiUtils.focusEditText(this, usernameEditText);

        // Masked at start, consistent with passwordVisible being false.
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        final ImageView passwordVisibleImageView = (ImageView) findViewById(R.id.imageview_password_visible);
        passwordVisibleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordVisible) {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisibleImageView.setImageResource(R.drawable.password_invisible);
                } else {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisibleImageView.setImageResource(R.drawable.password_visible);
                }
                passwordVisible = !passwordVisible;
                // Puts the cursor after the last character, so it stays at the end of the text
                // after the swap.
                Spannable text = passwordEditText.getText();
                Selection.setSelection(text, text.length());
            }
        });

        Button loginButton = (Button) findViewById(R.id.button_login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();

                String username = usernameEditText.getText().toString();
                String password = passwordEditText.getText().toString();

                // Checks stop at the first failure, in this order: network, empty username,
                // username format, empty password. With no network and an empty username, only the
                // network toast appears. Each field failure also refocuses the field at fault.
                if (!NetworkUtils.isNetworkConnected()) {
                    UiUtils.showToast(BindElongActivity.this, R.string.error_bind_network_unavailable);
                } else if (username.isEmpty()) {
                    UiUtils.showToast(BindElongActivity.this, R.string.error_bind_username_empty);
                    UiUtils.focusEditText(BindElongActivity.this, usernameEditText);
                } else if (!ValidationUtils.isValidUsername(username)) {
                    UiUtils.showToast(BindElongActivity.this, R.string.error_bind_username_wrong_format);
                    UiUtils.focusEditText(BindElongActivity.this, usernameEditText);
                } else if (password.isEmpty()) {
                    UiUtils.showToast(BindElongActivity.this, R.string.error_bind_password_empty);
                    UiUtils.focusEditText(BindElongActivity.this, passwordEditText);
                } else {
                    submitBinding(username, password);
                }
            }
        });

        LinearLayout layout = (LinearLayout) findViewById(R.id.base_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
    }

    /**
     * Hides the soft keyboard against both fields' window tokens, so it closes whichever field had
     * focus.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(usernameEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
    }

    final void closeActivity() {
        hideKeyboard();
        UiUtils.finishActivity(this);
    }

    private void initSession() {
        session = AppSession.getInstance();
    }

    /**
     * Shows the loading dialog before the request goes out. BindElongCallback gets this activity,
     * the username and the request object itself.
     */
    final void submitBinding(String username, String password) {
        LoadingDialog.show();
        ElongLoginRequest request = new ElongLoginRequest(username, password);
        request.visit(new BindElongCallback(this, username, request));
    }

    /**
     * Sends an ElongVerifyCodeRequest with the given credentials and passes the reply to
     * BindElongLoginCallback. Unlike submitBinding, it shows no loading dialog here.
     */
    final void submitLegacyBinding(String username, String password) {
        ElongVerifyCodeRequest request =
                new ElongVerifyCodeRequest(username, password);
        request.visit(new BindElongLoginCallback(this, password, username));
    }

}
