/*
 * Exercises the proxy edit screen and the Didi binding screen, each built directly with
 * Robolectric and given the intent extras its code reads. A server runs for each test. Proxy
 * rights are checked through Messages.permission, and sent codes are read back through
 * ThirdParty.code. Toasts are matched by resource id through waitForToast.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import classes.model.Proxy;
import classes.model.User;
import classes.utils.AppSession;
import stubs.Messages;
import stubs.ReimServer;
import stubs.ThirdParty;

/**
 * Screens of another version that nothing in the program starts: each is started with the intent
 * its own code expects.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionBJobTest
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
     * Polls through AppRunner.waitFor until the latest toast's text equals the string for resId in
     * the application's resources.
     */
    static void waitForToast(int resId)
    {
        AppRunner.waitFor(() -> RuntimeEnvironment.getApplication().getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editProxySavesItsTypeAndRemovesIt() throws Exception
    {
        int me = SplashJobTest.rememberUser();
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        Messages.addProxy(me, colleague, 0);
        // The Proxy extra carries only the colleague's id and type 0, matching the row seeded on
        // the server.
        User user = new User();
        user.setId(colleague);
        Proxy proxy = new Proxy();
        proxy.setMember(user);
        proxy.setType(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProxyActivity.class).putExtra("proxy", proxy);

        // both marks shown for type 0; dropping approve leaves submit only (type 2)
        EditProxyActivity edit = Robolectric.buildActivity(EditProxyActivity.class, intent).setup().get();
        edit.findViewById(R.id.approveLayout).performClick();
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        // After approve is cleared and the screen has finished, the server holds 2 for the pair.
        assertEquals(2, Messages.permission(me, colleague));

        // with no mark nothing is sent
        proxy.setType(0);
        // A fresh screen from the same intent; clearing both marks makes save show the select-type
        // toast, and the stored value stays 2.
        EditProxyActivity remove = Robolectric.buildActivity(EditProxyActivity.class, intent).setup().get();
        remove.findViewById(R.id.submitLayout).performClick();
        remove.findViewById(R.id.approveLayout).performClick();
        remove.findViewById(R.id.saveTextView).performClick();
        waitForToast(R.string.error_select_proxy_type);
        assertEquals(2, Messages.permission(me, colleague));

        // Delete needs the dialog's positive button; afterwards the pair reads -1.
        remove.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(remove::isFinishing);
        assertEquals(-1, Messages.permission(me, colleague));
    }

    @Test
    public void bindDidiSendsCodeSignsInAndBinds() throws Exception
    {
        String phone = "13900139000";
        SplashJobTest.rememberUser();
        // The app is started through the splash screen, and the test waits for the session user,
        // which the assertions at the end read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
        BindDidiActivity bind = Robolectric.buildActivity(BindDidiActivity.class).setup().get();

        // an empty phone is refused
        bind.verifyButton.performClick();
        waitForToast(R.string.error_phone_empty);

        bind.didiIdInput.setText(phone);
        bind.verifyButton.performClick();
        // The sent code is recorded by ThirdParty; meanwhile the verify button stays disabled.
        AppRunner.waitFor(() -> ThirdParty.code("didi", phone) != null);
        assertFalse(bind.verifyButton.isEnabled());
        waitForToast(R.string.success_send_verification_code);

        ((EditText) bind.findViewById(R.id.codeInput)).setText(ThirdParty.code("didi", phone));
        bind.findViewById(R.id.submitButton).performClick();
        AppRunner.waitFor(bind::isFinishing);
        // The countdown thread is interrupted here so it does not keep running after the screen
        // has finished.
        bind.countdownThread.interrupt();
        waitForToast(R.string.success_bind_didi);
        // Binding stores the phone as the session user's Didi account and leaves a token on it.
        assertEquals(phone, AppSession.getInstance().getCurrentUser().getDidiAccount());
        assertNotNull(AppSession.getInstance().getCurrentUser().getDidiToken());
    }
}
