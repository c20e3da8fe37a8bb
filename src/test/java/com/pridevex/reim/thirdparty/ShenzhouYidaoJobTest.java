/*
 * Tests the thirdparty ImportActivity hub and the Shenzhou, Yidao and unbind screens its rows
 * start. setUp logs a remembered user into MainActivity and keeps their id, which the tests
 * compare with the bindings ThirdParty records for each user. openHub builds the hub from an empty
 * intent. Both bind tests first wait for what the captcha depends on, ask for and type a code with
 * askCode, then submit; afterwards the hub is paused and resumed so it shows the bound phone. The
 * steps typing fields, waiting for toasts and saving in the editor are borrowed from
 * ImportJobTest.
 */
package com.pridevex.reim.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.item.EditItemActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import classes.model.ExpenseItem;
import classes.model.ReportItem;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.UiUtils;
import stubs.ThirdParty;

/**
 * J19, J24, J25: the ride import hub of the other version (thirdparty/ImportActivity), Shenzhou and
 * Yidao, and unbinding. Nothing in the program starts this hub, so each test builds it with the
 * plain intent its code expects; its rows then start the other screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenzhouYidaoJobTest
{
    /**
     * The same number ImportJobTest uses; askCode always types this one, and ThirdParty.code is
     * asked for the code sent to it.
     */
    static final String PHONE = "13900139000";

    /**
     * Id of the logged-in user, read once the session has one; ThirdParty.bind, ThirdParty.binding
     * and DataManager.getImportedIds all take it.
     */
    int userId;
    /**
     * Tests also keep the activity in a local variable named hub, so this.hub is used when the
     * controller is meant.
     */
    ActivityController<ImportActivity> hub;

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
        userId = AppSession.getInstance().getCurrentUserId();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    ImportActivity openHub()
    {
        // An empty intent is enough; the hub reads no extras from it.
        hub = Robolectric.buildActivity(ImportActivity.class, new Intent()).setup();
        return hub.get();
    }

    static String text(android.app.Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the phone and the captcha, asks for a code and types the code the phone got. */
    static void askCode(android.app.Activity bind, int phoneId, int captchaId, int codeId, String captcha, String service)
    {
        // Fills the phone and the captcha before the click, since the code request needs both.
        ImportJobTest.type(bind, phoneId, PHONE);
        ImportJobTest.type(bind, captchaId, captcha);
        // Any service other than yidao takes the Shenzhou code button.
        View button = bind.findViewById(service.equals("yidao") ? R.id.btn_bind_yidao_code : R.id.btn_bind_shenzhou_code);
        button.performClick();
        // the button counts down once the code is sent
        AppRunner.waitFor(() -> !button.isEnabled());
        // The code is read from ThirdParty only after the button disables, since before the
        // request there is none for PHONE.
        ImportJobTest.type(bind, codeId, ThirdParty.code(service, PHONE));
    }

    @Test
    public void shenzhouBindsWithCaptchaAndImportsOnServer() throws Exception
    {
        // One Shenzhou ride for PHONE; after binding it is the one row the list is expected to
        // show.
        ThirdParty.addRide("shenzhou", PHONE, "s-1", "Home", "Office", 1764570600, 31.5);
        ImportActivity hub = openHub();
        // Note the text is not_binded here, not the not_binding that the me page's hub shows.
        assertEquals(UiUtils.getString(R.string.not_binded), text(hub, R.id.tv_import_wdjp_status));
        hub.findViewById(R.id.layout_import_wdjp).performClick();

        BindShenzhouActivity bind = AppRunner.next(BindShenzhouActivity.class);
        // The screen fills userId after it opens, and ThirdParty.captcha answers for that key, so
        // the captcha can only be read after this wait.
        AppRunner.waitFor(() -> !bind.userId.isEmpty());
        askCode(bind, R.id.et_bind_shenzhou_phone, R.id.et_bind_shenzhou_captcha, R.id.et_bind_shenzhou_code,
                ThirdParty.captcha(bind.userId), "shenzhou");
        // The Shenzhou screen's submit button also has the id yidaoCheateExpense.
        bind.findViewById(R.id.yidaoCheateExpense).performClick();
        AppRunner.waitFor(bind::isFinishing);
        // The binding is checked on the ThirdParty side, under the logged-in user's id.
        assertEquals(PHONE, ThirdParty.binding("shenzhou", userId));

        this.hub.pause().resume();
        assertEquals(PHONE, text(hub, R.id.tv_import_wdjp_status));
        hub.findViewById(R.id.layout_import_wdjp).performClick();
        ShenzhouExpenseActivity list = AppRunner.next(ShenzhouExpenseActivity.class);
        AppRunner.waitFor(() -> list.expenseList.size() == 1);
        // Lets the list finish loading before the tap.
        AppRunner.waitForLoading();
        // a tap has the server make the item; the ride is then marked as imported
        list.expenseListView.performItemClick(null, list.expenseListView.getHeaderViewsCount(), 0);
        ImportJobTest.waitForToast(R.string.succeed_import_third_expense);
        // Here the tap imports on the server instead of opening the editor, and the ride is marked
        // imported from the answer.
        assertTrue(list.importedIds.contains("s-1"));
    }

    @Test
    public void yidaoBindsWithCaptchaImageAndImports() throws Exception
    {
        ThirdParty.addRide("yidao", PHONE, "y-1", "Home", "Airport", 1764570600, 88);
        ThirdParty.addRide("yidao", PHONE, "y-2", "Airport", "Hotel", 1764657000, 64);
        ImportActivity hub = openHub();
        hub.findViewById(R.id.layout_import_yidao).performClick();

        BindYidaoActivity bind = AppRunner.next(BindYidaoActivity.class);
        // the window showing makes the image view load; Robolectric does not tell the view, a device does
        bind.captchaDraweeView.onVisibilityAggregated(true);
        // the image the screen loads is where the captcha comes from
        AppRunner.waitFor(() -> ThirdParty.captcha("yidao") != null);
        askCode(bind, R.id.et_bind_yidao_phone, R.id.et_bind_yidao_captcha, R.id.et_bind_yidao_code,
                ThirdParty.captcha("yidao"), "yidao");
        bind.findViewById(R.id.yidaoCheateExpense).performClick();
        AppRunner.waitFor(bind::isFinishing);

        this.hub.pause().resume();
        assertEquals(PHONE, text(hub, R.id.tv_import_yidao_status));
        hub.findViewById(R.id.layout_import_yidao).performClick();
        YidaoExpenseActivity list = AppRunner.next(YidaoExpenseActivity.class);
        // Both rides must be listed before the taps, since the batch step below uses the second
        // one.
        AppRunner.waitFor(() -> list.expenses.size() == 2);

        // a tap opens the ride in the item editor
        list.expenseListView.performItemClick(null, 0, 0);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditItemActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("y-1", ((ExpenseItem) edit.getSerializableExtra("expense")).getID());
        // saved there with the ride's price, time and route, the editor answers with the ride, marked imported
        Intent result = ImportJobTest.saveInEditor(edit);
        ReportItem saved = DataManager.getInstance().getItem(result.getIntExtra("itemID", -1));
        assertEquals(88, saved.getAmount(), 0.001);
        // dt must equal the seeded time value exactly as given, while the Didi test passes its
        // time string through DateUtils.toMinutes.
        assertEquals(1764570600, saved.getDt());
        assertEquals("Home - Airport", saved.getNote());
        // receiveResult hands the editor's result to the list as onActivityResult would; the list
        // marks y-1 from it.
        shadowOf(list).receiveResult(edit, android.app.Activity.RESULT_OK, result);
        assertTrue(list.selectedIds.contains("y-1"));

        // batch: the second ride becomes a local item and is not offered again
        list.batchTextView.performClick();
        list.expenseListView.performItemClick(null, 1, 0);
        list.confirmButton.performClick();
        ImportJobTest.waitForToast(R.string.succeed_in_importing);
        // Both rides are under source 4 for this user, y-1 from the editor save and y-2 from the
        // batch, in that order.
        assertEquals("[y-1, y-2]", DataManager.getInstance().getImportedIds(userId, 4).toString());
        assertTrue(list.selectedIds.contains("y-2"));
    }

    @Test
    public void unbindAllDropsTheBindings() throws Exception
    {
        DataManager data = DataManager.getInstance();
        // The binding is made on the ThirdParty side and its token kept in DataManager and saved,
        // so the screens find the Yidao binding without a bind screen.
        data.setYidaoToken(ThirdParty.bind("yidao", userId, PHONE));
        data.save();
        ImportActivity hub = openHub();
        hub.findViewById(R.id.tv_import_unbind).performClick();

        UnbindActivity unbind = AppRunner.next(UnbindActivity.class);
        // The Yidao row shows only because a token is stored.
        assertEquals(View.VISIBLE, unbind.yidaoLayout.getVisibility());
        unbind.findViewById(R.id.unbindAllButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The account text turning visible is taken as the end of unbinding.
        AppRunner.waitFor(() -> unbind.accountTextView.getVisibility() == View.VISIBLE);
        assertNull(ThirdParty.binding("yidao", userId));
        // Unbinding drops both sides: ThirdParty has no binding left and the stored token is the
        // empty string.
        assertEquals("", data.getYidaoToken());
        AppRunner.waitForLoading();
    }

    @Test
    public void unbindDidiDropsItsBinding() throws Exception
    {
        DataManager data = DataManager.getInstance();
        User user = data.getCurrentUser();
        user.setDidiAccount(PHONE);
        user.setDidiToken(ThirdParty.bind("didi", userId, PHONE));
        // The Didi phone and token are kept on the user through saveDidi, which the hub reads for
        // its Didi status.
        data.saveDidi(user);
        ImportActivity hub = openHub();
        assertEquals(PHONE, text(hub, R.id.tv_import_didi_status));
        hub.findViewById(R.id.tv_import_unbind).performClick();

        UnbindActivity unbind = AppRunner.next(UnbindActivity.class);
        assertEquals(View.VISIBLE, unbind.didiLayout.getVisibility());
        unbind.findViewById(R.id.unbindDidiButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> unbind.accountTextView.getVisibility() == View.VISIBLE);
        this.hub.pause().resume();
        // Once resumed, the hub shows not_binded again for Didi.
        assertEquals(UiUtils.getString(R.string.not_binded), text(hub, R.id.tv_import_didi_status));
    }

    @Test
    public void wrongCaptchaOrCodeBindsNothing() throws Exception
    {
        // Built alone from an empty intent, without the hub, since only the bind screen is tested.
        BindShenzhouActivity bind = Robolectric.buildActivity(BindShenzhouActivity.class, new Intent()).setup().get();
        AppRunner.waitFor(() -> !bind.userId.isEmpty());
        String captcha = ThirdParty.captcha(bind.userId);

        // a wrong captcha sends no code
        ImportJobTest.type(bind, R.id.et_bind_shenzhou_phone, PHONE);
        // Picks a captcha that surely differs from the real one: 1000, or 1001 if the real one is
        // 1000.
        ImportJobTest.type(bind, R.id.et_bind_shenzhou_captcha, captcha.equals("1000") ? "1001" : "1000");
        bind.acquireCodeButton.performClick();
        ImportJobTest.waitForToast(R.string.error_send_verification_code);
        // A refused captcha means no code was sent to PHONE.
        assertNull(ThirdParty.code("shenzhou", PHONE));

        // a wrong code fails the bind: no token is kept
        askCode(bind, R.id.et_bind_shenzhou_phone, R.id.et_bind_shenzhou_captcha, R.id.et_bind_shenzhou_code, captcha, "shenzhou");
        String code = ThirdParty.code("shenzhou", PHONE);
        // The same trick with the code: 100000, or 100001 if the sent code is 100000.
        ImportJobTest.type(bind, R.id.et_bind_shenzhou_code, code.equals("100000") ? "100001" : "100000");
        bind.findViewById(R.id.yidaoCheateExpense).performClick();
        ImportJobTest.waitForToast(R.string.failed_to_bind);
        // A failed bind keeps the screen open, holds no Shenzhou token and leaves ThirdParty with
        // no binding for the user.
        assertFalse(bind.isFinishing());
        assertEquals("", DataManager.getInstance().getShenzhouToken());
        assertNull(ThirdParty.binding("shenzhou", userId));
    }
}
