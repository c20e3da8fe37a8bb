/*
 * Shows the verification-code step, where the user types a code sent to their username and submits
 * it with the stored password. The first onResume reads the arguments from newInstance, wires the
 * listeners, picks phone or email wording and starts the resend countdown. Later resumes skip all
 * of this. The listener and callback classes it creates each receive this fragment, and the fields
 * and helpers they may use are package-private. setCredentials swaps in a new username and
 * password, clears the code and restarts the countdown.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import app.request.general.CommonRequest;
import app.request.general.NotificationRegisterRequest;
import app.api.request.ResetPasswordRequest;
import app.api.request.ResetVcodeRequest;

import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.widget.ProgressButton;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class VerifyFragment extends Fragment
{  
	/**
	 * These are bound by ButterKnife when the layout is first inflated. showViews and hideViews
	 * always fade the back image, title and prompt together.
	 */
	@Bind(R.id.backImageView) ImageView backImageView;
	@Bind(R.id.titleTextView) TextView titleTextView;
	@Bind(R.id.promptLayout) LinearLayout promptLayout;
	
	@Bind(R.id.codeEditText) ClearEditText codeEditText;
	@Bind(R.id.acquireCodeButton) Button acquireCodeButton;
	@Bind(R.id.signInButton) ProgressButton signInButton;

	private View rootView;
	/**
	 * Set after the first onResume, so argument loading and view setup happen only once for each
	 * instance.
	 */
	private boolean initialized = false;
	boolean codeFocused = false;
	
	String username;
    private String password;
    private boolean isPhoneNumber = false;
	
	CountDownTimer countDownTimer;
	/**
	 * Together with isPhoneNumber, this selects which of the four text sets initViews shows.
	 */
	boolean isReset;
	
	AppSession manager;

	/**
	 * Packs the three values into the argument bundle, which the framework keeps when it recreates
	 * the fragment. The values are read later, in loadArguments.
	 */
	public static VerifyFragment newInstance(String username, String password, boolean resetMode)
	{
		VerifyFragment fragment = new VerifyFragment();
		
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		bundle.putString("password", password);
		bundle.putBoolean("isReset", resetMode);
		fragment.setArguments(bundle);	
		
		return fragment;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		// Inflation and ButterKnife binding happen only the first time. A cached view keeps its
		// bound children and is detached from its old parent, because a view may have only one
		// parent.
		if (rootView == null)
		{
			rootView = inflater.inflate(R.layout.fragment_verify, container, false);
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
		MobclickAgent.onPageStart("VerifyFragment");
		
		// Order matters on the first resume. initViews needs the username and flags from
		// loadArguments, and countDownTimer exists only after initViews, so it can be started only
		// after both.
		if (!initialized)
		{
			loadArguments();
			initViews();
			initialized = true;
			
			acquireCodeButton.setEnabled(false);
			countDownTimer.start();
		}
	}
	
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("VerifyFragment");
	}
	
	/* Init views and variables after view created */
	private void initViews()
	{
		backImageView.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goToStep();
			}
		});
		
		// A tap anywhere on the wrapper hides the keyboard. The wrapper's layout passes also drive
		// VerifyKeyboardLayoutListener.
		RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.wrapperLayout);
		layout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				hideKeyboard();
			}
		});
		layout.getViewTreeObserver().addOnGlobalLayoutListener(new VerifyKeyboardLayoutListener(this));
		
		// The tip is formatted with the username and then coloured from index 4 to its end. For
		// example, a 30-character message has characters 4 to 30 drawn in major_dark.
		SpannableString spannableString = SpannableString.valueOf(String.format(UiUtils.getString(R.string.verify_code_sent_tip), username));	
		UiUtils.setSpanColor(spannableString, 4, spannableString.length(), R.color.major_dark);
		TextView messageTextView = (TextView) rootView.findViewById(R.id.messageTextView);
		messageTextView.setText(spannableString);	
		ImageView manImageView = (ImageView) rootView.findViewById(R.id.manImageView);	
		TextView codeTextView = (TextView) rootView.findViewById(R.id.codeTextView);
		TextView warningTextView = (TextView) rootView.findViewById(R.id.warningTextView);
		ImageView tipImageView = (ImageView) rootView.findViewById(R.id.tipImageView);
		TextView tipTextView = (TextView) rootView.findViewById(R.id.tipTextView);

		// Built with 60000 and 1000 ms arguments, matching CountDownTimer's total length and tick
		// interval. It must exist before onResume or restartCountdown calls start.
		countDownTimer = new CodeCountDownTimer(this,60000,1000);

		acquireCodeButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				requestCode();
			}
		});

		// Enter presses and focus changes on the code field go to helper classes that hold this
		// fragment.
		codeEditText.setOnKeyListener(new EnterKeyListener(this));	
		codeEditText.setExtraOnFocusChangeListener(new VerifyFocusListener(this));
		
		signInButton.setIndeterminateProgressMode(true);
		signInButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View arg0)
			{
				verifyCode();
			}
		});
		
		// There are four text sets: reset by phone, reset by email, register by phone and register
		// by email. For example, isReset false with a username that ValidationUtils.isPhone
		// rejects falls through to the last branch, which uses email wording.
		if (isReset && isPhoneNumber)
		{
			titleTextView.setText(R.string.verify_phone);
			manImageView.setImageResource(R.drawable.man_with_phone);
			codeTextView.setText(R.string.verify_login_tip2);
			codeEditText.setHint(R.string.input_phone_code);
			warningTextView.setText(R.string.verify_login_tip3);
			tipImageView.setImageResource(R.drawable.tip_phone);
			tipTextView.setText(R.string.verify_login_tip5);	
		}
		else if (isReset)
		{
			titleTextView.setText(R.string.verify_email);
			manImageView.setImageResource(R.drawable.man_with_email);
			codeTextView.setText(R.string.verify_login_tip1);
			codeEditText.setHint(R.string.input_email_code);
			warningTextView.setText(R.string.verify_login_tip3);
			tipImageView.setImageResource(R.drawable.tip_email);
			tipTextView.setText(R.string.verify_login_tip4);	
		}
		else if (isPhoneNumber)
		{
			titleTextView.setText(R.string.verify_phone);
			manImageView.setImageResource(R.drawable.man_with_phone);
			codeTextView.setText(R.string.verify_register_tip2);
			codeEditText.setHint(R.string.input_phone_code);
			warningTextView.setText(R.string.verify_register_tip3);
			tipImageView.setImageResource(R.drawable.tip_phone);
			tipTextView.setText(R.string.verify_login_tip5);	
		}
		else
		{
			titleTextView.setText(R.string.verify_email);
			manImageView.setImageResource(R.drawable.man_with_email);
			codeTextView.setText(R.string.verify_register_tip1);
			codeEditText.setHint(R.string.input_email_code);
			warningTextView.setText(R.string.verify_register_tip3);
			tipImageView.setImageResource(R.drawable.tip_email);
			tipTextView.setText(R.string.verify_login_tip4);	
		}
	}
	
	private void restartCountdown()
	{
		// Clears any typed code before restarting. This relies on initViews having created
		// countDownTimer.
		codeEditText.getText().clear();
		acquireCodeButton.setEnabled(false);
		countDownTimer.start();
	}
	
	final void showViews()
	{
		// backImageView's visibility stands in for all three views. They are made VISIBLE before
		// the alpha animation, because a GONE view is not drawn whatever its alpha is.
		if (backImageView.getVisibility() == View.GONE)
		{
			backImageView.setVisibility(View.VISIBLE);
			titleTextView.setVisibility(View.VISIBLE);
			promptLayout.setVisibility(View.VISIBLE);
		
			ObjectAnimator alpha1 = ObjectAnimator.ofFloat(backImageView, "alpha", 0, 1);
			ObjectAnimator alpha2 = ObjectAnimator.ofFloat(titleTextView, "alpha", 0, 1);
			ObjectAnimator alpha3 = ObjectAnimator.ofFloat(promptLayout, "alpha", 0, 1);

			AnimatorSet animSet = new AnimatorSet();
			animSet.setDuration(100);
			animSet.playTogether(alpha1, alpha2, alpha3);
			animSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animSet.start();
		}		
	}
	
	final void hideViews()
	{
		// The fade runs only while the views are visible, so repeated layout passes do not restart
		// it. VerifyHideAnimatorListener is attached to the set to act when it ends.
		if (backImageView.getVisibility() == View.VISIBLE)
		{
			ObjectAnimator alpha1 = ObjectAnimator.ofFloat(backImageView, "alpha", 1, 0);
			ObjectAnimator alpha2 = ObjectAnimator.ofFloat(titleTextView, "alpha", 1, 0);
			ObjectAnimator alpha3 = ObjectAnimator.ofFloat(promptLayout, "alpha", 1, 0);

			AnimatorSet animSet = new AnimatorSet();
			animSet.setDuration(100);
			animSet.playTogether(alpha1, alpha2, alpha3);
			animSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animSet.addListener(new VerifyHideAnimatorListener(this));
			animSet.start();
		}
	}
	
	final void hideKeyboard()
	{
		// The isAdded check guards getActivity, which returns null once the fragment is detached.
		if (isAdded())
		{
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(codeEditText.getWindowToken(), 0);
		}
	}

	public void goToStep()
	{
		// Hides the keyboard before asking the host to scroll to page 1. The cast assumes the host
		// activity is StartActivity.
		hideKeyboard();
		((StartActivity) getActivity()).scrollToPage(1);
	}
	
	private void loadArguments()
	{
        manager = AppSession.getInstance();
        username = getArguments().getString("username");
        password = getArguments().getString("password");
        // isPhoneNumber is derived from the username rather than passed in, so a username in phone
        // form gets phone wording.
        isPhoneNumber = ValidationUtils.isPhone(username);
        isReset = getArguments().getBoolean("isReset");
	}
	
	public void setCredentials(String username, String password)
	{
		this.username = username;
		this.password = password;
		// The new credentials are used by later requests. The cleared code and restarted countdown
		// start the wait again, as after a fresh send.
		restartCountdown();
	}
	
	final void verifyCode()
	{
		// The analytics event is logged before any validation, so it also counts attempts that
		// fail the checks below.
		MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_FORGETPASSWORD_TEL-SUBMIT");
		
		hideKeyboard();
		String code = codeEditText.getText().toString();
		
		// The network is checked before the code, so an empty code while offline shows only the
		// network error.
		if (!NetworkUtils.isNetworkConnected())
			UiUtils.showToast(getActivity(), R.string.error_verify_network_unavailable);
		else if (code.isEmpty())
		{
			UiUtils.showToast(getActivity(), R.string.error_no_code);
			UiUtils.showKeyboard(getActivity(), codeEditText);
		}	
		else
		{
			// Progress 50 is set before the request is sent. VerifyLoginCallback receives this
			// fragment in order to update the button afterwards.
			signInButton.setProgress(50);
			submitVerification(code);
		}
	}
	
	final void requestCode()
	{
		// The loading dialog is shown before the request. CodeRequestCallback receives this
		// fragment to handle the result.
		LoadingDialog.show();
		new ResetVcodeRequest(username, true).execute(new CodeRequestCallback(this));	
	}
	
	private void submitVerification(String code)
	{
		// The code is sent together with the username and password from newInstance or the latest
		// setCredentials call.
		new ResetPasswordRequest(username, password, code).execute(new VerifyLoginCallback(this));	
	}
	
	final void requestSignUp()
	{
		// Sends a CommonRequest whose result goes to a SignInCallback holding this fragment.
		new CommonRequest().execute(new SignInCallback(this));
	}
	
	final void requestUserInfo()
	{
		// Sends a NotificationRegisterRequest, passing null where the other requests pass a
		// callback.
		new NotificationRegisterRequest().execute(null);
	}
}
