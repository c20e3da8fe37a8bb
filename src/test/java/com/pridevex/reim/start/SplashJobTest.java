/*
 * Tests the routing SplashActivity does at launch. A newer server version leads to UpdateActivity
 * and a package download, and a remembered signed-in user goes to MainActivity. With no network, a
 * timer picks StartActivity or MainActivity depending on whether a username was saved. freshApp
 * and rememberUser are public static so other test classes can set up the same clean or signed-in
 * state before launching the splash screen, and setUp clears user data after starting the server
 * so no earlier session carries over.
 */
package com.pridevex.reim.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.common.UpdateActivity;
import com.pridevex.reim.main.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.http.ServerEnvironment;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.ReimApplication;
import stubs.ReimServer;

/** J1: the app start decides between update page, MainActivity and StartActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest
{
    private static final String PHONE = "13800138001";

    /** AppRunner resets the stores; the process-wide tab and badge state is reset here. */
    public static void freshApp()
    {
        ReimApplication.clearUserData();
    }

    /** A user signed in earlier: the stand-in's token and the state the sign-in callbacks save. */
    public static int rememberUser() throws Exception
    {
        int id = ReimServer.addAccount(PHONE, "secret123", "Acme");
        AppSession session = AppSession.getInstance();
        // A token issued by the server lets the splash screen resume this session instead of
        // asking to sign in.
        session.setAccessToken(ReimServer.signIn(id));
        session.setUsername(PHONE);
        session.setLoggedIn(true);
        // save persists the session so a SplashActivity built afterwards reads it as a remembered
        // user.
        session.save();
        return id;
    }

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        freshApp();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void newerVersionPromptsAndDownloadsPackage() throws Exception
    {
        ReimServer.setLatestVersion("2.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        UpdateActivity update = AppRunner.next(UpdateActivity.class);
        // The prompted version is stored in the session as soon as the update page opens.
        assertEquals("2.0", AppSession.getInstance().getLastPromptVersion());
        String url = update.getIntent().getStringExtra("downloadURL");
        // The download must point at the server this test runs, whose base URL is held in a system
        // property; the url doubles as the failure message.
        assertTrue(url, url.startsWith(System.getProperty(ServerEnvironment.BASE_URL_PROPERTY)));

        // FileDownloader's download service, bound in this process as Android would bind it
        Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        FileDownloadService service = Robolectric.setupService(type);
        // Binding now returns this in-process service, so the download runs under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(new Intent(app, type)));

        update.findViewById(R.id.button_update).performClick();
        // Tapping update also moves on to StartActivity while the download continues.
        AppRunner.next(StartActivity.class);
        final Intent[] install = new Intent[1];
        // Polls until the download finishes and an install intent is started; the assignment
        // inside the lambda keeps that intent.
        AppRunner.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The downloaded file must match, byte for byte, the package the server holds for version
        // 2.0.
        assertArrayEquals(ReimServer.packageBytes("2.0"), Files.readAllBytes(Paths.get(install[0].getData().getPath())));
    }

    @Test
    public void rememberedUserIsSignedInToMain() throws Exception
    {
        int id = rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        assertEquals(id, AppSession.getInstance().getCurrentUserId());
        assertEquals(PHONE, DataManager.getInstance().getCurrentUser().getPhone());
    }

    @Test
    public void offlineTimersChooseByUsername() throws Exception
    {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // After 1.5 seconds nothing has started yet; the timer fires later and, with no saved
        // username, opens StartActivity.
        AppRunner.idle(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppRunner.next(StartActivity.class);

        // a username alone (no sign-in to resume) is enough offline
        AppSession.getInstance().setUsername(PHONE);
        AppSession.getInstance().save();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
    }
}
