/*
 * Walks a user's bank cards through BanksActivity and BankActivity, starting from the Me page that
 * CategoryJobTest.meTab opens. enter() drives one child screen: it taps a row, fills the field,
 * taps done or confirm, and passes the child's result into BankActivity.onActivityResult by hand.
 * The main test adds a card as the default, reopens it to rename it and unset the default, then
 * deletes it after a confirmation. DataManager is checked after each save. A second test shows
 * that a short card number is refused with a toast.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import classes.model.BankCard;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.widget.wheelview.WheelView;

/**
 * J7 (A): the user's bank cards: add (bank named from the number, province and city picked),
 * edit, default card, delete; from the main screen's Me page through the profile's bank row.
 */
@RunWith(RobolectricTestRunner.class)
public class BankJobTest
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

    /** Fills a child screen's field, taps done and hands its result back to BankActivity. */
    static void enter(BankActivity bank, int row, Class<? extends Activity> type, int field, String text, int requestCode)
    {
        bank.findViewById(row).performClick();
        Activity child = AppRunner.next(type);
        ((TextView) child.findViewById(field)).setText(text);
        // Of the three child screens, only the subbranch screen names its button confirmTextView;
        // the name and number screens use doneTextView.
        child.findViewById(type == BankSubbranchActivity.class ? R.id.confirmTextView : R.id.doneTextView).performClick();
        // Checks the child accepted the input and closed before its result is forwarded.
        assertTrue(child.isFinishing());
        // The request code must be the one BankActivity expects for that row; this test uses 5, 6
        // and 7 for name, number and branch.
        bank.onActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void userAddsEditsAndDeletesCards() throws Exception
    {
        CategoryJobTest.meTab().findViewById(R.id.profileLayout).performClick();
        AppRunner.next(ProfileActivity.class).findViewById(R.id.bankLayout).performClick();
        BanksActivity banks = AppRunner.next(BanksActivity.class);
        final DataManager data = DataManager.getInstance();
        final int user = AppSession.getInstance().getCurrentUserId();
        ListView listView = banks.findViewById(R.id.banksListView);
        // A freshly signed-in user starts with no cards.
        assertEquals(0, listView.getAdapter().getCount());

        banks.findViewById(R.id.addTextView).performClick();
        BankActivity bank = AppRunner.next(BankActivity.class);
        enter(bank, R.id.nameLayout, BankNameActivity.class, R.id.nameEditText, "Li Lei", 5);
        enter(bank, R.id.numberLayout, BankNumberActivity.class, R.id.numberEditText, "6222021234567890128", 6);
        // Entering the number fills provinceTextView with the bank named for that number.
        assertEquals("Industrial and Commercial Bank of China", ((TextView) bank.findViewById(R.id.provinceTextView)).getText().toString());
        enter(bank, R.id.branchLayout, BankSubbranchActivity.class, R.id.subbranchInput, "Main Street", 7);

        // province and city from the location picker
        bank.findViewById(R.id.addressLayout).performClick();
        ShadowLooper.idleMainLooper();
        // The picker is expected to be the only fragment on the activity; the assertion below
        // checks the text produced by wheel positions 9 and 1.
        DialogFragment picker = (DialogFragment) bank.getSupportFragmentManager().getFragments().get(0);
        ((WheelView) picker.getView().findViewById(R.id.provinceWheelView)).setCurrentItem(9);
        ((WheelView) picker.getView().findViewById(R.id.cityWheelView)).setCurrentItem(1);
        picker.getView().findViewById(R.id.confirmButton).performClick();
        assertEquals("江苏省苏州市", ((TextView) bank.findViewById(R.id.addressTextView)).getText().toString());

        // Checking the toggle marks the new card as the default, so after saving, the user's
        // default bank account id must equal the card's id.
        bank.toggleButton.setChecked(true);
        bank.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(bank::isFinishing);
        BankCard card = data.getBankCards(user).get(0);
        assertEquals("Main Street", card.getSubbranch());
        assertEquals(card.getId(), data.getUser(user).getDefaultBankAccountID());

        // edited: no longer the default card
        banks.refreshBanks();
        // refreshBanks reloads the list first, so position 0 is the card just saved.
        listView.getOnItemClickListener().onItemClick(listView, null, 0, 0);
        bank = AppRunner.next(BankActivity.class);
        AppRunner.idle(500);
        // The reopened screen must show the stored default state once its idle has let it load.
        assertTrue(bank.toggleButton.isChecked());
        // its location picker opens at the stored province and city
        bank.findViewById(R.id.addressLayout).performClick();
        ShadowLooper.idleMainLooper();
        picker = (DialogFragment) bank.getSupportFragmentManager().getFragments().get(0);
        // The picker must open at the province and city positions chosen when the card was added.
        assertEquals(9, ((WheelView) picker.getView().findViewById(R.id.provinceWheelView)).getCurrentItem());
        assertEquals(1, ((WheelView) picker.getView().findViewById(R.id.cityWheelView)).getCurrentItem());
        // The picker is dismissed before the name row is tapped, so enter() works on the activity
        // and not the dialog.
        picker.dismiss();
        enter(bank, R.id.nameLayout, BankNameActivity.class, R.id.nameEditText, "Han Meimei", 5);
        bank.toggleButton.setChecked(false);
        bank.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(bank::isFinishing);
        assertEquals("Han Meimei", data.getBankCards(user).get(0).getAccount());
        // Saving with the toggle off must reset the user's default bank account id to -1.
        assertEquals(-1, data.getUser(user).getDefaultBankAccountID());

        // deleted after the confirmation
        banks.refreshBanks();
        // The long press opens an operation dialog fragment; its delete button brings up the
        // AlertDialog whose positive button confirms.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        ShadowLooper.idleMainLooper();
        ((DialogFragment) banks.getSupportFragmentManager().getFragments().get(0)).getView().findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both the local store and the list show no card.
        AppRunner.waitFor(() -> data.getBankCards(user).isEmpty() && listView.getAdapter().getCount() == 0);
    }

    @Test
    public void badCardNumberIsRefused() throws Exception
    {
        CategoryJobTest.meTab();
        BankNumberActivity number = Robolectric.buildActivity(BankNumberActivity.class).setup().get();
        // An eight-digit number is refused: the screen stays open and shows the invalid-number
        // error as a toast.
        number.numberEditText.setText("62220212");
        number.findViewById(R.id.doneTextView).performClick();
        assertFalse(number.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_edit_account_number_invalid), ShadowToast.getTextOfLatestToast());
    }
}
