/*
 * Checks the settings, invoice title, language and feedback screens against a server started
 * before each test and stopped after it. Screens the Me page links to are opened through
 * MeTabJobTest.openFromMePage, and the others are built directly with Robolectric. Results are
 * read from toasts, view text, the started activity's intent extras, AppSession, and the feedback
 * the Me helper recorded for the user.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.common.UpdateActivity;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import classes.utils.AppSession;
import stubs.Me;
import stubs.ReimServer;

/** J16, J17: settings (version check, about), language, invoice title and feedback from the me page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest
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

    @Test
    public void settingsCheckTheVersionAndShowAbout() throws Exception
    {
        SplashJobTest.rememberUser();
        SettingsActivity settings = MeTabJobTest.openFromMePage(R.id.settingsLayout, SettingsActivity.class);
        // The view with id logoutText starts the version check; before any newer version is set on
        // the server, the check ends in the latest-version toast.
        settings.findViewById(R.id.logoutText).performClick();
        AppRunner.waitFor(() -> ProfileJobTest.toast(R.string.prompt_latest_version).equals(ShadowToast.getTextOfLatestToast()));
        // Once the server offers 9.0, the same click opens UpdateActivity, whose downloadURL extra
        // must end in the file name built from that version.
        ReimServer.setLatestVersion("9.0");
        settings.findViewById(R.id.logoutText).performClick();
        UpdateActivity update = AppRunner.next(UpdateActivity.class);
        assertTrue(update.getIntent().getStringExtra("downloadURL").endsWith("/download/reim-9.0.apk"));

        settings.findViewById(R.id.aboutText).performClick();
        AboutActivity about = AppRunner.next(AboutActivity.class);
        // Only the fact that the about screen's version text is non-empty is checked, not its
        // value.
        assertTrue(((TextView) about.findViewById(R.id.versionTextView)).getText().length() > 0);
    }

    @Test
    public void invoiceTitleIsTheCompanyAndLanguageRestartsMain() throws Exception
    {
        SplashJobTest.rememberUser();
        InvoiceTitleActivity invoice = MeTabJobTest.openFromMePage(R.id.invoiceLayout, InvoiceTitleActivity.class);
        // The invoice title is expected to be the company name, Acme.
        assertEquals("Acme", ((TextView) invoice.findViewById(R.id.titleTextView)).getText().toString());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();  // nothing in the program starts it
        language.findViewById(R.id.chineseLayout).performClick();
        // Choosing Chinese hides the English check mark before anything is saved.
        assertEquals(View.INVISIBLE, language.findViewById(R.id.englishCheck).getVisibility());
        language.findViewById(R.id.saveTextView).performClick();
        // Saving restarts MainActivity and stores "zh" as the session language.
        AppRunner.next(MainActivity.class);
        assertEquals("zh", AppSession.getInstance().getLanguage());
    }

    @Test
    public void feedbackIsSentWithTheDeviceFacts() throws Exception
    {
        int id = SplashJobTest.rememberUser();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();  // nothing in the program starts it
        // With both fields still empty, the clear button is refused with the empty-feedback toast.
        feedback.findViewById(R.id.clearButton).performClick();
        assertEquals(ProfileJobTest.toast(R.string.error_send_feedback_null), ShadowToast.getTextOfLatestToast());
        ProfileJobTest.type(feedback, R.id.contentEditText, "Please add a dark theme");
        ProfileJobTest.type(feedback, R.id.contactEditText, "alice@example.com");
        feedback.findViewById(R.id.clearButton).performClick();
        AppRunner.waitFor(feedback::isFinishing);
        // Each recorded entry holds content, contact and a third field of device facts; only a
        // "version" key in that third field is checked.
        List<String[]> sent = Me.feedback(id);
        assertEquals(1, sent.size());
        assertEquals("Please add a dark theme", sent.get(0)[0]);
        assertEquals("alice@example.com", sent.get(0)[1]);
        assertTrue(sent.get(0)[2].contains("\"version\""));
    }
}
