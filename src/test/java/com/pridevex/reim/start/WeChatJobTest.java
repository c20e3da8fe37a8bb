/*
 * Tests WeChat entry on StartActivity, using ResetPasswordJobTest.page to wait for each resumed
 * fragment. ReimServer.setWeixinUser decides which WeChat identity the next authorization returns,
 * so it must be set before the tap that starts authorization. Sign-in is tried on one username
 * page, first with an unknown identity and then with a known one. Sign-up goes from the sign-up
 * dialog's WeChat button through CompleteInfoFragment to SignUpCompleteActivity and MainActivity.
 */
package com.pridevex.reim.start;

import static com.pridevex.reim.start.ResetPasswordJobTest.page;
import static org.junit.Assert.assertEquals;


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

import classes.utils.AppSession;
import classes.widget.dialogFragment.SignUpDialogFragment;
import stubs.ReimServer;

/**
 * WeChat sign-in from the username page and WeChat sign-up from the sign-up dialog, through
 * ShareUtils.authorize and the stand-in's WeChat endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatJobTest
{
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

	/** A WeChat user with no account is refused; one with an account reaches MainActivity. */
	@Test
	public void signsInExistingWeChatUser()
	{
		// The account is registered before the activity starts, and its id is compared with the
		// session's after sign-in.
		int id = ReimServer.addWeixinAccount("wx-known", "Acme");
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		UsernameFragment username = page(activity, UsernameFragment.class);

		ReimServer.setWeixinUser("wx-stranger");
		username.getView().findViewById(R.id.layout_start_wechat).performClick();
		String refused = RuntimeEnvironment.getApplication().getString(R.string.error_incorrect_registration_credential);
		// The unknown identity is refused with a toast, and the same page stays usable for the
		// second try.
		AppRunner.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

		ReimServer.setWeixinUser("wx-known");
		username.getView().findViewById(R.id.layout_start_wechat).performClick();
		AppRunner.next(MainActivity.class);
		// The WeChat identity itself becomes the session's username.
		assertEquals("wx-known", AppSession.getInstance().getUsername());
		assertEquals(id, AppSession.getInstance().getCurrentUserId());
	}

	/** A new WeChat user fills in the company form and becomes its admin. */
	@Test
	public void signsUpNewWeChatUserWithCompany()
	{
		ReimServer.setWeixinUser("wx-new");
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		page(activity, UsernameFragment.class).getView().findViewById(R.id.signUpText).performClick();
		page(activity, SignUpDialogFragment.class).getView().findViewById(R.id.wechatButton).performClick();

		CompleteInfoFragment info = page(activity, CompleteInfoFragment.class);
		// The WeChat button leaves signUpType at 2, and the same value is passed on as the
		// completion screen's extra.
		assertEquals(2, info.signUpType);
		info.companyEditText.setText("Weixin Works");
		info.nameEditText.setText("Wei");
		info.positionEditText.setText("Boss");
		info.contactEditText.setText("13900000002");
		info.signUpButton.performClick();

		SignUpCompleteActivity complete = AppRunner.next(SignUpCompleteActivity.class);
		assertEquals(2, complete.getIntent().getIntExtra("signUpType", -1));
		assertEquals("wx-new", AppSession.getInstance().getUsername());
		// Here the company is read from AppSession, not from DataManager as in SignUpJobTest.
		assertEquals("Weixin Works", AppSession.getInstance().getCompany().getName());
		complete.findViewById(R.id.completeBtn).performClick();
		AppRunner.next(MainActivity.class);
	}
}
