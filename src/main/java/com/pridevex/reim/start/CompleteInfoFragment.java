/*
 * Runs the last step of a sign-up flow: it collects company, name, position and an email or phone
 * number, checks them locally, then starts the network requests through callbacks. Arguments from
 * newInstance are read once, on the first resume. After that, setSignUpInfo can replace the
 * credentials and reset the form when they change. signUpType chooses the contact hint and input
 * type, which validation the contact field gets, which RegisterCompanyRequest constructor is used
 * and which page goBack scrolls to. The header and error animations, keyboard hiding and network
 * steps are package-visible, and every helper listener and callback is constructed with this
 * fragment.
 */
package com.pridevex.reim.start;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.api.request.CompanySignupRequest;
import app.api.request.RegisterCompanyRequest;
import app.request.general.CommonRequest;
import app.request.general.NotificationRegisterRequest;
import classes.utils.AppSession;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.ClearEditText;
import classes.widget.OvershootPiecewiseInterpolator;
import classes.widget.PiecewiseBounceInterpolator;
import classes.widget.ProgressButton;
import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class CompleteInfoFragment extends Fragment
{
    @Bind(R.id.titleTextView) TextView titleTextView;

    @Bind(R.id.backImageView) ImageView backImageView;
    @Bind(R.id.promptImageView) ImageView promptImageView;

    @Bind(R.id.errorLayout) LinearLayout errorLayout;

    @Bind(R.id.companyEditText) ClearEditText companyEditText;
    @Bind(R.id.nameEditText) ClearEditText nameEditText;
    @Bind(R.id.positionEditText) ClearEditText positionEditText;
    @Bind(R.id.contactEditText) ClearEditText contactEditText;
    @Bind(R.id.signUpButton) ProgressButton signUpButton;

    @Bind(R.id.signUpImageView) ImageView signUpImageView;
    @Bind(R.id.signUpTextView) TextView signUpTextView;

    AppSession preferenceManager;

    /**
     * username, code and password hold the values for types 0 and 1, while accessToken, openID and
     * unionID hold the type-2 values. readArguments fills all six, using empty strings for
     * whichever trio newInstance did not store.
     */
    String username;
    private String code;
    private String password;

    private String accessToken;
    private String openID;
    String unionID;

    /**
     * Guards onResume so that arguments are read and listeners attached only on the first resume.
     * Later resumes keep whatever setSignUpInfo has set since then.
     */
    private boolean initialized = false;
    boolean submitted = false;

    /**
     * Both are built lazily on the first showError or hideError and reused afterwards, so each
     * listener is attached only once.
     */
    AnimatorSet errorShowAnimator;
    AnimatorSet errorHideAnimator;

    // 0: email, 1: phone, 2: access token / open ID / union ID
    int signUpType;

    /**
     * For type 2 the three parameters are stored under the token keys instead of the credential
     * keys. For example, newInstance("t","o","u",2) yields accessToken "t", openID "o" and unionID
     * "u", and readArguments later sets username, code and password to empty strings.
     */
    public static CompleteInfoFragment newInstance(String username, String code, String password, int type)
    {
        CompleteInfoFragment fragment = new CompleteInfoFragment();
        Bundle args = new Bundle();
        if (type == 2)
        {
            args.putString("accessToken", username);
            args.putString("openID", code);
            args.putString("unionID", password);
        }
        else
        {
            args.putString("username", username);
            args.putString("code", code);
            args.putString("password", password);
        }
        args.putInt("signUpType", type);
        fragment.setArguments(args);
        return fragment;
    }

    public CompleteInfoFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView survives view destruction, so inflation and binding happen only once. On later
        // calls the same view is detached from its old parent, because Android refuses to add a
        // view that already has a parent.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_complete_info, container, false);
            ButterKnife.bind(this, rootView);
        }
        else
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Page timing starts on every resume and ends in onPause, so each visible interval is
        // reported under the same page name.
        MobclickAgent.onPageStart("SignUpFragment");
        // Running this in onResume means both the arguments and the bound views are available. The
        // flag stops the original arguments from overwriting values that setSignUpInfo set later.
        if (!initialized)
        {
            readArguments();
            initListeners();
            initialized = true;
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("SignUpFragment");
    }

    private void initListeners()
    {
        backImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goBack();
            }
        });

        // rootLayout has no bound field, so it is looked up directly. Tapping the background
        // dismisses the keyboard, and the global layout listener is called on every layout pass of
        // this tree.
        RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(R.id.rootLayout);
        rootLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
            }
        });
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

        // Each of the four edit texts gets its own key listener and extra focus listener, each
        // constructed with this fragment.
        companyEditText.setOnKeyListener(new NameKeyListener(this));
        companyEditText.setExtraOnFocusChangeListener(new CompanyFocusListener(this));

        nameEditText.setOnKeyListener(new PositionKeyListener(this));
        nameEditText.setExtraOnFocusChangeListener(new PositionFocusListener(this));

        positionEditText.setOnKeyListener(new ContactKeyListener(this));
        positionEditText.setExtraOnFocusChangeListener(new ContactFocusListener(this));

        contactEditText.setOnKeyListener(new CompleteInfoKeyListener(this));
        contactEditText.setExtraOnFocusChangeListener(new CompleteInfoFocusListener(this));

        // Indeterminate mode is set before any setProgress call, including the value 50 set when
        // validation passes in attemptSignUp.
        signUpButton.setIndeterminateProgressMode(true);
        signUpButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                attemptSignUp();
            }
        });
        // Passes false, so the first setup applies only the type-specific icon, prompt and contact
        // input settings and clears no fields.
        refreshViews(false);
    }

    /**
     * Any signUpType other than 0 or 1 is handled as type 2. Types 1 and 2 share the phone hint
     * and numeric input and differ only in icon and prompt text. When clearContents is true the
     * error layout is also hidden, so a reset form shows no stale error.
     */
    final void refreshViews(boolean clearContents)
    {
        if (signUpType == 0)
        {
            signUpImageView.setImageResource(R.drawable.icon_sign_up);
            signUpTextView.setText(R.string.prompt_sign_up);

            contactEditText.setHint(R.string.hint_email);
            contactEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        else if (signUpType == 1)
        {
            signUpImageView.setImageResource(R.drawable.icon_sign_up_phone);
            signUpTextView.setText(R.string.prompt_sign_up_phone);

            contactEditText.setHint(R.string.hint_phone);
            contactEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else
        {
            signUpImageView.setImageResource(R.drawable.icon_sign_up_wechat);
            signUpTextView.setText(R.string.prompt_sign_up_wechat);

            contactEditText.setHint(R.string.hint_phone);
            contactEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (clearContents)
        {
            errorLayout.setVisibility(View.INVISIBLE);
            companyEditText.getText().clear();
            nameEditText.getText().clear();
            positionEditText.getText().clear();
            contactEditText.getText().clear();
        }
    }

    final void showHeader()
    {
        // Acts only when the header is GONE, so repeated calls do not restart the fade. The views
        // are made visible first, because an alpha animation alone cannot reveal a GONE view.
        if (backImageView.getVisibility() == View.GONE)
        {
            backImageView.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
            promptImageView.setVisibility(View.VISIBLE);
            ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backImageView, "alpha", 0, 1);
            ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleTextView, "alpha", 0, 1);
            ObjectAnimator promptAnimator = ObjectAnimator.ofFloat(promptImageView, "alpha", 0, 1);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.playTogether(backAnimator, titleAnimator, promptAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        }
    }

    final void hideHeader()
    {
        // Fades the three header views out over 300 ms, but only if they are currently visible.
        // Visibility itself is not changed here; the attached listener receives the animation's
        // lifecycle callbacks.
        if (backImageView.getVisibility() == View.VISIBLE)
        {
            ObjectAnimator backAnimator = ObjectAnimator.ofFloat(backImageView, "alpha", 1, 0);
            ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleTextView, "alpha", 1, 0);
            ObjectAnimator promptAnimator = ObjectAnimator.ofFloat(promptImageView, "alpha", 1, 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            animatorSet.playTogether(backAnimator, titleAnimator, promptAnimator);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new CompleteInfoAnimListener(this));
            animatorSet.start();
        }
    }

    final void showError()
    {
        // Both axes scale from 0 to 1 together over 300 ms.
        if (errorShowAnimator == null)
        {
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(errorLayout, "scaleX", 0, 1);
            scaleXAnimator.setInterpolator(new OvershootPiecewiseInterpolator());
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(errorLayout, "scaleY", 0, 1);
            scaleYAnimator.setInterpolator(new OvershootPiecewiseInterpolator());

            errorShowAnimator = new AnimatorSet();
            errorShowAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            errorShowAnimator.setDuration(300);
            errorShowAnimator.addListener(new ErrorLayoutAnimatorListener(this));
        }
        // The layout is made visible before the animation starts, because scaling an invisible
        // view would show nothing. hideError does not change visibility itself.
        errorLayout.setVisibility(View.VISIBLE);
        errorShowAnimator.start();
    }

    final void hideError()
    {
        if (errorHideAnimator == null)
        {
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(errorLayout, "scaleX", 1, 0);
            scaleXAnimator.setInterpolator(new PiecewiseBounceInterpolator());
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(errorLayout, "scaleY", 1, 0);
            scaleYAnimator.setInterpolator(new PiecewiseBounceInterpolator());

            errorHideAnimator = new AnimatorSet();
            errorHideAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            errorHideAnimator.setDuration(300);
            errorHideAnimator.addListener(new ErrorLayoutHideListener(this));
        }
        errorHideAnimator.start();
    }

    /**
     * isAdded guards getActivity, which returns null while the fragment is detached. The keyboard
     * is then dismissed against the window token of each of the four fields.
     */
    final void hideKeyboard()
    {
        if (isAdded())
        {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(companyEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(nameEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(positionEditText.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(contactEditText.getWindowToken(), 0);
        }
    }

    public void goBack()
    {
        hideKeyboard();
        // Type 2 returns to page 0, and types 0 and 1 return to page 1. The cast requires the host
        // activity to be a StartActivity.
        int index = signUpType == 2 ? 0 : 1;
        ((StartActivity) getActivity()).scrollToPage(index);
    }

    /**
     * Reads the current resources on each call and returns the display height in pixels as a
     * float.
     */
    public float getScreenHeight()
    {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public float getScreenWidth()
    {
        return getResources().getDisplayMetrics().widthPixels;
    }

    private void readArguments()
    {
        preferenceManager = AppSession.getInstance();

        username = getArguments().getString("username", "");
        code = getArguments().getString("code", "");
        password = getArguments().getString("password", "");

        accessToken = getArguments().getString("accessToken", "");
        openID = getArguments().getString("openID", "");
        unionID = getArguments().getString("unionID", "");

        signUpType = getArguments().getInt("signUpType");
    }

    /**
     * signUpType is stored first so that refreshViews uses the new type. The new values are
     * compared against the stored trio for that type. For example, passing the same token triple
     * again gives differentInfo false, so the typed fields are kept, while any changed value
     * clears them. The compared fields must be non-null, which readArguments provides through its
     * empty-string defaults.
     */
    public void setSignUpInfo(String username, String code, String password, int signUpType)
    {
        this.signUpType = signUpType;
        if (signUpType == 2)
        {
            boolean differentInfo = !accessToken.equals(username) || !openID.equals(code) || !unionID.equals(password);
            accessToken = username;
            openID = code;
            unionID = password;
            refreshViews(differentInfo);
        }
        else
        {
            boolean differentInfo = !this.username.equals(username) || !this.code.equals(code) || !this.password.equals(password);
            this.username = username;
            this.code = code;
            this.password = password;
            refreshViews(differentInfo);
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported, with a toast and focus
     * on the offending field. For example, with the network up and company empty, the name,
     * position and contact checks are skipped. Phone validation applies to both type 1 and type 2.
     */
    final void attemptSignUp()
    {
        MobclickAgent.onEvent(getActivity(), "UMENG_REGIST_TEL-SUBMIT");

        hideKeyboard();

        String company = companyEditText.getText().toString();
        String name = nameEditText.getText().toString();
        String position = positionEditText.getText().toString();
        String phoneOrEmail = contactEditText.getText().toString();

        if (!NetworkUtils.isNetworkAvailable())
        {
            UiUtils.showToast(getActivity(), R.string.error_no_network);
        }
        else if (company.isEmpty())
        {
            UiUtils.showToast(getActivity(), R.string.error_enter_user_company);
            UiUtils.focusView(getActivity(), companyEditText);
        }
        else if (name.isEmpty())
        {
            UiUtils.showToast(getActivity(), R.string.error_enter_name);
            UiUtils.focusView(getActivity(), nameEditText);
        }
        else if (position.isEmpty())
        {
            UiUtils.showToast(getActivity(), R.string.error_enter_user_position);
            UiUtils.focusView(getActivity(), positionEditText);
        }
        else if (phoneOrEmail.isEmpty())
        {
            // An empty contact field reports the email message only for type 0; types 1 and 2 get
            // the phone message.
            int error = signUpType == 0 ? R.string.error_enter_email : R.string.error_enter_phone;
            UiUtils.showToast(getActivity(), error);
            UiUtils.focusView(getActivity(), contactEditText);
        }
        else if (signUpType == 0 && !ValidationUtils.isValidEmail(phoneOrEmail))
        {
            UiUtils.showToast(getActivity(), R.string.error_invalid_email);
            UiUtils.focusView(getActivity(), contactEditText);
        }
        else if (signUpType != 0 && !ValidationUtils.isValidPhone(phoneOrEmail))
        {
            UiUtils.showToast(getActivity(), R.string.error_invalid_phone);
            UiUtils.focusView(getActivity(), contactEditText);
        }
        else
        {
            // On success the button is given progress 50 and the company check starts with submit
            // true. No registration is sent directly from here.
            signUpButton.setProgress(50);
            checkContact(company, true);
        }
    }

    /**
     * The callback is constructed with this fragment, submit and company, so it holds everything
     * it needs once the company check answers.
     */
    final void checkContact(final String company, final boolean submit)
    {
        CompanySignupRequest request = new CompanySignupRequest(company);
        request.execute(new CompleteInfoCallback(this, submit, company));
    }

    final void requestSignUp(String company, String name, String position, String phoneOrEmail)
    {
        RegisterCompanyRequest request;
        // Types 0 and 1 pass the same seven values but swap the first two. The typed contact goes
        // first for email and second for phone, and the stored username fills the other slot. Type
        // 2 uses the six-argument form with accessToken and openID and passes no code or password.
        if (signUpType == 0)
        {
            request = new RegisterCompanyRequest(phoneOrEmail, username, code, password, company, name, position);
        }
        else if (signUpType == 1)
        {
            request = new RegisterCompanyRequest(username, phoneOrEmail, code, password, company, name, position);
        }
        else
        {
            request = new RegisterCompanyRequest(accessToken, openID, company, name, position, phoneOrEmail);
        }
        request.execute(new ProfileSaveCallback(this));
    }

    final void loadInfo()
    {
        // Unlike the register and company requests, this one is started with apply, and its
        // callback is built with this fragment.
        CommonRequest request = new CommonRequest();
        request.apply(new SignUpCallback(this));
    }

    final void syncData()
    {
        NotificationRegisterRequest request = new NotificationRegisterRequest();
        // Passes null in place of a callback, so nothing here handles the result.
        request.apply(null);
    }

    /**
     * Kept across view recreation so that onCreateView can reuse the same inflated tree and its
     * bindings.
     */
    private View rootView;
}
