/*
 * Drives an admin's staff screens against the server stub, with a fresh app for each test.
 * staffList() signs in through the splash and opens the staff list once the admin is its only
 * member. addMember() opens and fills the add form, cardForm() opens the card form from a given
 * row, and openMember() opens the editor for the first row of the filtered list. Child screens are
 * collected with AppRunner.next, and their result codes and intents are passed to the parent by
 * hand. After a change on the server, the list is reloaded through RefreshListener or onResume.
 */
package com.pridevex.reim.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.bank.AddBankCardActivity;
import com.pridevex.reim.bank.EditBankCardActivity;
import com.pridevex.reim.bank.PickBankActivity;
import com.pridevex.reim.item.PickMemberActivity;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J18: an admin's staff management: list and search members, add one with a manager and a bank
 * account, edit one (with a bank account saved for them) and delete one; the checks on the name and
 * the card number, and the server refusing a taken phone.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffJobTest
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

    /** Signed in from the start screen (the profile stores the members), then the staff list. */
    static StaffManageActivity staffList() throws Exception
    {
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        final DataManager data = DataManager.getInstance();
        // A single stored member of the current group shows that the profile sync has written the
        // admin before the staff list reads the store.
        AppRunner.waitFor(() -> data.getUsersByCompany(AppSession.getInstance().getCurrentGroupID()).size() == 1);
        final StaffManageActivity staff = Robolectric.buildActivity(StaffManageActivity.class).setup().get();
        // The list starts with the admin alone; the tests count on this 1 becoming 2 after an add.
        AppRunner.waitFor(() -> staff.allMembers.size() == 1);
        return staff;
    }

    /** The first member row (row 0 is a section title). */
    static void clickMember(ListView list, int row)
    {
        // The listener is called directly with a null view, so the screen's handler runs without a
        // laid-out row.
        list.getOnItemClickListener().onItemClick(list, null, row, 0);
    }

    static void returnTo(Activity parent, Activity child, int requestCode)
    {
        ((AddStaffActivity) parent).onActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static AddStaffActivity addMember(StaffManageActivity staff, String name, String phone)
    {
        staff.findViewById(R.id.addImageView).performClick();
        AddStaffActivity add = AppRunner.next(AddStaffActivity.class);
        add.nameEditText.setText(name);
        add.phoneEditText.setText(phone);
        return add;
    }

    /** The card form opened from a member's bank row, once loaded, with Li Lei's name and the card number typed in. */
    static AddBankCardActivity cardForm(Activity member, int row, String number)
    {
        member.findViewById(row).performClick();
        AddBankCardActivity card = AppRunner.next(AddBankCardActivity.class);
        // The wait lets the form finish loading before the holder and the number are typed in.
        AppRunner.waitForLoading();
        ((EditText) card.findViewById(R.id.card_holder_editText)).setText("Li Lei");
        ((EditText) card.findViewById(R.id.card_number_editText)).setText(number);
        return card;
    }

    @Test
    public void adminAddsMemberWithManagerAndBankAccountThenFindsThem() throws Exception
    {
        final StaffManageActivity staff = staffList();
        AddStaffActivity add = addMember(staff, "Li Lei", "13900139000");

        // manager: the admin, picked from the members
        add.findViewById(R.id.managerLayout).performClick();
        PickMemberActivity pick = AppRunner.next(PickMemberActivity.class);
        // Row 1 is the first member, here the admin, as the check on the manager name confirms.
        clickMember((ListView) pick.findViewById(R.id.memberListView), 1);
        // The picker's result is handed back under request code 13, and the next check shows that
        // the add form took the admin as manager.
        returnTo(add, pick, 13);
        assertEquals(AppSession.getInstance().getCurrentUser().getNickname(), add.managerTextView.getText().toString());

        // bank account: kept with the form (source 7), the bank named from the card number
        AddBankCardActivity card = cardForm(add, R.id.bankLayout, "6222021234567890128");
        // The bank name is filled in from the typed card number before any bank is picked.
        assertEquals("Industrial and Commercial Bank of China", ((TextView) card.findViewById(R.id.bank_name_textView)).getText().toString());
        // another bank, found by searching the bank picker
        card.findViewById(R.id.bank_name_layout).performClick();
        final PickBankActivity banks = AppRunner.next(PickBankActivity.class);
        AppRunner.waitForLoading();
        ((EditText) banks.findViewById(R.id.searchBar_bank).findViewById(R.id.search_edit_text)).setText("Agricultural");
        ListView bankList = banks.findViewById(R.id.listView_bank);
        // The search narrows the bank list to a single entry, so position 0 is the match.
        assertEquals(1, bankList.getAdapter().getCount());
        bankList.getOnItemClickListener().onItemClick(bankList, null, 0, 0);
        assertTrue(banks.isFinishing());
        // The picker's result reaches the card form through receiveResult, keyed to the picker's
        // own intent.
        shadowOf(card).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("Agricultural Bank of China", ((TextView) card.findViewById(R.id.bank_name_textView)).getText().toString());
        card.onTypeSelected(0);
        card.findViewById(R.id.okTextView).performClick();
        assertTrue(card.isFinishing());
        // Request code 6 carries the card back to the add form, whose bank row then ends with the
        // card number.
        returnTo(add, card, 6);
        assertTrue(add.bankTextView.getText().toString().endsWith("6222021234567890128"));

        add.findViewById(R.id.saveTextView).performClick();
        // The form closes asynchronously, so the test waits for it to finish before refreshing.
        AppRunner.waitFor(add::isFinishing);

        // pulled from the server, then searched
        new RefreshListener(staff).onRefresh();
        AppRunner.waitFor(() -> staff.allMembers.size() == 2);
        ((EditText) staff.searchBar.findViewById(R.id.search_edit_text)).setText("Li");
        // With the filter Li the adapter holds 2 rows: the section title at row 0 and the matching
        // member at row 1.
        assertEquals(2, staff.adapter.getCount());
        assertEquals("Li Lei", staff.adapter.getMember(1).getNickname());
        // The manager picked earlier was the admin, so the saved member's manager id is the
        // admin's id.
        assertEquals(AppSession.getInstance().getCurrentUserId(), staff.adapter.getMember(1).getManagerID());
    }

    @Test
    public void adminEditsThenDeletesMember() throws Exception
    {
        final StaffManageActivity staff = staffList();
        AddStaffActivity add = addMember(staff, "Li Lei", "13900139000");
        add.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(add::isFinishing);
        new RefreshListener(staff).onRefresh();
        AppRunner.waitFor(() -> staff.allMembers.size() == 2);
        ((EditText) staff.searchBar.findViewById(R.id.search_edit_text)).setText("Li");

        // edited: loaded from the server, renamed, saved
        clickMember(staff.memberListView, 1);
        final EditStaffActivity edit = AppRunner.next(EditStaffActivity.class);
        // The editor fetches the member before its fields can be read, so the test waits on
        // loaded.
        AppRunner.waitFor(() -> edit.loaded);
        assertEquals("13900139000", edit.phoneEditText.getText().toString());
        // a bank account saved on the server for the member (source 8)
        AddBankCardActivity card = cardForm(edit, R.id.bankAccountItem, "6222021234567890128");
        card.onTypeSelected(0);
        card.findViewById(R.id.okTextView).performClick();
        AppRunner.waitFor(card::isFinishing);
        // The card result goes straight to the editor's onActivityResult under request code 6, the
        // same code the add form uses.
        edit.onActivityResult(6, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        assertTrue(edit.bankTextView.getText().toString().endsWith("6222021234567890128"));
        edit.nameEditText.setText("Han Meimei");
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        // The id is kept so the local copy can be checked after the rename and again after the
        // delete.
        final int id = edit.user.getID();
        assertEquals("Han Meimei", DataManager.getInstance().getUser(id).getNickname());

        // deleted after the confirmation
        staff.onResume();
        // The renamed member may end up first or last in the list's order, so either end is
        // accepted.
        AppRunner.waitFor(() -> "Han Meimei".equals(staff.allMembers.get(staff.allMembers.size() - 1).getNickname())
                || "Han Meimei".equals(staff.allMembers.get(0).getNickname()));
        ((EditText) staff.searchBar.findViewById(R.id.search_edit_text)).setText("Han");
        clickMember(staff.memberListView, 1);
        final EditStaffActivity again = AppRunner.next(EditStaffActivity.class);
        AppRunner.waitFor(() -> again.loaded);
        // A fresh load of the member brings back the card number that was saved through the
        // editor.
        assertEquals("6222021234567890128", again.bankAccount.getNumber());
        again.findViewById(R.id.deleteButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(again::isFinishing);
        // The deleted member is gone from the local store, and after the refresh the list drops
        // back to the admin alone.
        assertNull(DataManager.getInstance().getUser(id));
        new RefreshListener(staff).onRefresh();
        AppRunner.waitFor(() -> staff.allMembers.size() == 1);
    }

    /** The member of the searched list's first row, loaded from the server. */
    static EditStaffActivity openMember(StaffManageActivity staff)
    {
        clickMember(staff.memberListView, 1);
        final EditStaffActivity edit = AppRunner.next(EditStaffActivity.class);
        AppRunner.waitFor(() -> edit.loaded);
        return edit;
    }

    @Test
    public void adminChangesThenDeletesMembersCard() throws Exception
    {
        final StaffManageActivity staff = staffList();
        AddStaffActivity add = addMember(staff, "Li Lei", "13900139000");
        // The card is attached while the member is being added, so the member already has a card
        // when opened.
        AddBankCardActivity form = cardForm(add, R.id.bankLayout, "6222021234567890128");
        form.onTypeSelected(0);
        form.findViewById(R.id.okTextView).performClick();
        returnTo(add, form, 6);
        add.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(add::isFinishing);
        new RefreshListener(staff).onRefresh();
        AppRunner.waitFor(() -> staff.allMembers.size() == 2);
        ((EditText) staff.searchBar.findViewById(R.id.search_edit_text)).setText("Li");

        // another number in the member's card editor: reopened, the member shows that card
        openMember(staff).findViewById(R.id.bankAccountItem).performClick();
        final EditBankCardActivity card = AppRunner.next(EditBankCardActivity.class);
        ((EditText) card.findViewById(R.id.editTextNumber)).setText("6228481234567890123");
        card.findViewById(R.id.textViewConfirm).performClick();
        AppRunner.waitFor(card::isFinishing);
        // Reopening loads the member again, so the check sees the number the editor saved.
        EditStaffActivity again = openMember(staff);
        assertEquals("6228481234567890123", again.bankAccount.getNumber());

        // deleted from its editor, the member has no card
        again.findViewById(R.id.bankAccountItem).performClick();
        final EditBankCardActivity delete = AppRunner.next(EditBankCardActivity.class);
        delete.findViewById(R.id.buttonDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(delete::isFinishing);
        // After the card is deleted, a fresh load of the member has no bank account at all.
        assertNull(openMember(staff).bankAccount);
    }

    @Test
    public void emptyNameBadCardNumberAndTakenPhoneAreRefused() throws Exception
    {
        final StaffManageActivity staff = staffList();

        // no name: refused before anything is sent
        AddStaffActivity add = addMember(staff, "", "13900139000");
        // With an empty name, the save shows a toast and the form stays open; nothing is awaited
        // because the check happens at once.
        add.findViewById(R.id.saveTextView).performClick();
        assertEquals(add.getString(R.string.error_add_member_empty_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // a card number of too few digits: the account is not returned
        AddBankCardActivity card = cardForm(add, R.id.bankLayout, "62220212");
        // Clearing the toast record makes the next check read the card form's toast rather than
        // the earlier name error.
        ShadowToast.reset();
        card.findViewById(R.id.okTextView).performClick();
        assertEquals(card.getString(R.string.error_wrong_bank_account_number), ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        // the admin's own phone: the server refuses, the form stays
        add.nameEditText.setText("Li Lei");
        // The admin's own phone is already taken, so the server refuses the add and the form shows
        // the failure toast.
        add.phoneEditText.setText(AppSession.getInstance().getCurrentUser().getPhone());
        add.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(() -> add.getString(R.string.error_add_staff_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The group's first stored member is still the admin, so the refused add wrote nothing in
        // its place.
        User only = DataManager.getInstance().getUsersByCompany(AppSession.getInstance().getCurrentGroupID()).get(0);
        assertEquals(AppSession.getInstance().getCurrentUserId(), only.getId());
    }
}
