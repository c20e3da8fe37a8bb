/*
 * Drives the import hub reached from the main screen's me tab through Robolectric, one test per
 * order service. Most tests seed accounts or orders with ThirdParty, open the hub with openHub,
 * and go to the service's bind screen. The four binding tests make one refused attempt before the
 * right one, then check the order list and the intent a tapped row sends. setUp starts the server
 * and calls SplashJobTest.freshApp before each test, and tearDown stops the server after it. The
 * static helpers type, waitForToast, tapRow and saveInEditor are also called from
 * ShenzhouYidaoJobTest.
 */
package com.pridevex.reim.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.me.ImportActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import classes.model.Account;
import classes.model.DidiExpense;
import classes.model.ReportItem;
import classes.model.Transaction;
import classes.model.UberExpense;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.widget.dialogFragment.OptionDialogFragment;
import stubs.ReimServer;
import stubs.ThirdParty;

/** J19-J23: the import hub of the me page and the order services it binds and imports from. */
@RunWith(RobolectricTestRunner.class)
public class ImportJobTest
{
    /**
     * Shared by the Didi and Qunar tests: ThirdParty.code is asked for the code sent to this same
     * number, so the number typed and the number seeded must match.
     */
    static final String PHONE = "13900139000";

    /**
     * Kept as a field so a test can call hub.pause().resume() after binding; the asserts that
     * follow expect the hub to show the new binding state once it resumes.
     */
    ActivityController<ImportActivity> hub;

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

    /** From the main screen: the me page's import row opens the hub. */
    ImportActivity openHub() throws Exception
    {
        // rememberUser makes the splash screen start MainActivity, which AppRunner.next then takes
        // up; the wait keeps the tab clicks from running before the session has a current user.
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
        main.findViewById(R.id.tabItemMe).performClick();
        // Idles so the me tab can be laid out before its import row is looked up and clicked.
        AppRunner.idle(500);
        main.findViewById(R.id.importLayout).performClick();
        // Under Robolectric the click only records the started intent; the hub is built from that
        // intent, so it gets whatever extras the me page put in it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImportActivity.class.getName(), intent.getComponent().getClassName());
        hub = Robolectric.buildActivity(ImportActivity.class, intent).setup();
        return hub.get();
    }

    static void type(Activity activity, int id, String text)
    {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void waitForToast(int resId)
    {
        // Matches by prefix, so a toast that adds detail after the resource text still counts;
        // String.valueOf turns "no toast yet" into the text null, so the check stays false instead
        // of throwing.
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(UiUtils.getString(resId)));
    }

