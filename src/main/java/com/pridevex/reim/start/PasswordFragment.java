/*
 * Shows the password step of sign-in: the account's avatar and nickname, a masked password field
 * with a visibility toggle, and a sign-in button. The view is inflated and bound once and then
 * reused. On the first onResume, readArguments fills in the user info and bindListeners wires the
 * widgets, with the initialized flag guarding this setup. Signing in checks the network and that
 * the password is not empty. It then marks the shared AppSession as logged in and saves it,
 * switches the button to a spinner, and sends a LoginRequest whose callback holds this fragment
 * and the username. updateUserInfo can run before or after setup, and values it sets are not
 * overwritten by the arguments.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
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

import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.ClearEditText;
import classes.widget.ProgressButton;

import com.umeng.analytics.MobclickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

import app.api.request.LoginRequest;
import app.request.general.CommonRequest;
import app.request.general.NotificationRegisterRequest;

public class PasswordFragment extends Fragment
{
    /**
     * Assigned by ButterKnife.bind in onCreateView from R.layout.fragment_password.
     */
    @Bind(R.id.backImageView) ImageView backImageView;
    @Bind(R.id.infoLayout) LinearLayout infoLayout;
    @Bind(R.id.avatarDraweeView) SimpleDraweeView avatarDraweeView;
    @Bind(R.id.nicknameTextView) TextView nicknameTextView;
    @Bind(R.id.passwordEditText) ClearEditText passwordEditText;
    @Bind(R.id.signInButton) ProgressButton signInButton;

    /**
     * Cached after the first inflate, so the bound fields and the listeners set on them survive
     * later onCreateView calls.
     */
    private View contentView;
    AppSession currentUser;

    /**
     * Keeps setup to one run per instance, and tells updateUserInfo whether the views can be
     * refreshed now.
     */
    private boolean initialized = false;
    /**
     * False means masked, which matches the transformation method set first in bindListeners.
     */
    boolean passwordVisible = false;
    boolean pending = false;

    /**
     * An empty string means not yet set. readArguments fills only empty values, and showUserInfo
     * leaves the avatar untouched while the path is empty.
     */
    private String avatarPath = "";
    private String nickname = "";

    /**
     * The values go into the arguments bundle under the keys readArguments reads. Nothing is shown
     * until the first onResume.
     */
    public static PasswordFragment newInstance(String avatarPath, String nickname)
    {
        PasswordFragment passwordFragment = new PasswordFragment();
        Bundle args = new Bundle();
        args.putString("avatarPath", avatarPath);
        args.putString("nickname", nickname);
        passwordFragment.setArguments(args);
        return passwordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The first call inflates and binds. Later calls return the same view so that no setup is
        // lost.
        if (contentView == null)
        {
            contentView = inflater.inflate(R.layout.fragment_password, container, false);
            ButterKnife.bind(this, contentView);

        }
        else
        {
            // Detach the cached view from its previous parent before reusing it
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null)
            {
                // Without this, the new container would be handed a view that still has a parent,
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
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("PasswordFragment");
        if (!initialized)
        {
            // Must come before bindListeners, which ends by calling showUserInfo with the values
            // read here.
            readArguments();
            bindListeners();
            initialized = true;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("PasswordFragment");
    }

    private void bindListeners()
    {
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goBack();
            }
        });

        // Tapping the background outside the input field dismisses the keyboard.
        RelativeLayout relativeLayout = (RelativeLayout) contentView.findViewById(R.id.relativeLayout);
        relativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
            }
        });

        ViewTreeObserver observer = relativeLayout.getViewTreeObserver();
        // Registered only once, because bindListeners runs only on the first resume.
        observer.addOnGlobalLayoutListener(new PasswordLayoutListener(this));

        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEditText.setOnKeyListener(new PasswordKeyListener(this));
        passwordEditText.setExtraOnFocusChangeListener(new PasswordFocusListener(this));

        final ImageView toggleImageView = (ImageView) contentView.findViewById(R.id.toggleImageView);
        toggleImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Switches both the masking and the icon, then flips the flag. A flag of false
                // after the click means the text is masked again.
                if (passwordVisible)
                {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    toggleImageView.setImageResource(R.drawable.ic_password_hidden);
                }
                else
                {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    toggleImageView.setImageResource(R.drawable.ic_password_visible);
                }
                passwordVisible = !passwordVisible;
                // Moves the cursor after the last character so that typing continues at the end
                // after the switch.
                Spannable text = passwordEditText.getText();
                Selection.setSelection(text, text.length());
            }
        });

        signInButton.setIndeterminateProgressMode(true);
        signInButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Progress 0 means idle. signIn sets it to 50, so further taps are ignored while
                // that state lasts.
                if (signInButton.getProgress() == 0)
                {
                    hideKeyboard();
                    signIn();
                }
            }
        });

        TextView resetTextView = (TextView) contentView.findViewById(R.id.resetTextView);
        resetTextView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The event is logged whether or not the network is available.
                MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_FORGETPASSWORD");
                if (NetworkUtils.isNetworkAvailable())
                {
                    ((StartActivity)getActivity()).showSetPasswordPage(null, true);
                }
                else
                {
                    UiUtils.showToast(getActivity(), R.string.error_send_email_offline);
                }
            }
        });

        // Shows the values readArguments has just filled in.
        showUserInfo();
    }

    private void showUserInfo()
    {
        // With an empty path, whatever image the view already holds stays in place.
        if (!avatarPath.isEmpty())
        {
            avatarDraweeView.setImageURI(Uri.parse(avatarPath));
        }
        nicknameTextView.setText(nickname);
    }

    final void fadeInBackButton()
    {
        // Runs only from GONE, so repeated calls do not restart the 300 ms fade. The views are
        // made visible first so that the alpha animation can be seen.
        if (backImageView.getVisibility() == View.GONE)
        {
            backImageView.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(backImageView, "alpha", 0.0f, 1.0f);
            ObjectAnimator infoAnimator = ObjectAnimator.ofFloat(infoLayout, "alpha", 0.0f, 1.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.playTogether(buttonAnimator, infoAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }
    }

    final void fadeOutBackButton()
    {
        // Fades over 100 ms but does not change visibility itself. The attached
        // PasswordAnimatorListener receives the animation's events.
        if (backImageView.getVisibility() == View.VISIBLE)
        {
            ObjectAnimator buttonAnimator = ObjectAnimator.ofFloat(backImageView, "alpha", 1.0f, 0.0f);
            ObjectAnimator infoAnimator = ObjectAnimator.ofFloat(infoLayout, "alpha", 1.0f, 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.playTogether(buttonAnimator, infoAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new PasswordAnimatorListener(this));
            animatorSet.start();
        }
    }

    final void hideKeyboard()
    {
        // Once the fragment is detached, getActivity can be null, so the keyboard is hidden only
        // while the fragment is added.
        if (isAdded())
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
        }
    }

    public void goBack()
    {
        // Hides the keyboard before asking StartActivity to switch back to the username page.
        hideKeyboard();
        ((StartActivity)getActivity()).showUsernamePage();
    }

    private void readArguments()
    {
        currentUser = AppSession.getInstance();
        // Only empty values are filled. For example, if updateUserInfo set the nickname to "x"
        // before the first resume, the nickname argument is ignored, but an empty avatarPath still
        // takes the argument's value.
        if (avatarPath.isEmpty())
        {
            avatarPath = getArguments().getString("avatarPath", "");
        }
        if (nickname.isEmpty())
        {
            nickname = getArguments().getString("nickname", "");
        }
    }

    /**
     * Before setup, the values are only stored, and bindListeners shows them later. After setup,
     * they are shown at once.
     */
    public void updateUserInfo(String avatarPath, String nickname)
    {
        this.avatarPath = avatarPath;
        this.nickname = nickname;
        if (initialized)
        {
            showUserInfo();
        }
    }

    final void signIn()
    {
        MobclickAgent.onEvent(getActivity(), "UMENG_LOGIN");
        hideKeyboard();

        String username = ((StartActivity)getActivity()).getUsername();
        String password = passwordEditText.getText().toString();

        // Checks are made in order and only the first failure is reported: the network is checked
        // before the password, and nothing is sent on failure.
        if (!NetworkUtils.isNetworkAvailable())
        {
            UiUtils.showToast(getActivity(), R.string.error_network_unavailable);
        }
        else if (password.isEmpty())
        {
            UiUtils.showToast(getActivity(), R.string.error_password_empty);
            UiUtils.focusView(getActivity(), passwordEditText);
        }
        else
        {
            // The session is marked logged in and saved before the login request is sent, using
            // the username from StartActivity and login type -1.
            AppSession session = AppSession.getInstance();
            session.setUsername(username);
            session.setLoginType(-1);
            session.setLoggedIn(true);
            session.save();

            // With indeterminate mode on, 50 shows the spinner and also blocks the click handler's
            // check for progress 0.
            signInButton.setProgress(50);
            login(username, password);
        }
    }

    private void login(String username, String password)
    {
        // The callback gets this fragment and the username, but not the password.
        new LoginRequest(username, password).execute(new SignInCallback2(this, username));
    }

    /**
     * Sends a CommonRequest whose response goes to a PasswordSignInCallback holding this fragment.
     */
    final void refreshData()
    {
        (new CommonRequest()).execute(new PasswordSignInCallback(this));
    }

    final void syncData()
    {
        // Sends the request with no callback object.
        new NotificationRegisterRequest().execute(null);
    }
}
