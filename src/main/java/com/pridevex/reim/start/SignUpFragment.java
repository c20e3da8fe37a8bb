/*
 * Sign-up form for either a phone number or an email address. The user enters the address,
 * requests a verification code, then types the code and a password and submits. The mode comes
 * from the fragment arguments on the first resume, or later from setPhoneMode, which also empties
 * the form. Listeners, the countdown timer, the animator listener and the request callbacks are
 * separate classes built with this fragment. They reach its package-visible fields and methods. A
 * code request goes through ResetVcodeRequest and SignUpCodeResponseHandler. A submit goes through
 * VcodeVerifyRequest and SignUpRegisterCallback.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.api.request.ResetVcodeRequest;
import app.api.request.VcodeVerifyRequest;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.widget.ProgressButton;

public class SignUpFragment extends Fragment
{
    @Bind(R.id.backImageView) ImageView backImageView;
    @Bind(R.id.titleTextView) TextView titleTextView;

    @Bind(R.id.promptLayout) LinearLayout promptLayout;
    @Bind(R.id.promptImageView) ImageView promptImageView;
    @Bind(R.id.promptTextView) TextView promptTextView;

    @Bind(R.id.usernameTextView) TextView usernameTextView;
    @Bind(R.id.usernameEditText) ClearEditText usernameEditText;
    @Bind(R.id.codeEditText) ClearEditText codeEditText;
    @Bind(R.id.acquireCodeButton) Button acquireCodeButton;
    @Bind(R.id.passwordEditText) ClearEditText passwordEditText;

    @Bind(R.id.nextButton) ProgressButton nextButton;

    @Bind(R.id.signUpImageView) ImageView signUpImageView;
    @Bind(R.id.signUpTextView) TextView signUpTextView;

    /**
     * Kept after the first inflate so later onCreateView calls hand back the same view tree, with
     * its bound fields and listeners, instead of building a new one.
     */
    private View rootView;

    /**
     * Set from arguments on the first resume or by setPhoneMode; false means email mode throughout
     * the validation and prompt code.
     */
    boolean isPhone;
    /**
     * Ensures arguments are read and listeners attached only once, even though onResume runs on
     * every return to this fragment.
     */
    private boolean initialized = false;
    boolean hasPendingRequest = false;
    /**
     * Stays null until setupListeners runs. resetForm cancels it, so setPhoneMode needs the
     * fragment to have been resumed at least once.
     */
    CountDownTimer countDownTimer;
    /**
     * Starts false to match the masked transformation applied in setupListeners; the eye icon's
     * click handler flips it after each swap.
     */
    boolean passwordVisible = false;
	
	/**
	 * The mode is stored in the argument bundle rather than a field so that loadArguments can read
	 * it back on the first resume.
	 */
	public static SignUpFragment newInstance(boolean isPhone)
	{
		SignUpFragment fragment = new SignUpFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isPhone", isPhone);
        fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState)
	{
		// onCreateView can run again for the same fragment. The cached view may still sit in its
		// old container, and a View can have only one parent, so it is detached before being
		// returned.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.fragment_sign_up, container, false);
            ButterKnife.bind(this, rootView);
		}
		else
		{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}

		return rootView;
	}

    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("SignUpFragment");

        // Setup waits until here because the bound views exist by now. After the first run, a mode
        // set through setPhoneMode is not overwritten by the arguments.
        if (!initialized)
        {
            loadArguments();
            setupListeners();
            initialized = true;
        }
    }

    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("SignUpFragment");
    }

	// Initialization
	private void setupListeners()
	{
        backImageView.setOnClickListener(new ImageView.OnClickListener()
        {
            public void onClick(View v)
            {
                goBack();
            }
        });

        RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(R.id.rootLayout);
        rootLayout.setOnClickListener(new RelativeLayout.OnClickListener()
        {
            public void onClick(View v)
            {
                hideKeyboard();
            }
        });
        // Added once along with the other listeners; the listener object receives this fragment so
        // it can act on its views.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SignUpLayoutListener(this));

        usernameEditText.setOnKeyListener(new SignUpCodeKeyListener(this));
        usernameEditText.setExtraOnFocusChangeListener(new SignUpUsernameFocusListener(this));

        codeEditText.setOnKeyListener(new SignUpPasswordKeyListener(this));
        codeEditText.setExtraOnFocusChangeListener(new SignUpPasswordFocusListener(this));

        // Runs for 60000 ms with a tick every 1000 ms, which gives about 60 ticks. It is only
        // created here, not started.
        countDownTimer = new SignUpCountdownTimer(this, 60000, 1000);
        acquireCodeButton.setOnClickListener(new Button.OnClickListener()
        {
            public void onClick(View v)
            {
                MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_TEL-CAPTCHA");
                hideKeyboard();

                final String username = usernameEditText.getText().toString();
                // Checks run in order and the first failure shows one toast and stops. Network
                // comes first, then an empty field, then the format for the current mode. For
                // example, "abc" in phone mode is not empty, so it fails the phone-format check.
                if (!NetworkUtils.isNetworkConnected())
                {
                    UiUtils.showToast(getActivity(), R.string.error_request_network_unavailable);
                }
                else if (username.isEmpty())
                {
                    int hint = isPhone ? R.string.error_phone_empty : R.string.error_email_empty;
                    UiUtils.showToast(getActivity(), hint);
                    UiUtils.requestFocus(getActivity(), usernameEditText);
                }
                else if (isPhone && !ValidationUtils.isPhoneNumber(username))
                {
                    UiUtils.showToast(getActivity(), R.string.error_phone_wrong_format);
                    UiUtils.requestFocus(getActivity(), usernameEditText);
                }
                else if (!isPhone && !ValidationUtils.isEmail(username))
                {
                    UiUtils.showToast(getActivity(), R.string.error_email_wrong_format);
                    UiUtils.requestFocus(getActivity(), usernameEditText);
                }
                else
                {
                    // The prompt and the address label are hidden before the code request, so they
                    // can be filled in afresh from the response.
                    promptTextView.setVisibility(View.GONE);
                    usernameTextView.setVisibility(View.GONE);
                    requestCode(usernameEditText.getText().toString());
                }
            }
        });

        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEditText.setOnKeyListener(new SignUpKeyListener(this));
        passwordEditText.setExtraOnFocusChangeListener(new SignUpFocusListener(this));

        final ImageView passwordImageView = (ImageView) rootView.findViewById(R.id.passwordImageView);
        passwordImageView.setOnClickListener(new ImageView.OnClickListener()
        {
            public void onClick(View v)
            {
                if (passwordVisible)
                {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordImageView.setImageResource(R.drawable.eye_start_close);

                }
                else
                {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordImageView.setImageResource(R.drawable.eye_start_open);
                }
                passwordVisible = !passwordVisible;

                Spannable editable = passwordEditText.getText();
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character.
                Selection.setSelection(editable, editable.length());
            }
        });

        // Indeterminate mode is set here, before submitSignUp calls setProgress(50) on a valid
        // form.
        nextButton.setIndeterminateProgressMode(true);
        nextButton.setOnClickListener(new ProgressButton.OnClickListener()
        {
            public void onClick(View v)
            {
                submitSignUp();
            }
        });

        // Runs after loadArguments has set isPhone in onResume, so the texts and input type match
        // the starting mode.
        updatePromptForMode();
	}

    /**
     * Switches every mode-dependent item together: title, prompt icon and text, instruction image
     * and text, field hint and keyboard type. The phone mode uses a phone keypad; the email mode
     * uses a text keyboard with the email-address variation.
     */
    private void updatePromptForMode()
    {
        if (isPhone)
        {
            titleTextView.setText(R.string.sign_up_by_phone);
            promptImageView.setImageResource(R.drawable.phone_start);
            promptTextView.setText(R.string.phone_vcode_sent_to);

            signUpImageView.setImageResource(R.drawable.instruction_phone_checked);
            signUpTextView.setText(R.string.instruction_sign_up_by_phone);

            usernameEditText.setHint(R.string.input_phone);
            usernameEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        else
        {
            titleTextView.setText(R.string.sign_up_by_email);
            promptImageView.setImageResource(R.drawable.email_start);
            promptTextView.setText(R.string.email_vcode_sent_to);

            signUpImageView.setImageResource(R.drawable.instruction_email_checked);
            signUpTextView.setText(R.string.instruction_sign_up_by_email);

            usernameEditText.setHint(R.string.input_email);
            usernameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * Empties all three fields and stops any running countdown. It then re-enables the code button
     * with its default label, so a code can be requested at once in the new mode.
     */
    private void resetForm()
    {
        usernameEditText.getText().clear();
        codeEditText.getText().clear();
        passwordEditText.getText().clear();
        countDownTimer.cancel();
        acquireCodeButton.setEnabled(true);
        acquireCodeButton.setText(R.string.acquire_code);

        promptTextView.setVisibility(View.GONE);
        usernameTextView.setVisibility(View.GONE);
    }

    final void showPrompt()
    {
        // The back icon's visibility stands for all three views, because showPrompt and hidePrompt
        // always change them as a group.
        if (backImageView.getVisibility() == View.GONE)
        {
            backImageView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            promptLayout.setVisibility(View.VISIBLE);

            // All three fade together from alpha 0 to 1 over 100 ms with an ease-in-out curve.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(backImageView, "alpha", 0f, 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(titleTextView, "alpha", 0f, 1f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(promptLayout, "alpha", 0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(100);
            set.playTogether(animator1, animator2, animator3);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.start();
        }
    }

    final void hidePrompt()
    {
        if (backImageView.getVisibility() == View.VISIBLE)
        {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(backImageView, "alpha", 1f, 0f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(titleTextView, "alpha", 1f, 0f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(promptLayout, "alpha", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(100);
            set.playTogether(animator1, animator2, animator3);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            // The views stay VISIBLE while fading out. Whatever should happen once the fade ends
            // is left to the listener built with this fragment.
            set.addListener(new SignUpAnimatorListener(this));
            set.start();
        }
    }

    final void hideKeyboard()
    {
        // getActivity is null when the fragment is not attached, so the keyboard is only hidden
        // while it is added. Each field's window token is passed in turn.
        if (isAdded())
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
        }
    }

    /**
     * Assumes the host activity is StartActivity; page 0 of its pager is the destination.
     */
    public void goBack()
    {
        hideKeyboard();
        ((StartActivity) getActivity()).scrollToPage(0);
    }

    private void loadArguments()
    {
        Bundle bundle = getArguments();
        // getArguments is null unless the fragment was made with newInstance. A missing key reads
        // as false, which means email mode.
        isPhone = bundle.getBoolean("isPhone");
    }

    public void setPhoneMode(boolean isPhone)
    {
        this.isPhone = isPhone;
        resetForm();
        updatePromptForMode();
    }

	// Submit account
	final void submitSignUp()
	{
        MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_FORGETPASSWORD_TEL-SUBMIT");
        hideKeyboard();

		final String username = usernameEditText.getText().toString();
		final String code = codeEditText.getText().toString();
		final String password = passwordEditText.getText().toString();
		
		// The first failing check wins, in this order: network, empty username, empty code, empty
		// password, length, then strength. For example, "abcdefg" (7 characters) stops at the
		// length check. "abcdefgh" (8) goes on to the strength test, which also receives the
		// username.
		if (!NetworkUtils.isNetworkConnected())
		{
			UiUtils.showToast(getActivity(), R.string.error_verify_network_unavailable);
		}
		else if (username.isEmpty())
		{
            int hint = isPhone ? R.string.error_phone_empty : R.string.error_email_empty;
            UiUtils.showToast(getActivity(), hint);
            UiUtils.requestFocus(getActivity(), usernameEditText);
		}
		else if (code.isEmpty())
		{
			UiUtils.showToast(getActivity(), R.string.error_code_empty);
            UiUtils.requestFocus(getActivity(), codeEditText);
		}
		else if (password.isEmpty())
		{
			UiUtils.showToast(getActivity(), R.string.error_password_empty);
            UiUtils.requestFocus(getActivity(), passwordEditText);
		}
		else if (password.length() < 8)
		{
			UiUtils.showToast(getActivity(), R.string.error_password_short);
            UiUtils.requestFocus(getActivity(), passwordEditText);
		}
        else if (!ValidationUtils.isPasswordValid(username, password))
        {
            UiUtils.showToast(getActivity(), R.string.error_password_low_strength);
            UiUtils.requestFocus(getActivity(), passwordEditText);
        }
		else
		{
			// Progress is set before the request starts; the fields are not disabled, so the
			// button can still be tapped while the request runs.
			nextButton.setProgress(50);
            registerAccount(username, code, password);
		}
	}

    private void requestCode(String emailOrPhone)
    {
        // The loading dialog is shown before the request. The response handler gets this fragment
        // and the address.
        LoadingDialog.show();
        (new ResetVcodeRequest(emailOrPhone, false)).execute(new SignUpCodeResponseHandler(this, emailOrPhone));
    }

    private void registerAccount(final String registerString, String code, final String password)
    {
        // Only the code is sent here. The username and password travel with the callback, so any
        // step after verification happens there.
        new VcodeVerifyRequest(registerString, code).execute(new SignUpRegisterCallback(this, registerString, code, password));
    }
}
