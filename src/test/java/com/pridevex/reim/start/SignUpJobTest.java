/*
 * Covers sign-up: the sign-up link opens SignUpDialogFragment, a phone or e-mail choice opens
 * SignUpFragment, and a requested code plus a password lead to CompleteInfoFragment. Submitting
 * company details there opens SignUpCompleteActivity and then MainActivity. openSignUp must run
 * before fill, because the code the server sent is read back with ReimServer.vcode only after
 * acquireCodeButton asks for it. Each test gets a freshly started server and StartActivity from
 * setUp.
 */
package com.pridevex.reim.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import stubs.ReimServer;

/** J5: sign up by phone or e-mail with a code, creating a company. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest
{
    private StartActivity start;

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void signUpByPhone()
    {
        // Both tests use the same phone and e-mail; the account kind decides which one is typed as
        // the login and which as the contact.
        signUp(true, "13800138000", "boss@acme.test");
    }

    @Test
    public void signUpByEmail()
    {
        signUp(false, "13800138000", "boss@acme.test");
    }

    @Test
    public void wrongCodeShowsMessage()
    {
        SignUpFragment f = openSignUp(R.id.phoneButton, "13800138001");
        // Picks whichever of two six-digit strings differs from the sent code, so the code is
        // always wrong.
        fill(f, "000000".equals(ReimServer.vcode("13800138001")) ? "111111" : "000000", "secret123");
        AppRunner.waitFor(() -> text(R.string.error_sign_up).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the flow on SignUpFragment.
        assertNull(find(CompleteInfoFragment.class));
    }

    @Test
    public void shortPasswordShowsMessage()
    {
        SignUpFragment f = openSignUp(R.id.phoneButton, "13800138002");
        // The code is right but the password has four characters, so the length check fails before
        // any request and the toast is there at once.
        fill(f, ReimServer.vcode("13800138002"), "abc1");
        assertEquals(text(R.string.error_password_short), ShadowToast.getTextOfLatestToast());
    }

    /** Signs up with one of phone and e-mail as the account and the other as the contact. */
    private void signUp(boolean byPhone, String phone, String email)
    {
        String account = byPhone ? phone : email;
        SignUpFragment f = openSignUp(byPhone ? R.id.phoneButton : R.id.emailButton, account);
        fill(f, ReimServer.vcode(account), "secret123");
        // The sign-up reply arrives asynchronously, so this waits until the info page has been
        // added and resumed.
        AppRunner.waitFor(() -> find(CompleteInfoFragment.class) != null && find(CompleteInfoFragment.class).isResumed());
        CompleteInfoFragment info = find(CompleteInfoFragment.class);
        info.companyEditText.setText("Acme");
        info.nameEditText.setText("Li Lei");
        info.positionEditText.setText("CEO");
        info.contactEditText.setText(byPhone ? email : phone);
        info.signUpButton.performClick();
        SignUpCompleteActivity done = AppRunner.next(SignUpCompleteActivity.class);
        assertEquals(account, AppSession.getInstance().getUsername());
        User me = DataManager.getInstance().getCurrentUser();
        // Both contacts end up on the user whichever one was the account, proving the contact
        // field is saved too.
        assertEquals(phone, me.getPhone());
        assertEquals(email, me.getEmail());
        assertEquals("Acme", DataManager.getInstance().getCompany().getName());
        done.findViewById(R.id.completeBtn).performClick();
        assertNotNull(AppRunner.next(MainActivity.class));
    }

    /** Taps "sign up", picks phone or e-mail, types the account and asks for a code. */
    private SignUpFragment openSignUp(int option, String account)
    {
        start.findViewById(R.id.signUpText).performClick();
        // Gives the dialog time to show before its buttons are looked up.
        AppRunner.idle(100);
        find(classes.widget.dialogFragment.SignUpDialogFragment.class).getDialog().findViewById(option).performClick();
        AppRunner.waitFor(() -> find(SignUpFragment.class) != null && find(SignUpFragment.class).isResumed());
        SignUpFragment f = find(SignUpFragment.class);
        f.usernameEditText.setText(account);
        f.acquireCodeButton.performClick();
        // The button disabling itself marks the code request as sent, after which the server holds
        // a code for the account.
        AppRunner.waitFor(() -> !f.acquireCodeButton.isEnabled());
        assertNotNull(ReimServer.vcode(account));
        return f;
    }

    private void fill(SignUpFragment f, String code, String password)
    {
        f.codeEditText.setText(code);
        f.passwordEditText.setText(password);
        f.nextButton.performClick();
    }

    private <T extends Fragment> T find(Class<T> type)
    {
        for (Fragment f : start.getSupportFragmentManager().getFragments())
        {
            if (type.isInstance(f))
            {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String text(int id)
    {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
