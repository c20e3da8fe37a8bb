/*
 * Runs the first start page. The user types a username, and the next button validates it locally
 * before sending a RegisterUserRequest; other entries start a third-party authorization, a reset
 * request or a sign-up dialog. The view is inflated once and kept, and settings, listeners and the
 * prefilled username are set up on the first onResume only. Request replies and view events go to
 * listener classes in this package that are built with this fragment, which is why fields and the
 * final helpers are package-visible. Moving to other pages goes through StartActivity's show*
 * methods.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.request.general.CommonRequest;
import app.api.request.LoginRequest;
import app.api.request.OauthRequest;
import app.api.request.RegisterUserRequest;
import app.api.request.WeixinRegisterRequest;

import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.NetworkUtils;
import classes.utils.ShareUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.LoadingDialog;
import classes.widget.OvershootPiecewiseInterpolator;
import classes.widget.PiecewiseBounceInterpolator;
import classes.widget.ProgressButton;
import classes.widget.SelectionChangeListener;
import classes.widget.dialogFragment.SignUpDialogFragment;
import classes.widget.dialogFragment.SignUpDialogListener;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import java.util.ArrayList;

public class UsernameFragment extends Fragment implements SignUpDialogListener {

    private View rootView;

	@Bind(R.id.spinner_start_url)
	Spinner urlSpinner;
	@Bind(R.id.imgView_start_logo)
	ImageView logoImageView;

	@Bind(R.id.editText_start_email)
	ClearEditText usernameEditText;
	@Bind(R.id.btn_start_next)
	ProgressButton nextButton;

	@Bind(R.id.layout_start_error)
	LinearLayout errorLayout;
	@Bind(R.id.textView_start_error)
	TextView errorTextView;

	/**
	 * These are built lazily on first use and then reused. The next button ends them before hiding
	 * the error, so no scale animation is left running on the layout.
	 */
	AnimatorSet errorHideAnimator;
	AnimatorSet errorShowAnimator;
	private ObjectAnimator logoFadeIn, logoFadeOut;

	TextWatcher usernameWatcher;
	SelectionChangeListener selectionListener;

	AppSession appSettings;
	ArrayList<String> usernameHistory;

	String savedUsername;

	/**
	 * initialized guards the one-time setup in onResume. prefillDone and reformatting are set to
	 * true before text is set in code, and nothing in this class sets them back to false.
	 */
	private boolean initialized = false;
	boolean layoutChanged = false;
	boolean prefillDone = false;
	boolean reformatting = false;
	String lastUsername = "";

	/**
	 * The username may be null, for example when StartActivity's intent had no extra. It is kept
	 * in the arguments and applied on the first onResume.
	 */
	public static UsernameFragment newInstance(String username) {
		UsernameFragment usernameFragment = new UsernameFragment();
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		usernameFragment.setArguments(bundle);
		return usernameFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// the view is kept across recreations and only detached from its old parent
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_start_username, container, false);
			ButterKnife.bind(this, rootView);
		} else {
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if(parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}

	@Override
    public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("UsernameFragment");

		// Runs once per fragment instance. loadSettings comes first because initViews installs the
		// reset button, which uses appSettings.
		if (!initialized)
		{
			loadSettings();
			initViews();
			initialized = true;

			String username = getArguments().getString("username");

			// The flag is raised before setText, as reformatUsername also does, so the watcher
			// that initViews just added already sees it during this change.
			prefillDone = true;
			usernameEditText.setText(username);
	    }
    }

	@Override
    public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("UsernameFragment");
    }

	private void initViews()
	{
		// The initial selection is AppSession's server index, so position i in this array is read
		// as server index i.
		String[] testURLs = new String[]{"dev", "stage", "online", "yuqi", "qqy"};
		ArrayAdapter<String> urlAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_default, testURLs);
		urlAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		urlSpinner.setAdapter(urlAdapter);
		urlSpinner.setSelection(AppSession.getInstance().getServerIndex());
		urlSpinner.setOnItemSelectedListener(new UsernameLocaleSelectListener(this));

		RelativeLayout startLayout = (RelativeLayout) rootView.findViewById(R.id.layout_start_username);
		startLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				hideKeyboard();
			}
		});
		ViewTreeObserver vto = startLayout.getViewTreeObserver();
		// The listener receives this fragment and is called on every global layout pass of the
		// start layout.
		vto.addOnGlobalLayoutListener(new UsernameKeyboardLayoutListener(this));

		usernameWatcher = new UsernameAutoCompleteWatcher(this);
		selectionListener = new UsernameSelectionListener(this);

		usernameEditText.addTextChangedListener(usernameWatcher);
		usernameEditText.setOnSelectionChangedListener(selectionListener);
		usernameEditText.setExtraOnFocusChangeListener(new UsernameFocusListener(this));

		nextButton.setIndeterminateProgressMode(true);
		nextButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A positive progress means a check is already running (it is set to 50 below), so
				// repeated taps are ignored until the progress is reset.
				if (nextButton.getProgress() <= 0)
				{
					hideKeyboard();

					// The text is read before reformatUsername, which rewrites the same text with
					// the listeners detached, so the value checked below is unchanged.
					String username = usernameEditText.getText().toString();
					reformatUsername();
					// The checks run in order (connection, then empty, then format), and only the
					// first failure is reported.
					if (!NetworkUtils.isNetworkConnected())
					{
						UiUtils.showErrorToast(getActivity(), R.string.error_connection_failed);
					}
					else if (username.isEmpty())
					{
						showErrorMessage(R.string.error_email_empty);
					}
					else if (!ValidationUtils.isValidUsername(username))
					{
						showErrorMessage(R.string.error_email_invalid);
					}
					else
					{
						// With indeterminate mode on, a progress of 50 shows the busy state and
						// also blocks further taps through the guard above.
						nextButton.setProgress(50);

						// end() finishes a running animation at once and fires its end listeners
						// now, before the layout is made invisible below.
						if (errorShowAnimator != null && errorShowAnimator.isRunning())
						{
							errorShowAnimator.end();
						}
						if (errorHideAnimator != null && errorHideAnimator.isRunning())
						{
							errorHideAnimator.end();
						}
						if (errorLayout.getVisibility() == View.VISIBLE)
						{
							errorLayout.setVisibility(View.INVISIBLE);
						}

						requestUsernameCheck(username);
					}
				}
			}
		});

		LinearLayout wechatLayout = (LinearLayout) rootView.findViewById(R.id.layout_start_wechat);
		wechatLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				proceedWithNetworkCheck(true);
			}
		});

		LinearLayout resetLayout = (LinearLayout) rootView.findViewById(R.id.layout_start_reset);
		resetLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset mode is saved before the request starts, so the flag is already stored
				// when the callback runs.
				appSettings.setResetMode(true);
				appSettings.save();

				requestPasswordReset();
			}
		});

		TextView thirdAccountHintTextView = (TextView)rootView.findViewById(R.id.signUpText);
		thirdAccountHintTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				SignUpDialogFragment signUpDialogFragment = SignUpDialogFragment.newInstance();
				// This fragment implements SignUpDialogListener. Its three option methods at the
				// end of the class open phone sign-up, open the other sign-up mode, or start the
				// non-WeChat authorization.
				signUpDialogFragment.setTargetFragment(UsernameFragment.this, 29);
				signUpDialogFragment.show(getActivity());
			}
		});

		// The span style covers the whole text, from 0 to its length.
		SpannableString signUpClick = SpannableString.valueOf(thirdAccountHintTextView.getText());
		UiUtils.applySpanStyle(signUpClick, 0, signUpClick.length());
		thirdAccountHintTextView.setText(signUpClick);
	}

	final void showLogo()
	{
		if (logoFadeIn == null)
		{
			logoFadeIn = ObjectAnimator.ofFloat(logoImageView, "alpha", 0, 1).setDuration(300);
			logoFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
		}

		// Only a GONE logo is faded in; a visible or INVISIBLE logo is left as it is.
		if (logoImageView.getVisibility() == View.GONE)
		{
			logoImageView.setVisibility(View.VISIBLE);
			logoFadeIn.start();
		}
	}

	final void hideLogo()
	{
		if (logoFadeOut == null)
		{
			logoFadeOut = ObjectAnimator.ofFloat(logoImageView, "alpha", 1, 0).setDuration(300);
			logoFadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
			logoFadeOut.addListener(new UsernameLogoHideListener(this));
		}

		// Only a visible logo is faded out, and the end of the fade is handled by
		// UsernameLogoHideListener.
		if (logoImageView.getVisibility() == View.VISIBLE)
		{
			logoFadeOut.start();
		}
	}

	final void showErrorMessage(int resId)
	{
		if (errorShowAnimator == null)
		{
			ObjectAnimator errorShowAnimatorX = ObjectAnimator.ofFloat(errorLayout, "scaleX", 0, 1);
			errorShowAnimatorX.setInterpolator(new OvershootPiecewiseInterpolator());
			ObjectAnimator errorShowAnimatorY = ObjectAnimator.ofFloat(errorLayout, "scaleY", 0, 1);
			errorShowAnimatorY.setInterpolator(new OvershootPiecewiseInterpolator());

			errorShowAnimator = new AnimatorSet();
			errorShowAnimator.playTogether(errorShowAnimatorX, errorShowAnimatorY);
			errorShowAnimator.setDuration(300);
			errorShowAnimator.addListener(new UsernameErrorAnimListener(this));
		}

		// The layout is made visible before the start, so on every call it grows from scale 0 to 1
		// on both axes over 300 ms.
		errorTextView.setText(resId);
		errorLayout.setVisibility(View.VISIBLE);
		errorShowAnimator.start();
	}

	final void hideError()
	{
		if (errorHideAnimator == null)
		{
			ObjectAnimator errorHideAnimatorX = ObjectAnimator.ofFloat(errorLayout, "scaleX", 1, 0);
			errorHideAnimatorX.setInterpolator(new PiecewiseBounceInterpolator());
			ObjectAnimator errorHideAnimatorY = ObjectAnimator.ofFloat(errorLayout, "scaleY", 1, 0);
			errorHideAnimatorY.setInterpolator(new PiecewiseBounceInterpolator());

			errorHideAnimator = new AnimatorSet();
			errorHideAnimator.playTogether(errorHideAnimatorX, errorHideAnimatorY);
			errorHideAnimator.setDuration(300);
			errorHideAnimator.addListener(new UsernameErrorHideAnimListener(this));
		}

		// This shrinks the layout from scale 1 to 0 whatever its current visibility is, and the
		// end is handled by UsernameErrorHideAnimListener.
		errorHideAnimator.start();
	}

	// re-sets the text with the listeners detached so no auto-completion is triggered
	final void reformatUsername()
	{
		String username = usernameEditText.getText().toString();
		// An empty field is left untouched, so neither flag is raised.
		if (!username.isEmpty())
		{
			prefillDone = true;
			reformatting = true;
			usernameEditText.removeTextChangedListener(usernameWatcher);
			usernameEditText.clearOnSelectionChangedListener();
			usernameEditText.setText(username);
			// Puts the cursor at the end of the re-set text before the listeners are attached
			// again.
			usernameEditText.setSelection(username.length());
			usernameEditText.addTextChangedListener(usernameWatcher);
			usernameEditText.setOnSelectionChangedListener(selectionListener);
		}
	}

    public void hideKeyboard()
    {
        // StartActivity.onResume reaches this through hideUsernameKeyboard, where the fragment may
        // not yet be attached and getActivity() would be null.
        if (isAdded())
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(usernameEditText.getWindowToken(), 0);
        }
    }

	private void loadSettings()
	{
		appSettings = AppSession.getInstance();
		usernameHistory = DataManager.getInstance().getUsernameList();
	}

	private void proceedWithNetworkCheck(boolean isWeChat)
	{
		// isWeChat chooses both the flag given to UsernameCheckCallback and the toast shown when
		// offline. The WeChat row passes true, and onThirdOption passes false.
		if (NetworkUtils.isNetworkConnected())
		{
			ShareUtils.authorize(getActivity(), new UsernameCheckCallback(this, isWeChat));
		}
		else
		{
			int resId = isWeChat ? R.string.error_login_wechat_failed : R.string.error_login_qq_failed;
			UiUtils.showErrorToast(getActivity(), resId);
		}
	}

	final void requestUsernameCheck(final String username)
	{
		new RegisterUserRequest(username).execute(new UsernameCheckResponseCallback(this, username));
	}

	final void requestPasswordReset()
	{
		LoadingDialog.show();
		new OauthRequest().execute(new UsernameLoginCallback(this));
	}

	final void requestLogin(String token, String openId, String unionId, boolean isWeChat)
	{
		// runOnUiThread runs the dismiss runnable at once on the UI thread or posts it from any
		// other thread. The register request then sends the token and openId, while the callback
		// also receives unionId.
		getActivity().runOnUiThread(new UsernameDismissRunnable(this));
		new WeixinRegisterRequest(token, openId).execute(new UsernameRegisterCallback(this, isWeChat, token, openId, unionId));
	}

    public void requestRegistrationCode(String token, String openId, String unionId)
    {
        new LoginRequest(token, openId, unionId).execute(new UsernameCheckCallback2(this, unionId));
    }

	final void requestUserSetup()
	{
		new CommonRequest().apply(new LoginResponseCallback(this));
	}

    @Override
    public void onFirstOption()
    {
        // The first option opens the sign-up page in phone mode; the second option, below, opens
        // it in the other mode.
        MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_FORGETPASSWORD_TEL");
        ((StartActivity) getActivity()).showSignUpPage(true);
    }

    @Override
    public void onSecondOption()
    {
        MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_FORGETPASSWORD_MAIL");
        ((StartActivity) getActivity()).showSignUpPage(false);
    }

    @Override
    public void onThirdOption() {
        proceedWithNetworkCheck(false);
    }
}
