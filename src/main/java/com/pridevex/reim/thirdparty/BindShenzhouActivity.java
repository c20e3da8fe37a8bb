/*
 * Links a Shenzhou account to the user by phone number and SMS code. Every time the screen
 * resumes, it queries the bind status, and tapping the captcha image repeats that query. The
 * get-code button checks the phone and captcha, then sends a verify request. The save view checks
 * the phone and code, then sends a bind request. Each request gets a callback object built with
 * this activity, so results go to those callbacks and not back into this class. The countdown
 * timer is created once in initViews and cancelled in onDestroy.
 */
package com.pridevex.reim.thirdparty;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remote.request.ShenzhouBindRequest;
import app.remote.request.ShenzhouStatusRequest;
import app.remote.request.ShenzhouVerifyRequest;
import app.booking.result.ShenzhouBindResponse;
import app.booking.result.ShenzhouStatusResponse;
import app.booking.result.ShenzhouVerifyResponse;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.DataManager;
import classes.utils.ValidationUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.ClearEditText;

import com.pridevex.reim.R;

public class BindShenzhouActivity extends BaseActivity
{
    /**
     * ButterKnife.bind in initViews fills these fields, and they stay null until then. No listener
     * or method below may run before initViews.
     */
    @Bind(R.id.et_bind_shenzhou_phone) ClearEditText phoneEditText;
    @Bind(R.id.et_bind_shenzhou_captcha) ClearEditText captchaEditText;
    @Bind(R.id.iv_bind_shenzhou_captcha) ImageView captchaImageView;
    @Bind(R.id.et_bind_shenzhou_code) ClearEditText codeEditText;
    @Bind(R.id.btn_bind_shenzhou_code) Button acquireCodeButton;

    /**
     * initViews creates it with a 60-second span and one-second ticks. This class itself only ever
     * cancels it.
     */
    CountDownTimer countDownTimer;
    DataManager dataManager = DataManager.getInstance();
    /**
     * It is sent as the first argument of each verify request. This class assigns it only here, at
     * its declaration.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_shenzhou);
        // initViews runs after setContentView because ButterKnife and findViewById both need the
        // inflated layout.
        initViews();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // This runs on first start and on every return to the screen, so the bind status is
        // fetched again each time. When offline, only a toast is shown.
        if (NetworkUtils.isNetworkConnected())
        {
            showLoadingDialog();
            queryBindStatus();
        }
        else
        {
            ToastUtils.showToast(getActivity(), R.string.error_get_status_failed_due_to_network);
        }
    }

    @Override
    protected void onDestroy()
    {
        // It is null only if initViews never ran. Cancelling stops any further ticks once the
        // screen is destroyed.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initViews()
    {
        ButterKnife.bind(getActivity());

        ImageView backImageView = (ImageView) findViewById(R.id.imgBtnBack);
        backImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });

        TextView saveTextView = (TextView) findViewById(R.id.yidaoCheateExpense);
        saveTextView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                hideKeyboard();

                String phone = phoneEditText.getText().toString();
                String code = codeEditText.getText().toString();

                // The checks run in order: network, empty phone, phone format, empty code. Only
                // the first failure is shown, and the keyboard reopens on the field at fault.
                if (!NetworkUtils.isNetworkConnected())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_bind_failed_due_to_network);
                }
                else if (phone.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_phone_empty);
                    ToastUtils.showKeyboard(getActivity(), phoneEditText);
                }
                else if (!ValidationUtils.isPhone(phone))
                {
                    ToastUtils.showToast(getActivity(), R.string.error_phone_invalid);
                    ToastUtils.showKeyboard(getActivity(), phoneEditText);
                }
                else if (code.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_veri_code_empty);
                    ToastUtils.showKeyboard(getActivity(), codeEditText);
                }
                else
                {
                    // The phone is sent as typed. Only the verify-code path passes it through
                    // ValidationUtils.formatPhone.
                    bindAccount(phone, code);
                }
            }
        });

        // The keyboard opens on the phone field as soon as the views are built.
        ToastUtils.showKeyboard(getActivity(), phoneEditText);

        captchaImageView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                if (NetworkUtils.isNetworkConnected())
                {
                    // The captcha refresh goes through the same status query as onResume but shows
                    // no loading dialog first.
                    queryBindStatus();
                }
                else
                {
                    ToastUtils.showToast(getActivity(), R.string.error_load_captcha_failed_due_to_network);
                }
            }
        });

        // 60000 ms with a 1000 ms interval gives sixty one-second ticks.
        countDownTimer = new ShenzhouCountDownTimer(this, 60000, 1000);
        acquireCodeButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                hideKeyboard();

                String phone = phoneEditText.getText().toString();
                String captcha = captchaEditText.getText().toString();

                // The checks follow the same order as on save, except the captcha takes the code's
                // place as the last required field. The captcha is only checked for being empty.
                if (!NetworkUtils.isNetworkConnected())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_get_veri_code_failed_due_to_network);
                }
                else if (phone.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_phone_empty);
                    ToastUtils.showKeyboard(getActivity(), phoneEditText);
                }
                else if (!ValidationUtils.isPhone(phone))
                {
                    ToastUtils.showToast(getActivity(), R.string.error_phone_invalid);
                    ToastUtils.showKeyboard(getActivity(), phoneEditText);
                }
                else if (captcha.isEmpty())
                {
                    ToastUtils.showToast(getActivity(), R.string.error_captcha_empty);
                    ToastUtils.showKeyboard(getActivity(), captchaEditText);
                }
                else
                {
                    // Only this path normalizes the number with formatPhone before sending it.
                    requestVerifyCode(ValidationUtils.formatPhone(phone), captcha);
                }
            }
        });

        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutBindShenzhouContent);
        layout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Tapping the background of the content closes the keyboard.
                hideKeyboard();
            }
        });
    }

    public final void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through both fields' window tokens. Flag 0 adds no extra hide
        // options.
        imm.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
    }

    @Override
    public void goBack()
    {
        // The keyboard is hidden before ToastUtils.finishActivity is called.
        hideKeyboard();
        ToastUtils.finishActivity(getActivity());
    }

    final void queryBindStatus()
    {
        ShenzhouStatusRequest request = new ShenzhouStatusRequest();
        // The callback receives the request object as well as this activity.
        request.sendRequest(ShenzhouStatusResponse.class, new ShenzhouStatusCallback(this, request));
    }

    final void requestVerifyCode(String phone, String captcha)
    {
        // The loading dialog is shown before sending. Nothing in this class dismisses it.
        showLoadingDialog();
        ShenzhouVerifyRequest request = new ShenzhouVerifyRequest(userId, phone, captcha);
        request.sendRequest(ShenzhouVerifyResponse.class, new ShenzhouVerifyCallback(this));
    }

    final void bindAccount(String phone, String code)
    {
        showLoadingDialog();
        // Only the phone and code are sent, so the captcha field plays no part in binding.
        ShenzhouBindRequest request = new ShenzhouBindRequest(phone, code);
        // The callback receives the phone exactly as it was sent, along with the request itself.
        request.sendRequest(ShenzhouBindResponse.class, new ShenzhouBindCallback(this, phone, request));
    }
}