    /** Taps a row of a list (counted below its header) and returns the intent the tap sends. */
    static Intent tapRow(ListView list, int row)
    {
        // Rows are counted below the header views: with one header, row 0 is adapter position 1.
        // The wait lasts until the adapter holds that position, which covers lists that fill in
        // after a request.
        AppRunner.waitFor(() -> list.getAdapter().getCount() > row + list.getHeaderViewsCount());
        // A null view is enough because the list's click listener is given the position and id.
        list.performItemClick(null, row + list.getHeaderViewsCount(), 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(EditItemActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Saves an imported order in the item editor the list opened (first category); returns the editor's result. */
    static Intent saveInEditor(Intent edit)
    {
        // The category is set before saving: the click adds an OptionDialogFragment, and the loop
        // presses its confirm button, which takes the option it starts on.
        EditItemActivity item = Robolectric.buildActivity(EditItemActivity.class, edit).setup().get();
        item.findViewById(R.id.categoryLayout).performClick();
        AppRunner.idle(100);
        for (Fragment f : item.getSupportFragmentManager().getFragments())
        {
            if (f instanceof OptionDialogFragment)
            {
                f.getView().findViewById(R.id.confirmButton).performClick();
            }
        }
        item.findViewById(R.id.saveTextView).performClick();
        // Saving ends the editor later, so the result intent is read only after isFinishing turns
        // true; its itemID extra names the saved item.
        AppRunner.waitFor(item::isFinishing);
        return shadowOf(item).getResultIntent();
    }

    @Test
    public void didiBindsWithCodeAndImportsOrders() throws Exception
    {
        // One order for PHONE priced 23.5 from Home to Office; these values come back below in the
        // saved item, with the note built as start, " - ", end.
        ThirdParty.addDidiOrder(PHONE, "d-1", "Home", "Office", "2026-12-01 08:30", 23.5, "Shanghai");
        ImportActivity importActivity = openHub();
        TextView didiText = (TextView) importActivity.findViewById(R.id.didiEmailText);
        // Before binding, the row shows the not_binding text instead of an account.
        assertEquals(UiUtils.getString(R.string.not_binding), didiText.getText().toString());
        importActivity.findViewById(R.id.didiLayout).performClick();

        BindDidiActivity bind = AppRunner.next(BindDidiActivity.class);
        type(bind, R.id.didiIdInput, PHONE);
        bind.acquireCodeButton.performClick();
        // The code button disables itself once the code request has gone through, so the code is
        // only asked for after this wait.
        AppRunner.waitFor(() -> !bind.acquireCodeButton.isEnabled());
        // a wrong code gets no token from Didi
        type(bind, R.id.codeInput, "000000");
        bind.findViewById(R.id.submitButton).performClick();
        waitForToast(R.string.error_get_didi_token);
        type(bind, R.id.codeInput, ThirdParty.code("didi", PHONE));
        bind.findViewById(R.id.submitButton).performClick();

        DidiExpenseActivity orders = AppRunner.next(DidiExpenseActivity.class);
        // the price comes from Didi after the list
        AppRunner.waitFor(() -> orders.expenseList.size() == 1 && orders.expenseList.get(0).getAmount() == 23.5);
        Intent edit = tapRow(orders.expenseListView, 0);
        assertEquals("d-1", ((DidiExpense) edit.getSerializableExtra("expense")).getId());
        // saved in the item editor with the ride's price, time and route, the ride counts as imported
        ReportItem saved = DataManager.getInstance().getItem(saveInEditor(edit).getIntExtra("itemID", -1));
        assertEquals(23.5, saved.getAmount(), 0.001);
        // The saved dt must equal DateUtils.toMinutes of the order's time string, so the editor
        // stores the ride's time in that form.
        assertEquals(DateUtils.toMinutes("2026-12-01 08:30"), saved.getDt());
        assertEquals("Home - Office", saved.getNote());

        hub.pause().resume();
        // After resuming, the row shows the bound phone in place of the not_binding text.
        assertEquals(PHONE, didiText.getText().toString());
        importActivity.findViewById(R.id.didiLayout).performClick();
        DidiExpenseActivity again = AppRunner.next(DidiExpenseActivity.class);
        AppRunner.waitFor(() -> again.expenseList.size() == 1);
        assertTrue(again.importedIds.contains("d-1"));
        // Once imported, a tap sends the saved item's local id as itemLocalID, so the editor opens
        // that item instead of a new one.
        assertEquals(saved.getLocalId(), tapRow(again.expenseListView, 0).getIntExtra("itemLocalID", -1));
    }

    @Test
    public void uberBindsAndImportsTripsWithTheirCities() throws Exception
    {
        String email = "rider@mail.example";
        ThirdParty.addAccount("uber", email, "ride-pass1");
        // The trip starts at the coordinates that addPlace names Shanghai, and the list expects
        // that city as the trip's description.
        ThirdParty.addUberTrip(email, "u-1", 1764000000, 42.0, new double[]{31.23, 121.47}, new double[]{31.2, 121.5});
        ThirdParty.addPlace(31.23, 121.47, "Shanghai");
        openHub().findViewById(R.id.uberLayout).performClick();

        BindUberActivity bind = AppRunner.next(BindUberActivity.class);
        bind.usernameEditText.setText(email);
        bind.passwordEditText.setText("wrong-pass");
        bind.findViewById(R.id.button_login).performClick();
        // The wrong password is refused first, and only the toast shows it; the screen stays for
        // the second try.
        waitForToast(R.string.error_bind_uber_failed);
        bind.passwordEditText.setText("ride-pass1");
        bind.findViewById(R.id.button_login).performClick();

        UberExpenseActivity trips = AppRunner.next(UberExpenseActivity.class);
        // The city arrives after the trip is listed, hence the wait on the description as well as
        // the size.
        AppRunner.waitFor(() -> trips.expenses.size() == 1 && trips.expenses.get(0).getDescription().equals("Shanghai"));
        Intent edit = tapRow(trips.expenseListView, 0);
        // Uber rows send source 6 to the editor.
        assertEquals(6, edit.getIntExtra("source", 0));
        assertEquals("u-1", ((UberExpense) edit.getSerializableExtra("expense")).getId());

        // saved in the item editor, the trip counts as imported and opens its item from then on
        EditItemActivity item = Robolectric.buildActivity(EditItemActivity.class, edit).setup().get();
        item.findViewById(R.id.categoryLayout).performClick();
        AppRunner.idle(100);
        for (Fragment f : item.getSupportFragmentManager().getFragments())
        {
            if (f instanceof OptionDialogFragment)
            {
                f.getView().findViewById(R.id.confirmButton).performClick();
            }
        }
        item.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(item::isFinishing);
        // Robolectric does not hand an activity result back by itself; receiveResult gives the
        // editor's result to the trip list as onActivityResult would, and the list records u-1 as
        // imported from it.
        shadowOf(trips).receiveResult(edit, Activity.RESULT_OK, shadowOf(item).getResultIntent());
        assertTrue(trips.importedIds.contains("u-1"));
        // A tap on the imported trip now sends a positive itemLocalID, so the editor opens the
        // saved item.
        assertTrue(tapRow(trips.expenseListView, 0).getIntExtra("itemLocalID", -1) > 0);
    }

    @Test
    public void elongBindsAndShowsOrders() throws Exception
    {
        String email = "traveller@mail.example";
        ThirdParty.addAccount("elong", email, "trip-pass2");
        // The second argument picks the page: order 0 appears on the train page and order 1 on the
        // flight page, as the two fragment lists below check.
        ThirdParty.addElongOrder(email, 0, "e-1", 1764000000, 300.0, "Rail", "Beijing", "Tianjin");
        ThirdParty.addElongOrder(email, 1, "e-2", 1764000000, 900.0, "Air China", "Beijing", "Shanghai");
        openHub().findViewById(R.id.elongLayout).performClick();

        BindElongActivity bind = AppRunner.next(BindElongActivity.class);
        bind.usernameEditText.setText(email);
        bind.passwordEditText.setText("wrong-pass");
        bind.findViewById(R.id.button_login).performClick();
        waitForToast(R.string.error_get_elong_account);
        bind.passwordEditText.setText("trip-pass2");
        bind.findViewById(R.id.button_login).performClick();

        ElongActivity elong = AppRunner.next(ElongActivity.class);
        // A successful login also stores the Elong account in AppSession.
        assertEquals(email, AppSession.getInstance().getElongAccount());
        // the first page, trains, shows its orders when the screen opens
        ElongFragment trains = elong.fragments.get(0);
        AppRunner.waitFor(() -> trains.expenses.size() == 1);
        Intent edit = tapRow(trains.expenseListView, 0);
        // Elong rows send source 8, and the order id travels as the Transaction's name.
        assertEquals(8, edit.getIntExtra("source", 0));
        assertEquals("e-1", ((Transaction) edit.getSerializableExtra("expense")).getName());

        // the flight page names each order's airline, in the row's vendor text as the layout shows it
        elong.flightTextView.performClick();
        ElongFragment flights = elong.fragments.get(1);
        AppRunner.waitFor(() -> flights.expenses.size() == 1);
        ListView list = flights.expenseListView;
        // The row view is built straight from the adapter at the first position under the headers,
        // so its vendor text is read without scrolling or layout.
        TextView vendor = (TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.vendorTextView);
        assertEquals(android.view.View.VISIBLE, vendor.getVisibility());
        assertEquals("Air China", vendor.getText().toString());
    }

    @Test
    public void qunarBindsWithCodeAndParsesOrders() throws Exception
    {
        // Seeded with the app's own trade-completed status text; the test expects this order to be
        // listed and parsed.
        ThirdParty.addQunarOrder(PHONE, 0, "q1001", UiUtils.getString(R.string.qunar_status_trade_completed), 880.0,
                "Beijing-Shanghai", "2026-11-20 09:15");
        openHub().findViewById(R.id.qunarLayout).performClick();

        QunarActivity qunar = AppRunner.next(QunarActivity.class);
        QunarFragment orders = qunar.fragments.get(0);
        orders.phoneEditText.setText(PHONE);
        orders.acquireCodeButton.performClick();
        // The code request is done when the fragment holds a page token; both bind attempts below
        // send their code with it.
        AppRunner.waitFor(() -> !orders.pageToken.isEmpty());
        // a wrong code opens no order page
        orders.codeEditText.setText("000000");
        orders.getView().findViewById(R.id.btn_bind).performClick();
        waitForToast(R.string.error_get_hotel_order);
        orders.codeEditText.setText(ThirdParty.code("qunar", PHONE));
        orders.getView().findViewById(R.id.btn_bind).performClick();
        AppRunner.waitFor(() -> orders.expenses.size() == 1);
        Intent edit = tapRow(orders.expenseListView, 0);
        Account order = (Account) edit.getSerializableExtra("expense");
        assertEquals("q1001", order.getName());
        assertEquals(880.0, order.getAmount(), 0.001);
        // The remark keeps only the part of the route before the dash: Beijing out of
        // Beijing-Shanghai.
        assertEquals("Beijing", order.getRemark());
        // the flight tab turns to the flight page
        qunar.flightTextView.performClick();
        // Index 1 of the view pager is the flight page.
        assertEquals(1, qunar.viewPager.getCurrentItem());
    }

    /** Didi out of reach: the code request ends in its failure message, and the app goes on. */
    @Test
    public void didiCodeFailsWhenDidiIsOutOfReach() throws Exception
    {
        openHub().findViewById(R.id.didiLayout).performClick();
        BindDidiActivity bind = AppRunner.next(BindDidiActivity.class);
        // The server is stopped only after the bind screen has opened, so the code request is what
        // fails, and the failure toast is the one check.
        ReimServer.stop();
        bind.phoneEditText.setText(PHONE);
        bind.acquireCodeButton.performClick();
        waitForToast(R.string.error_send_verification_code);
    }

    @Test
    public void didiBindFailsWithoutTheToken() throws Exception
    {
        openHub().findViewById(R.id.didiLayout).performClick();
        BindDidiActivity bind = AppRunner.next(BindDidiActivity.class);
        // submitBinding is called straight away with a token the server does not know, skipping
        // the code steps; the user's Didi account must stay the empty string.
        bind.submitBinding(PHONE, "not-a-token");
        waitForToast(R.string.error_bind_didi_failed);
        assertEquals("", AppSession.getInstance().getCurrentUser().getDidiAccount());
    }
}
