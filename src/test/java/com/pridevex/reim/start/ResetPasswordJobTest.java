/*
 * Drives the forgot-password flow end to end on a StartActivity under Robolectric, against the
 * ReimServer that AppRunner starts and stops around each test. The static page helper polls the
 * fragment manager for a resumed fragment of a given type, and WeChatJobTest reuses it. signIn
 * sends a LoginRequest straight to the server to check which password it now accepts. The steps
 * must run in order: username page, the password page's reset link, the set-password page, then
 * the verify page with a wrong code and then the right one.
 */
package com.pridevex.reim.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.api.request.LoginRequest;
import app.api.user.SignInResponse;
import classes.utils.AppSession;
import stubs.ReimServer;

/**
 * Forgot password: username page, password page's reset link, new password, the code from the
 * message, then signed in on MainActivity with the new password working at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordJobTest
{
	/**
	 * Shared by the test and signIn, so the account created on the server is the one checked at
	 * the end.
	 */
	static final String ACCOUNT = "13800000001";

	@Before
	public void setUp() throws Exception
	{
		AppRunner.startServer();
	}

	@After
	public void tearDown()
	{
		AppRunner.stopServer();
	}

	/** Waits until the start pager holds a resumed fragment of the type, and returns it. */
	static <T extends Fragment> T page(FragmentActivity activity, Class<T> type)
	{
		// The one-element array lets the lambda store the match, since a lambda can only capture
		// effectively final locals.
		final Object[] found = new Object[1];
		AppRunner.waitFor(() -> {
			for (Fragment f : activity.getSupportFragmentManager().getFragments())
			{
				// Requiring isResumed skips fragments the pager holds but is not showing; if
				// several match, the last one in the list wins.
				if (type.isInstance(f) && f.isResumed())
				{
					found[0] = f;
				}
			}
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	@Test
	public void resetsPasswordWithCodeAndSignsIn()
	{
		ReimServer.addAccount(ACCOUNT, "oldpass12", "Acme");
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

		UsernameFragment username = page(activity, UsernameFragment.class);
		username.usernameEditText.setText(ACCOUNT);
		username.nextButton.performClick();
		// A known account lands on pager index 2, the password page.
		AppRunner.waitFor(() -> activity.startViewPager.getCurrentItem() == 2);

		page(activity, PasswordFragment.class).getView().findViewById(R.id.resetTextView).performClick();
		SetPasswordFragment setPassword = page(activity, SetPasswordFragment.class);
		// The reset link moves the pager back to index 1, the same set-password page an unknown
		// account reaches.
		assertEquals(1, activity.startViewPager.getCurrentItem());
		setPassword.newPasswordEditText.setText("newpass34");
		setPassword.confirmPasswordEditText.setText("newpass34");
		setPassword.nextButton.performClick();

		VerifyFragment verify = page(activity, VerifyFragment.class);
		String code = ReimServer.vcode(ACCOUNT);
		// Types a code that always differs from the server's, because it picks whichever of the
		// two six-digit strings the real code is not.
		verify.codeEditText.setText(code.equals("000000") ? "000001" : "000000");
		verify.signInButton.performClick();
		AppRunner.waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
		// Waits for the button's progress to return to 0, so the second tap starts from the idle
		// state rather than during the refused request.
		AppRunner.waitFor(() -> verify.signInButton.getProgress() == 0);

		verify.codeEditText.setText(code);
		verify.signInButton.performClick();
		AppRunner.next(MainActivity.class);
		assertEquals(ACCOUNT, AppSession.getInstance().getUsername());
		assertFalse(AppSession.getInstance().getToken().isEmpty());

		// Both checks go to the server directly, proving the reset changed the stored password and
		// not only the local session.
		assertTrue(signIn("newpass34").isSuccess());
		assertFalse(signIn("oldpass12").isSuccess());
	}

	static SignInResponse signIn(String password)
	{
		// Same one-element-array capture as in page; waitFor blocks until the request's callback
		// fills the slot.
		final SignInResponse[] result = new SignInResponse[1];
		new LoginRequest(ACCOUNT, password).execute(o -> result[0] = new SignInResponse(o));
		AppRunner.waitFor(() -> result[0] != null);
		return result[0];
	}
}
