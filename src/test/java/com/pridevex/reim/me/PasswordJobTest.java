/*
 * Checks three password paths: changing it from the profile, setting one when the account has
 * none, and the forgot-password path from the warning shown on a message. fill types the old
 * password and then the same new one twice before tapping finish. A failure shows as the latest
 * toast starting with the failed_modify_password text, and a success shows as the screen
 * finishing.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.start.SplashJobTest;
import com.pridevex.reim.start.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import classes.utils.AppSession;
import stubs.Messages;
import stubs.ReimServer;

/** J6: change, set and forget the password, from the profile and from the password warning. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest
{
    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    /**
     * The new password goes into both fields, so only the old password can make the change fail.
     */
    static void fill(ChangePasswordActivity change, String old, String password)
    {
        ProfileJobTest.type(change, R.id.oldPasswordEdit, old);
        ProfileJobTest.type(change, R.id.newPasswordEdit, password);
        ProfileJobTest.type(change, R.id.confirmPasswordEdit, password);
        change.findViewById(R.id.finishButton).performClick();
    }

    @Test
    public void passwordIsChangedOnlyWithTheRightOldOne() throws Exception
    {
        SplashJobTest.rememberUser();
        ProfileActivity profile = ProfileJobTest.openProfile();
        profile.findViewById(R.id.bindLayout).performClick();
        ChangePasswordActivity change = AppRunner.next(ChangePasswordActivity.class);
        // When opened from the profile, the screen hides the forgot-password link.
        assertEquals(View.GONE, change.findViewById(R.id.forgotPasswordText).getVisibility());
        // secret999 is not the user's password. The next fill shows that the right one is
        // secret123.
        fill(change, "secret999", "newsecret1");
        // The toast is compared by prefix. String.valueOf turns a missing toast into the text
        // null, so the wait simply continues.
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(ProfileJobTest.toast(R.string.failed_modify_password)));
        fill(change, "secret123", "newsecret1");
        AppRunner.waitFor(change::isFinishing);
        // the old password is wrong from now on
        profile.findViewById(R.id.bindLayout).performClick();
        ChangePasswordActivity again = AppRunner.next(ChangePasswordActivity.class);
        fill(again, "secret123", "newsecret2");
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(ProfileJobTest.toast(R.string.failed_modify_password)));
        fill(again, "newsecret1", "newsecret2");
        AppRunner.waitFor(again::isFinishing);
    }

    @Test
    public void passwordIsSetWhenThereIsNone() throws Exception
    {
        // The session is set up by hand here, with an empty password and hasPassword false. In
        // that state the bind row opens SetPasswordActivity instead of ChangePasswordActivity.
        int id = ReimServer.addAccount("13800138003", "", "Acme");
        AppSession session = AppSession.getInstance();
        session.setAccessToken(ReimServer.signIn(id));
        session.setUsername("13800138003");
        session.setLoggedIn(true);
        session.setHasPassword(false);
        session.save();
        ProfileActivity profile = ProfileJobTest.openProfile();
        profile.findViewById(R.id.bindLayout).performClick();
        SetPasswordActivity set = AppRunner.next(SetPasswordActivity.class);
        ProfileJobTest.type(set, R.id.passwordEdit, "newsecret1");
        ProfileJobTest.type(set, R.id.confirmEdit, "newsecret1");
        set.findViewById(R.id.finishButton).performClick();
        AppRunner.waitFor(set::isFinishing);
        assertTrue(AppSession.getInstance().hasPassword());
    }

    @Test
    public void passwordWarningLeadsToForgotPasswordAndSignOut() throws Exception
    {
        int boss = ReimServer.addAccount("13800138005", "secret789", "Globex");
        Messages.invite(boss, SplashJobTest.rememberUser());
        // With a reset required, opening a message shows a warning whose negative button leads to
        // ChangePasswordActivity.
        AppSession.getInstance().setPasswordResetRequired(true);
        AppSession.getInstance().save();
        MessageJobTest.openFirstMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ChangePasswordActivity change = AppRunner.next(ChangePasswordActivity.class);
        // Opened from the warning, the forgot link is available. Once confirmed, it signs out to
        // the start page with the username passed along.
        change.findViewById(R.id.forgotPasswordText).performClick();
        MeTabJobTest.confirm();
        StartActivity start = AppRunner.next(StartActivity.class);
        assertEquals("13800138001", start.getIntent().getStringExtra("username"));
    }
}
