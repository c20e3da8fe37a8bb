/*
 * Checks the two-page sign-in, where UsernameFragment takes a phone or e-mail and the pager then
 * moves to PasswordFragment at index 2 for a known account or to SetPasswordFragment at index 1
 * for an unknown one. setUp starts the server, registers PHONE with a known password and builds a
 * fresh StartActivity, so every test begins on the username page. The private helpers
 * usernamePage, enterUsername and find poll the activity's fragment manager, because page changes
 * and server replies arrive asynchronously. The assertions cover session and DataManager state
 * after success, and the toast, error layout and button progress after each rejected input.
 */
package com.pridevex.reim.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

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

/** J2: sign in with a phone or e-mail and a password, and the mistakes the two pages check. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest
{
    private static final String PHONE = "13800138000";

    private StartActivity start;
    /**
     * Server-assigned id of the account, compared with the session's current user id after
     * sign-in.
     */
    private int userId;

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        userId = ReimServer.addAccount(PHONE, "secret123", "Acme");
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void signInOpensMainWithProfileSaved()
    {
        PasswordFragment p = enterUsername(PHONE);
        assertEquals(PHONE, p.nicknameTextView.getText().toString());
        p.passwordEditText.setText("secret123");
        p.signInButton.performClick();
        // Success is judged first by MainActivity being started, then by what the session and
        // DataManager saved.
        assertNotNull(AppRunner.next(MainActivity.class));
        AppSession session = AppSession.getInstance();
        assertEquals(PHONE, session.getUsername());
        assertTrue(session.isLoggedIn());
        assertFalse(session.getToken().isEmpty());
        assertEquals(userId, session.getCurrentUserId());
        // The locally stored profile must match the account, showing the sign-in reply was saved
        // as well as the token.
        User user = DataManager.getInstance().getCurrentUser();
        assertEquals(PHONE, user.getPhone());
    }

    @Test
    public void wrongPasswordShowsServerMessage()
    {
        PasswordFragment p = enterUsername(PHONE);
        p.passwordEditText.setText("wrong999");
        p.signInButton.performClick();
        AppRunner.waitFor(() -> "Wrong username or password".equals(ShadowToast.getTextOfLatestToast()));
        // Progress 0 means the button left its loading state once the server refused.
        assertEquals(0, p.signInButton.getProgress());
        assertFalse(AppSession.getInstance().isLoggedIn());
        // No activity was started, so a refused sign-in stays on StartActivity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordShowsMessage()
    {
        PasswordFragment p = enterUsername(PHONE);
        // With no password typed, the check runs before any request, so the toast can be asserted
        // without waiting.
        p.signInButton.performClick();
        assertEquals(text(R.string.error_password_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, p.signInButton.getProgress());
    }

    @Test
    public void unknownUserGoesToSetPassword()
    {
        UsernameFragment u = usernamePage();
        u.usernameEditText.setText("new@acme.test");
        u.nextButton.performClick();
        // An address the server does not know leads to setting a password instead of the password
        // page.
        AppRunner.waitFor(() -> find(SetPasswordFragment.class) != null);
        assertEquals("new@acme.test", start.getUsername());
        assertEquals(1, start.startViewPager.getCurrentItem());
    }

    @Test
    public void invalidUsernameShowsError()
    {
        UsernameFragment u = usernamePage();
        // Neither a phone number nor an e-mail address, so the page rejects it locally with the
        // error layout rather than a toast.
        u.usernameEditText.setText("not-an-account");
        u.nextButton.performClick();
        assertEquals(View.VISIBLE, u.errorLayout.getVisibility());
        assertEquals(text(R.string.error_email_invalid), u.errorTextView.getText().toString());
        assertEquals(0, u.nextButton.getProgress());
    }

    @Test
    public void emptyUsernameShowsError()
    {
        UsernameFragment u = usernamePage();
        u.usernameEditText.setText("");
        u.nextButton.performClick();
        assertEquals(View.VISIBLE, u.errorLayout.getVisibility());
        assertEquals(text(R.string.error_email_empty), u.errorTextView.getText().toString());
    }

    @Test
    public void pastingAnotherAccountOverTheSuggestionKeepsIt()
    {
        // Saving a username first makes the rebuilt username page prefill it as a suggestion.
        AppSession.getInstance().setUsername(PHONE);
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        UsernameFragment u = usernamePage();
        u.usernameEditText.setText("1");
        // Typing one character over the suggestion leaves the remembered account in the field.
        assertEquals(PHONE, u.usernameEditText.getText().toString());
        // the whole field, suggestion included, is replaced by a longer account
        u.usernameEditText.setText("new@acme.test");
        assertEquals("new@acme.test", u.usernameEditText.getText().toString());
    }

    /** Types the account on the first page, taps next and waits for the password page. */
    private PasswordFragment enterUsername(String account)
    {
        UsernameFragment u = usernamePage();
        u.usernameEditText.setText(account);
        u.nextButton.performClick();
        AppRunner.waitFor(() -> start.startViewPager.getCurrentItem() == 2);
        PasswordFragment p = find(PasswordFragment.class);
        // Index 2 can be reached before the fragment resumes, so the helper waits again before the
        // test touches its views.
        AppRunner.waitFor(p::isResumed);
        assertEquals(account, start.getUsername());
        return p;
    }

    private UsernameFragment usernamePage()
    {
        // find is called twice because it returns null until the pager has added the fragment.
        AppRunner.waitFor(() -> find(UsernameFragment.class) != null && find(UsernameFragment.class).isResumed());
        return find(UsernameFragment.class);
    }

    /**
     * Returns the first fragment of the type in the manager's list, resumed or not, or null if
     * there is none.
     */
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
