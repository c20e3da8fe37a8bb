/*
 * Runs the sign-in and sign-up flow as a three-slot pager in front of a wide background image that
 * slides as the page changes. Slot 0 holds the UsernameFragment built in initViews. The show*
 * methods and updateCredentials put a matching fragment into slot 1 or 2, reusing it when the type
 * already fits, then refresh the adapter and call scrollToPage, which moves the pager and animates
 * the background and cover together. The username, password and hint fields carry values between
 * those pages, and the back key is routed to the fragment on the current page.
 */
package com.pridevex.reim.start;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.HorizontalScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.adapter.StartFragmentPagerAdapter;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import classes.widget.StartViewPager;

import com.umeng.analytics.MobclickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends FragmentActivity
{
    @Bind(R.id.viewPager_start)
	StartViewPager startViewPager;

    /**
     * The same list is handed to the adapter in initViews, and every type check below reads it.
     * Slot 0 is never replaced in this class, which hideUsernameKeyboard relies on for its cast.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private StartFragmentPagerAdapter pagerAdapter;

    @Bind(R.id.startBackground)
    SimpleDraweeView backgroundDraweeView;
    @Bind(R.id.startCover)
    SimpleDraweeView coverDraweeView;
    @Bind(R.id.startShadow)
    SimpleDraweeView shadowDraweeView;

    /**
     * These start empty rather than null, so the first PasswordFragment gets empty strings.
     * username is then overwritten from the intent, and getStringExtra returns null when the extra
     * is absent.
     */
    private String username = "", password = "", hint = "";
	/**
	 * With a starting value of zero, the first back press on page 0 always shows the toast,
	 * because the clock is far past 2000 ms.
	 */
	private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
        // This is called with this activity on every resume, before any page can show the loading
        // dialog.
        LoadingDialog.createDialog(this);
        // The pager is already set up in onCreate when this runs; hideUsernameKeyboard only acts
        // while page 0 is showing.
        hideUsernameKeyboard();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
        boolean handled;
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Only page 0 can quit the app. For example, a press at t shows the toast, a press at
            // t+1500 ms quits, and a press at t+2500 ms toasts again and restarts the two-second
            // window.
            if(startViewPager.getCurrentItem() == 0)
            {
                // a second back press within two seconds quits the app
                if (System.currentTimeMillis() - lastBackPressTime > 2000)
                {
                    UiUtils.showToast(this, R.string.toast_quit);
                    lastBackPressTime = System.currentTimeMillis();
                }
                else
                {
                    finish();
                    DataManager.getInstance().close();
                    // killProcess ends the whole app right after finish, which is why DataManager
                    // is closed first.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
            else
            {
                // On any other page, the fragment there steps back by itself. A type not listed
                // here, such as UsernameFragment2 in slot 1, gets no call, yet the key is still
                // reported as handled.
                Fragment fragment = pagerAdapter.getItem(startViewPager.getCurrentItem());
                if (fragment instanceof PasswordFragment)
                {
                    ((PasswordFragment) fragment).goBack();
                }
                else if (fragment instanceof VerifyFragment)
                {
                    ((VerifyFragment) fragment).goToStep();
                }
                else if (fragment instanceof SetPasswordFragment)
                {
                    ((SetPasswordFragment) fragment).goBack();
                }
                else if (fragment instanceof SignUpFragment)
                {
                    ((SignUpFragment) fragment).goBack();
                }
                else if (fragment instanceof CompleteInfoFragment)
                {
                    ((CompleteInfoFragment) fragment).goBack();
                }
            }
            handled = true;
        }
        else
        {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    private void initViews()
	{
        // This must follow setContentView in onCreate, because the bound views are looked up in
        // the activity's layout.
        ButterKnife.bind(this);

		username = getIntent().getStringExtra("username");

        HorizontalScrollView startScrollView = (HorizontalScrollView) findViewById(R.id.scrollView_start);
        startScrollView.setOnTouchListener(new StartTouchBlocker(this));

        // Width becomes 1.5 times the height, and scrollToPage derives its slide distance from
        // that width.
        backgroundDraweeView.setAspectRatio(1.5f);
        coverDraweeView.setAspectRatio(1.5f);

        UsernameFragment usernameFragment = UsernameFragment.newInstance(username);
        UsernameFragment2 usernameFragment2 = UsernameFragment2.newInstance();
        PasswordFragment passwordFragment = PasswordFragment.newInstance(password, hint);

        fragments.add(usernameFragment);
        fragments.add(usernameFragment2);
        fragments.add(passwordFragment);

        pagerAdapter = new StartFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        startViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is current, so no
        // fragment in the list is torn down when the pager moves.
        startViewPager.setOffscreenPageLimit(2);
    }

    public void showCover()
    {
        // ofFloat with a single value animates from the view's current alpha, so a call made
        // during a running fade carries on from where the view is.
        ObjectAnimator.ofFloat(coverDraweeView, "alpha", 1).setDuration(500).start();
        ObjectAnimator.ofFloat(shadowDraweeView, "alpha", 0.5f).setDuration(500).start();
    }

    public void hideCover()
    {
        ObjectAnimator.ofFloat(coverDraweeView, "alpha", 0).setDuration(500).start();
        ObjectAnimator.ofFloat(shadowDraweeView, "alpha", 0.4f).setDuration(500).start();
    }

    // the background moves along with the pages, half of its overflow per page
    public void scrollToPage(int pageId)
    {
        if (pageId == 0)
        {
            ObjectAnimator.ofFloat(backgroundDraweeView, "X", 0).setDuration(300).start();
            ObjectAnimator.ofFloat(coverDraweeView, "X", 0).setDuration(300).start();
            startViewPager.setCurrentItem(0);
        }
        else if (pageId == 1)
        {
            // For example, a 1620 px background on a 1080 px screen overflows by 540, so page 1
            // sits at X = -270. Any pageId other than 0 or 1 falls through to page 2.
            int distance = (int) ((float) (backgroundDraweeView.getWidth() - UiUtils.getScreenWidth()) / 2);
            ObjectAnimator.ofFloat(backgroundDraweeView, "X", -distance).setDuration(300).start();
            ObjectAnimator.ofFloat(coverDraweeView, "X", -distance).setDuration(300).start();
            startViewPager.setCurrentItem(1);
        }
        else
        {
            // Halving before doubling drops an odd pixel: an overflow of 541 gives 270, so page 2
            // sits at -540 and does not pass the overflow.
            int distance = (int) ((float) (backgroundDraweeView.getWidth() - UiUtils.getScreenWidth()) / 2) * 2;
            ObjectAnimator.ofFloat(backgroundDraweeView, "X", -distance).setDuration(300).start();
            ObjectAnimator.ofFloat(coverDraweeView, "X", -distance).setDuration(300).start();
            startViewPager.setCurrentItem(2);
        }
    }

    private void hideUsernameKeyboard()
    {
        // The cast holds because slot 0 keeps the UsernameFragment added in initViews.
        if (startViewPager.getCurrentItem() == 0)
        {
            ((UsernameFragment) fragments.get(0)).hideKeyboard();
        }
    }

    public String getUsername()
    {
        return username;
    }

    /**
     * Stores the values for later pages and makes slot 1 a UsernameFragment2. Slot 2 becomes a
     * fresh PasswordFragment built with these values, or the existing one is updated in place. The
     * adapter is then refreshed once and the pager moves to page 2.
     */
    public void updateCredentials(String username, String password, String hint)
    {
        this.username = username;
        this.password = password;
        this.hint = hint;

        if (!(fragments.get(1) instanceof UsernameFragment2))
        {
            pagerAdapter.replaceFragment(1, UsernameFragment2.newInstance());
        }

        if (!(fragments.get(2) instanceof PasswordFragment))
        {
            pagerAdapter.replaceFragment(2, PasswordFragment.newInstance(password, hint));
        }
        else
        {
            PasswordFragment passwordFragment = (PasswordFragment) fragments.get(2);
            passwordFragment.updateUserInfo(password, hint);
        }

        // This single refresh covers both replacements above and also runs when the existing
        // fragments were kept.
        pagerAdapter.notifyDataSetChanged();

        scrollToPage(2);
    }

    public void showUsernamePage()
    {
        // Slot 1 is reset to UsernameFragment2 only if another fragment has taken it; page 0
        // itself is never rebuilt.
        if (!(fragments.get(1) instanceof UsernameFragment2))
        {
            pagerAdapter.replaceFragment(1, UsernameFragment2.newInstance());
            pagerAdapter.notifyDataSetChanged();
        }

        scrollToPage(0);
    }

    public void showPasswordPage()
    {
        if (!(fragments.get(2) instanceof PasswordFragment))
        {
            pagerAdapter.replaceFragment(2, PasswordFragment.newInstance(password, hint));
            pagerAdapter.notifyDataSetChanged();
        }

        scrollToPage(2);
    }

    public void showSetPasswordPage(String username, boolean isRegister)
    {
        // A null username keeps the stored one, which is then passed to a new SetPasswordFragment.
        // An existing SetPasswordFragment only has its inputs cleared and keeps the username it
        // was built with.
        if (username != null)
        {
            this.username = username;
        }

        if (!(fragments.get(1) instanceof SetPasswordFragment))
        {
            pagerAdapter.replaceFragment(1, SetPasswordFragment.newInstance(this.username, isRegister));
            pagerAdapter.notifyDataSetChanged();
        }
        else
        {
            SetPasswordFragment setPasswordFragment = (SetPasswordFragment) fragments.get(1);
            setPasswordFragment.clearInputs();
        }

        scrollToPage(1);
    }

    public void showVerifyPage(String verificationCode, boolean isRegister)
    {
        // Uses the stored username, which comes from the intent, updateCredentials or
        // showSetPasswordPage, rather than a parameter.
        if (!(fragments.get(2) instanceof VerifyFragment))
        {
            pagerAdapter.replaceFragment(2, VerifyFragment.newInstance(username, verificationCode, isRegister));
            pagerAdapter.notifyDataSetChanged();
        }
        else
        {
            VerifyFragment verifyFragment = (VerifyFragment) fragments.get(2);
            verifyFragment.setCredentials(username, verificationCode);
        }

        scrollToPage(2);
    }

    public void showSignUpPage(boolean byPhone)
    {
        // An existing SignUpFragment is switched between phone and non-phone mode instead of being
        // rebuilt.
        if (!(fragments.get(1) instanceof SignUpFragment))
        {
            pagerAdapter.replaceFragment(1, SignUpFragment.newInstance(byPhone));
            pagerAdapter.notifyDataSetChanged();
        }
        else
        {
            SignUpFragment signUpFragment = (SignUpFragment) fragments.get(1);
            signUpFragment.setPhoneMode(byPhone);
        }

        scrollToPage(1);
    }

    public void showCompleteInfoPage(String username, String password, String weixinName, int weixinId)
    {
        // Follows the same pattern as the other slot-2 pages: a new fragment is built, and the
        // adapter refreshed, only when slot 2 holds another type.
        if (!(fragments.get(2) instanceof CompleteInfoFragment))
        {
            pagerAdapter.replaceFragment(2, CompleteInfoFragment.newInstance(username, password, weixinName, weixinId));
            pagerAdapter.notifyDataSetChanged();
        }
        else
        {
            CompleteInfoFragment completeInfoFragment = (CompleteInfoFragment) fragments.get(2);
            completeInfoFragment.setSignUpInfo(username, password, weixinName, weixinId);
        }

        scrollToPage(2);
    }
}
