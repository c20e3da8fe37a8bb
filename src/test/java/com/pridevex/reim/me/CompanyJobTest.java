/*
 * Drives the company and manager screens through the me page of the main screen and checks each
 * outcome in AppSession. Each test starts the server through AppRunner and resets the app with
 * SplashJobTest.freshApp before it runs, then stops the server afterwards. Every test remembers a
 * signed-in user before opening any screen. saveName serves both the rename path and the create
 * path: it fills the company name on the next EditCompanyActivity, saves, and waits until that
 * screen finishes, so the session can be checked straight after.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.guide.PickCompanyActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import classes.utils.AppSession;
import stubs.ReimServer;

/** J10/J11: the company (rename, create, switch) and the manager, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyJobTest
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
     * Used both to rename and to create a company. The caller must have just tapped a row that
     * starts EditCompanyActivity, because this expects that screen to come next.
     */
    static void saveName(String name)
    {
        final EditCompanyActivity edit = AppRunner.next(EditCompanyActivity.class);
        ((EditText) edit.findViewById(R.id.nameEditText)).setText(name);
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
    }

    @Test
    public void renameChooseManagerSwitchAndCreateCompany() throws Exception
    {
        SplashJobTest.rememberUser();
        // A second account in Acme, the remembered user's company, so the manager screen lists it
        // among the members.
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        final ManagerActivity manager = MessageJobTest.fromMePage(R.id.managerLayout, ManagerActivity.class);
        // The colleague's position is found by matching the account id, so the test does not
        // depend on the adapter's order.
        for (int i = 0; i < manager.memberAdapter.getCount(); i++)
            if (manager.memberAdapter.getMember(i).getId() == colleague)
                ((ListView) manager.findViewById(R.id.memberListView)).performItemClick(null, i, i);
        // Saving must finish the screen and set the colleague as the current user's boss in the
        // session.
        manager.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(manager::isFinishing);
        assertEquals(colleague, AppSession.getInstance().getCurrentUser().getBossId());

        CompanyActivity company = MessageJobTest.fromMePage(R.id.companyLayout, CompanyActivity.class);
        company.findViewById(R.id.editCompanyLayout).performClick();
        saveName("Acme Ltd");
        assertEquals("Acme Ltd", AppSession.getInstance().getCurrentCompany().getName());

        // Switching only starts PickCompanyActivity, and the test checks that intent without
        // launching it.
        company.findViewById(R.id.switchCompanyLayout).performClick();
        assertEquals(PickCompanyActivity.class.getName(), MessageJobTest.started().getComponent().getClassName());

        // The manage-companies text also leads to EditCompanyActivity, this time creating a
        // company, and the new one becomes the current company.
        company.findViewById(R.id.manageCompaniesText).performClick();
        saveName("Initech");
        assertEquals("Initech", AppSession.getInstance().getCurrentCompany().getName());
    }

    @Test
    public void aTakenNameIsCreatedOnRetry() throws Exception
    {
        SplashJobTest.rememberUser();
        // Another account already holds Globex. Creating a company with that name from the app
        // must still leave the user in a company called Globex and make the user its admin.
        ReimServer.addAccount("13800138005", "secret789", "Globex");
        CompanyActivity company = MessageJobTest.fromMePage(R.id.companyLayout, CompanyActivity.class);
        company.findViewById(R.id.manageCompaniesText).performClick();
        saveName("Globex");
        assertEquals("Globex", AppSession.getInstance().getCurrentCompany().getName());
        assertTrue(AppSession.getInstance().getCurrentUser().isAdmin());
    }
}
