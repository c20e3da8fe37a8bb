/*
 * Collects a new password twice, for either registration or a password reset as chosen by the
 * isReset argument. Like the password step, the view is inflated once and reused, and the first
 * onResume reads the arguments and then runs initViews under the initialized guard. initViews
 * wires the listeners, shows a phone or email tip based on the username, and sets the title and
 * action text for the mode. submitNewPassword validates the two fields, stopping at the first
 * problem with a toast and focus. On success it shows a spinner and sends a ResetVcodeRequest for
 * the username, with the new password carried in SetPasswordCallback. goBack returns to the
 * password page in reset mode or to page 0 otherwise.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.ProgressButton;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

import app.api.request.ResetVcodeRequest;

public class SetPasswordFragment extends Fragment
{
    /**
     * Assigned by ButterKnife.bind in onCreateView from R.layout.fragment_set_password.
     */
    @Bind(R.id.backImageView) ImageView backImageView;
    @Bind(R.id.titleTextView) TextView titleTextView;
    @Bind(R.id.promptLayout) LinearLayout promptLayout;
    @Bind(R.id.newPasswordEditText) ClearEditText newPasswordEditText;
    @Bind(R.id.confirmPasswordEditText) ClearEditText confirmPasswordEditText;
    @Bind(R.id.nextButton) ProgressButton nextButton;

    /**
     * Cached after the first inflate, so the bindings and listeners persist across onCreateView
     * calls.
     */
    private View contentView;
    /**
     * Read from the arguments. It picks the tip icon and text, is passed to password validation,
     * and goes into the request.
     */
    private String username;
    /**
     * True selects the reset title, hides the hints and sends goBack to the password page. False
     * selects the registration texts.
     */
    boolean resetMode;

    /**
     * Ensures readArguments and initViews run only on the first resume of this instance.
     */
    private boolean initialized = false;
    boolean pending = false;
    /**
     * One flag covers both fields, which the toggle always switches together.
     */
    boolean passwordVisible = false;

    /**
     * Stores the values under the keys that readArguments reads on the first resume.
     */
    public static SetPasswordFragment newInstance(String username, boolean isReset)
    {
        SetPasswordFragment fragment = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putString("username", username);
        args.putBoolean("isReset", isReset);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The first call inflates and binds. Later calls reuse the cached view.
        if (contentView == null)
        {
            contentView = inflater.inflate(R.layout.fragment_set_password, container, false);
            ButterKnife.bind(this, contentView);
        }
        else
        {
            // Detach the cached view from its previous parent before reusing it
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
            {
                // Without this, the new container would receive a view that still has a parent,
                // and adding it would throw.
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This page name is used in both registration and reset mode, paired with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart("ResetPasswordFragment");
        if (!initialized)
        {
            // Must come before initViews, which reads username and resetMode.
            readArguments();
            initViews();
            initialized = true;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ResetPasswordFragment");
    }

    private void initViews()
    {
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goBack();
            }
        });

        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayout);
        relativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hideKeyboard();
            }
        });
        ViewTreeObserver observer = relativeLayout.getViewTreeObserver();
        // Registered once, since initViews runs only on the first resume.
        observer.addOnGlobalLayoutListener(new SetPasswordLayoutListener(this));

        final TextView hintTextView = (TextView) contentView.findViewById(R.id.hintTextView);
        final TextView subHintTextView = (TextView) contentView.findViewById(R.id.subHintTextView);
        final TextView actionTextView = (TextView) contentView.findViewById(R.id.actionTextView);
        final ImageView iconImageView = (ImageView) contentView.findViewById(R.id.iconImageView);
        final TextView tipTextView = (TextView) contentView.findViewById(R.id.tipTextView);

        // Both fields start masked, which matches passwordVisible being false.
        newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPasswordEditText.setOnKeyListener(new SetPasswordHideKeyboardListener(this));
        newPasswordEditText.setExtraOnFocusChangeListener(new SetPasswordConfirmFocusListener(this));

        confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPasswordEditText.setOnKeyListener(new SetPasswordSubmitKeyListener(this));
        confirmPasswordEditText.setExtraOnFocusChangeListener(new SetPasswordFocusListener(this));

        final ImageView toggleImageView = (ImageView) contentView.findViewById(R.id.toggleImageView);
        toggleImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Switches the masking of both fields and the icon together, then flips the shared
                // flag.
                if (passwordVisible)
                {
                    newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    toggleImageView.setImageResource(R.drawable.ic_password_hidden);
                }
                else
                {
                    newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    toggleImageView.setImageResource(R.drawable.ic_password_visible);
                }
                passwordVisible = !passwordVisible;
                // Moves each field's cursor after its last character so that typing continues at
                // the end.
                Spannable text = newPasswordEditText.getText();
                Selection.setSelection(text, text.length());
                text = confirmPasswordEditText.getText();
                Selection.setSelection(text, text.length());
            }
        });

        // The spinner is shown when submitNewPassword sets progress to 50.
        nextButton.setIndeterminateProgressMode(true);
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submitNewPassword();
            }
        });

        // The tip shows a phone icon and text when the username passes isPhoneNumber, and email
        // otherwise.
        if (ValidationUtils.isPhoneNumber(username))
        {
            iconImageView.setImageResource(R.drawable.ic_phone);
            tipTextView.setText(R.string.tip_verification_code_phone);
        }
        else
        {
            iconImageView.setImageResource(R.drawable.ic_email);
            tipTextView.setText(R.string.tip_verification_code_email);
        }

        // In reset mode the two hint lines are hidden. In registration mode they keep their layout
        // visibility.
        if (resetMode)
        {
            titleTextView.setText(R.string.reset_password);
            hintTextView.setVisibility(View.GONE);
            subHintTextView.setVisibility(View.GONE);
            actionTextView.setText(R.string.tip_next);
        }
        else
        {
            titleTextView.setText(R.string.register);
            actionTextView.setText(R.string.finish);
        }
    }

    /**
     * Empties both fields but leaves the visibility toggle as it is.
     */
    public void clearInputs()
    {
        newPasswordEditText.getText().clear();
        confirmPasswordEditText.getText().clear();
    }

    final void fadeInViews()
    {
        // Runs only from GONE, so repeated calls do not restart the fade. The views are made
        // visible before their alpha goes from 0 to 1 over 100 ms.
        if (backImageView.getVisibility() == View.GONE)
        {
            backImageView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            promptLayout.setVisibility(View.VISIBLE);
            ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(backImageView, "alpha", 0.0f, 1.0f);
            ObjectAnimator descriptionAnimator = ObjectAnimator.ofFloat(titleTextView, "alpha", 0.0f, 1.0f);
            ObjectAnimator promptAnimator = ObjectAnimator.ofFloat(promptLayout, "alpha", 0.0f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.playTogether(buttonAnimator, descriptionAnimator, promptAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }
    }

    final void fadeOutViews()
    {
        // Fades the same three views out over 100 ms without changing their visibility.
        // SetPasswordAnimatorListener receives the animation's events.
        if (backImageView.getVisibility() == View.VISIBLE)
        {
            ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(backImageView, "alpha", 1.0f, 0.0f);
            ObjectAnimator descriptionAnimator = ObjectAnimator.ofFloat(titleTextView, "alpha", 1.0f, 0.0f);
            ObjectAnimator promptAnimator = ObjectAnimator.ofFloat(promptLayout, "alpha", 1.0f, 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.playTogether(buttonAnimator, descriptionAnimator, promptAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new SetPasswordAnimatorListener(this));
            animatorSet.start();
        }
    }

    final void hideKeyboard()
    {
        // Acts only while the fragment is added, since getActivity can otherwise be null. The
        // keyboard is hidden for both fields' window tokens.
        if (isAdded())
        {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(newPasswordEditText.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(confirmPasswordEditText.getWindowToken(), 0);
        }
    }

    public void goBack()
    {
        hideKeyboard();
        // Reset mode goes back to the password page, and registration goes to page 0.
        if (resetMode)
        {
            ((StartActivity)getActivity()).showPasswordPage();
        }
        else
        {
            ((StartActivity)getActivity()).scrollToPage(0);
        }
    }

    private void readArguments()
    {
        // getString is called without a default, so a missing key leaves username null.
        username = getArguments().getString("username");
        resetMode = getArguments().getBoolean("isReset");
    }

    final void submitNewPassword()
    {
        MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_FORGETPASSWORD-NEWPASSWORD");
        hideKeyboard();

        String newPassword = newPasswordEditText.getText().toString();
        String confirmPassword = confirmPasswordEditText.getText().toString();

        // The checks run in order and the first failure wins. For example, "abc" against "abd"
        // reports that the passwords differ, not that they are short. "abc1234" in both fields has
        // 7 characters and fails the length check. "abc12345" passes the length check and leaves
        // the decision to isPasswordValid.
        if (!NetworkUtils.isNetworkAvailable())
        {
            UiUtils.showToast(getActivity(), R.string.error_network_unavailable);
        }
        else if (newPassword.isEmpty())
        {
            UiUtils.showToast(getActivity(), R.string.error_password_empty);
            UiUtils.focusView(getActivity(), newPasswordEditText);
        }
        else if (confirmPassword.isEmpty())
        {
            UiUtils.showToast(getActivity(), R.string.error_confirm_password_empty);
            UiUtils.focusView(getActivity(), confirmPasswordEditText);
        }
        else if (!newPassword.equals(confirmPassword))
        {
            UiUtils.showToast(getActivity(), R.string.error_password_different);
            UiUtils.focusView(getActivity(), confirmPasswordEditText);
        }
        else if (newPassword.length() < 8)
        {
            UiUtils.showToast(getActivity(), R.string.error_new_password_short);
            UiUtils.focusView(getActivity(), newPasswordEditText);
        }
        else if (!ValidationUtils.isPasswordValid(username, newPassword))
        {
            UiUtils.showToast(getActivity(), R.string.error_new_password_invalid);
            UiUtils.focusView(getActivity(), newPasswordEditText);
        }
        else
        {
            // 50 with indeterminate mode shows the spinner while the request runs.
            nextButton.setProgress(50);
            resetPassword(newPassword);
        }
    }

    private void resetPassword(String newPassword)
    {
        // The request is built from the username and true only. The new password travels in
        // SetPasswordCallback along with this fragment.
        new ResetVcodeRequest(username, true).execute(new SetPasswordCallback(this, newPassword));
    }
}
