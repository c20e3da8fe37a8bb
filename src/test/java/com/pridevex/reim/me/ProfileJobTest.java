/*
 * Checks the profile screen opened from the me page: the avatar from the camera, the nickname,
 * binding the e-mail, phone and WeChat, and logging out. openProfile, user, toast and type are
 * small helpers that the password tests also use. user reads the current user from AppSession, so
 * each check sees what the app stored after a screen finished. Most steps follow one pattern: open
 * a row, type into fields, tap a button, wait for the screen to finish or for a toast, then
 * compare the session's user. ReimServer supplies the verification codes and the WeChat identity.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;
import com.pridevex.reim.start.StartActivity;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import classes.model.User;
import classes.utils.AppSession;
import stubs.ReimServer;

/** J1-J5: the profile (avatar, nickname, e-mail, phone, WeChat, log out) from the me page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest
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

    static ProfileActivity openProfile()
    {
        return MeTabJobTest.openFromMePage(R.id.profileLayout, ProfileActivity.class);
    }

    static User user()
    {
        return AppSession.getInstance().getCurrentUser();
    }

    /**
     * Returns the app's resource text, for comparing with toasts.
     */
    static String toast(int resId)
    {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    static void type(Activity activity, int id, String text)
    {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void avatarFromCameraIsUploadedAndTitleLogsOut() throws Exception
    {
        SplashJobTest.rememberUser();
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.iconLayout).performClick();
        // Gives the picture-source dialog time to appear before it is read.
        AppRunner.idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.cameraButton).performClick();
        ShadowActivity shadow = shadowOf(profile);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The camera is started with request code 0, and the crop screen follows with code 1.
        assertEquals(0, camera.requestCode);
        // the camera writes its photo where the app asked
        try (FileOutputStream out = new FileOutputStream(AppSession.getInstance().getAvatarImagePath()))
        {
            // A 40x40 PNG is written to the avatar path, so the app has a photo to crop and
            // upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data, so the app must take the photo from the path it chose.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(1, crop.requestCode);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Draining the started-activity queue keeps the camera and crop intents from being taken
        // for app screens by later checks.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
        {
            // the camera and the crop screen were outside apps
        }
        // An avatar id above 0 shows the upload reached the server. The local copy's path ends in
        // .jpg.
        AppRunner.waitFor(() -> user().getAvatarId() > 0);
        assertTrue(user().getAvatarLocalPath().endsWith(".jpg"));

        // the title logs out after a confirmation, back to the start page with the username
        profile.findViewById(R.id.titleTextView).performClick();
        MeTabJobTest.confirm();
        StartActivity start = AppRunner.next(StartActivity.class);
        assertEquals("13800138001", start.getIntent().getStringExtra("username"));
    }

    @Test
    public void logOutSignsOutForTheNextStart() throws Exception
    {
        SplashJobTest.rememberUser();
        openProfile().findViewById(R.id.titleTextView).performClick();
        MeTabJobTest.confirm();
        // Logging out clears the logged-in flag, so the next splash goes to the start page.
        AppRunner.next(StartActivity.class);
        assertFalse(AppSession.getInstance().isLoggedIn());
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(StartActivity.class);

        // a start with no network goes to the start page too
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(StartActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void touchOnTheNicknameRowOpensTheNicknameScreen() throws Exception
    {
        SplashJobTest.rememberUser();
        ProfileActivity profile = openProfile();
        AppRunner.idle(100);
        View row = profile.findViewById(R.id.nameLayout);
        AppRunner.touch(profile, row);
        AppRunner.next(NicknameActivity.class);
    }

    @Test
    public void nicknameIsChangedAndMayNotBeEmpty() throws Exception
    {
        SplashJobTest.rememberUser();
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.nameLayout).performClick();
        NicknameActivity nickname = AppRunner.next(NicknameActivity.class);
        // An empty nickname is refused at once with a toast, and the screen stays open.
        type(nickname, R.id.nicknameEditText, "");
        nickname.findViewById(R.id.doneTextView).performClick();
        assertEquals(toast(R.string.error_nickname_empty), ShadowToast.getTextOfLatestToast());
        type(nickname, R.id.nicknameEditText, "Alice");
        nickname.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(nickname::isFinishing);
        assertEquals("Alice", user().getNickname());
    }

    @Test
    public void emailIsBoundVerifiedAndUnbound() throws Exception
    {
        SplashJobTest.rememberUser();
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.emailLayout).performClick();
        BindEmailActivity bind = AppRunner.next(BindEmailActivity.class);
        type(bind, R.id.emailInput, "alice@example");
        bind.findViewById(R.id.confirmTextView).performClick();
        assertEquals(toast(R.string.error_email_incorrect), ShadowToast.getTextOfLatestToast());
        type(bind, R.id.emailInput, "alice@example.com");
        bind.findViewById(R.id.confirmTextView).performClick();
        AppRunner.waitFor(bind::isFinishing);
        assertEquals("alice@example.com", user().getEmail());

        // the verification mail is sent again, then the address is unbound
        profile.findViewById(R.id.emailLayout).performClick();
        EmailActivity email = AppRunner.next(EmailActivity.class);
        // the page starts with the 60 s wait between two mails
        AppRunner.idle(61000);
        email.findViewById(R.id.verifyLayout).performClick();
        // A code stored for the address shows that the mail request reached the server.
        AppRunner.waitFor(() -> ReimServer.vcode("alice@example.com") != null);
        // The save text unbinds the address after a confirmation, leaving the e-mail empty.
        email.findViewById(R.id.saveTextView).performClick();
        MeTabJobTest.confirm();
        AppRunner.waitFor(email::isFinishing);
        assertEquals("", user().getEmail());
    }

    @Test
    public void phoneIsBoundWithItsCodeAndUnbound() throws Exception
    {
        SplashJobTest.rememberUser();
        ProfileActivity profile = openProfile();
        // an e-mail first, so that the phone is not the only way in
        profile.findViewById(R.id.emailLayout).performClick();
        BindEmailActivity bindEmail = AppRunner.next(BindEmailActivity.class);
        type(bindEmail, R.id.emailInput, "alice@example.com");
        bindEmail.findViewById(R.id.confirmTextView).performClick();
        AppRunner.waitFor(bindEmail::isFinishing);

        profile.findViewById(R.id.phoneLayout).performClick();
        PhoneActivity phone = AppRunner.next(PhoneActivity.class);
        // Unbinding after the confirmation empties the phone in the session.
        phone.findViewById(R.id.unbindTextView).performClick();
        MeTabJobTest.confirm();
        AppRunner.waitFor(phone::isFinishing);
        assertEquals("", user().getPhone());

        profile.findViewById(R.id.phoneLayout).performClick();
        BindPhoneActivity bind = AppRunner.next(BindPhoneActivity.class);
        // Ten digits are refused with a toast before any code is sent, while eleven digits are
        // accepted.
        type(bind, R.id.phoneInput, "1380013800");
        bind.findViewById(R.id.sendCodeButton).performClick();
        assertEquals(toast(R.string.error_phone_incorrect), ShadowToast.getTextOfLatestToast());
        type(bind, R.id.phoneInput, "13800138009");
        bind.findViewById(R.id.sendCodeButton).performClick();
        // The send button becoming disabled marks that the code was requested.
        AppRunner.waitFor(() -> !bind.sendCodeButton.isEnabled());
        String code = ReimServer.vcode("13800138009");
        assertNotNull(code);
        // A wrong code is another six-digit value: 111111 if the real code is 000000, and 000000
        // otherwise.
        type(bind, R.id.codeInput, code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.confirmButton).performClick();
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast(R.string.failed_to_verify_code)));
        type(bind, R.id.codeInput, code);
        bind.findViewById(R.id.confirmButton).performClick();
        AppRunner.waitFor(bind::isFinishing);
        assertEquals("13800138009", user().getPhone());
    }

    @Test
    public void weChatIsBoundWithThePasswordAndUnbound() throws Exception
    {
        SplashJobTest.rememberUser();
        // The WeChat identity the server reports, which must end up on the user after binding.
        ReimServer.setWeixinUser("wx-alice");
        ProfileActivity profile = openProfile();
        profile.findViewById(R.id.weChatLayout).performClick();
        BindWeChatActivity bind = AppRunner.next(BindWeChatActivity.class);
        // A wrong password fails with the error_wechat_auth toast, and the real password binds
        // wx-alice.
        type(bind, R.id.passwordInput, "wrong");
        bind.findViewById(R.id.submitTextView).performClick();
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast(R.string.error_wechat_auth)));
        type(bind, R.id.passwordInput, "secret123");
        bind.findViewById(R.id.submitTextView).performClick();
        AppRunner.waitFor(bind::isFinishing);
        assertEquals("wx-alice", user().getWeChat());

        profile.findViewById(R.id.weChatLayout).performClick();
        WeChatActivity weChat = AppRunner.next(WeChatActivity.class);
        // Unbinding needs the confirmation and then empties the user's WeChat field.
        weChat.findViewById(R.id.unbindText).performClick();
        MeTabJobTest.confirm();
        AppRunner.waitFor(weChat::isFinishing);
        assertEquals("", user().getWeChat());
    }
}
