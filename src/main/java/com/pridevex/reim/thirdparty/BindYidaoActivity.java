/*
 * Links a Yidao account using a phone number, an image captcha and an SMS code. onCreate builds
 * the views and then loads the captcha image, and tapping the image loads a new one. The get-code
 * button sends the formatted phone and the captcha in a verify request. The save view sends the
 * phone, captcha and code in a bind request. Results go to callback objects constructed with this
 * activity, and a countdown timer is made in initViews and cancelled in onDestroy.
 */
package com.pridevex.reim.thirdparty;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.http.ServerEnvironment;
import app.remote.request.YidaoBindRequest;
import app.remote.request.YidaoVerifyRequest;
import app.booking.result.YidaoBindResponse;
import app.booking.result.YidaoVerifyResponse;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.DataManager;
import classes.utils.ValidationUtils;
import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;
import classes.widget.BaseActivity;
import classes.widget.ClearEditText;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

public class BindYidaoActivity extends BaseActivity
{
    @Bind(R.id.et_bind_yidao_phone) ClearEditText phoneEditText;
    @Bind(R.id.et_bind_yidao_captcha) ClearEditText captchaEditText;
    /**
     * This is a Fresco image view that loadCaptcha points at the captcha image address.
     */
    @Bind(R.id.draweeview_bind_yidao) SimpleDraweeView captchaDraweeView;
    @Bind(R.id.et_bind_yidao_code) ClearEditText codeEditText;
    @Bind(R.id.btn_bind_yidao_code) Button acquireCodeButton;

    DataManager dataManager = DataManager.getInstance();
    /**
     * initViews creates it from YidaoCountDownTimer with this activity. This class only cancels
     * it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_yidao);
        initViews();
        // loadCaptcha must come after initViews because it uses captchaDraweeView, which is bound
        // there. There is no onResume refresh, so the captcha loads once per creation unless the
        // user taps it.
        loadCaptcha();
    }

    @Override
    protected void onDestroy()
    {
        // It is null only if initViews never ran. Cancelling keeps it from ticking after the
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
                String captcha = captchaEditText.getText().toString();
                String code = codeEditText.getText().toString();

                // The checks run in order: network, empty phone, phone format, empty code. The
                // first failure is shown and its field gets the keyboard. The captcha is read but
                // not required here, so an empty captcha is put into the bind request as it is.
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
                    // The phone is sent as typed, not through ValidationUtils.formatPhone as on the
                    // verify path.
                    bindAccount(phone, captcha, code);
                }
            }
        });

        // The keyboard opens on the phone field once setup is done.
        ToastUtils.showKeyboard(getActivity(), phoneEditText);

        captchaDraweeView.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                if (NetworkUtils.isNetworkConnected())
                {
                    // Each tap evicts the cached image and loads it again, which gives a new
                    // captcha.
                    loadCaptcha();
                }
                else
                {
                    ToastUtils.showToast(getActivity(), R.string.error_load_captcha_failed_due_to_network);
                }
            }
        });

        // 60000 ms in 1000 ms steps gives sixty ticks.
        countDownTimer = new YidaoCountDownTimer(this, 60000, 1000);
        acquireCodeButton.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                hideKeyboard();

                String phone = phoneEditText.getText().toString();
                String captcha = captchaEditText.getText().toString();

                // These are the same checks as on save, but the captcha, not the code, is the last
                // required field.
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
                    // The verify request carries the formatted phone, while the bind path sends
                    // the phone unformatted.
                    requestVerifyCode(ValidationUtils.formatPhone(phone), captcha);
                }
            }
        });

        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutBindYidaoContent);
        layout.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Touching the content background closes the keyboard.
                hideKeyboard();
            }
        });
    }

    public final void hideKeyboard()
    {
        // Only the phone and code fields' tokens are used, each with flag 0. The captcha field's
        // token is not passed.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
    }

    @Override
    public void goBack()
    {
        // The keyboard is hidden before the activity is finished.
        hideKeyboard();
        ToastUtils.finishActivity(getActivity());
    }

    final void loadCaptcha()
    {
        // with reim.baseUrl set, the image comes from that server, as requests do
        Uri uri = Uri.parse(ServerEnvironment.rewrite("https://3g.yongche.com/images/vcode.php"));
        // drop the cached image so a fresh captcha is fetched
        Fresco.getImagePipeline().evictFromCache(uri);
        // setImageURI loads the same address every time, so the cache eviction above must come
        // first to get a new image.
        captchaDraweeView.setImageURI(uri);
    }

    final void requestVerifyCode(String phone, String captcha)
    {
        // The loading dialog is shown first. This class does not dismiss it.
        showLoadingDialog();
        YidaoVerifyRequest request = new YidaoVerifyRequest(phone, captcha);
        request.sendRequest(YidaoVerifyResponse.class, new YidaoVerifyCallback(this));
    }

    final void bindAccount(String phone, String captcha, String code)
    {
        showLoadingDialog();
        // Unlike the Shenzhou bind, the captcha is part of this bind request.
        YidaoBindRequest request = new YidaoBindRequest(phone, captcha, code);
        // The callback receives the unformatted phone and the request.
        request.sendRequest(YidaoBindResponse.class, new YidaoBindCallback(this, phone, request));
    }
}
