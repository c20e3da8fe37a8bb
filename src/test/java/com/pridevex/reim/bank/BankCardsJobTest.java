package com.pridevex.reim.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import classes.model.BankAccount;
import classes.model.BankCard;
import classes.utils.AppSession;
import classes.utils.DataManager;

/**
 * Version B's card list and the read-only card view, which nothing in the program starts: started
 * with the extras their own code reads, the list shows the cards the main line's bank screens keep,
 * opens the editor or the form, or returns a pick; the view shows its card.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardsJobTest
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

    static String text(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The remembered user started into the main screen, his profile loaded. */
    static void signedIn() throws Exception
    {
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
    }

    @Test
    public void cardsShownTapEditsOrPicks() throws Exception
    {
        signedIn();
        // a card the user saved on the profile's bank screens, kept as their callback keeps it
        int user = AppSession.getInstance().getCurrentUserId();
        BankCard card = new BankCard();
        card.setServerId(7);
        card.setAccount("Li Lei");
        card.setCardNo("6222021234567890128");
        card.setBankName("Industrial and Commercial Bank of China");
        DataManager.getInstance().insertBankAccount(card, user);
        DataManager.getInstance().setDefaultBankAccount(user, 7);

        BankCardsActivity cards = Robolectric.buildActivity(BankCardsActivity.class).setup().get();
        assertEquals(1, cards.bankCardLayout.getChildCount());
        View row = cards.bankCardLayout.getChildAt(0);
        assertEquals("Industrial and Commercial Bank of China", text(row, R.id.textViewBank));
        assertEquals("Li Lei", text(row, R.id.nameTextView));
        assertEquals("**** **** **** 0128", text(row, R.id.numberTextView));
        assertEquals(View.GONE, row.findViewById(R.id.checkImageView).getVisibility());

        // a tap opens the editor on that card, marked as the default one
        row.performClick();
        EditBankCardActivity edit = AppRunner.next(EditBankCardActivity.class);
        assertEquals(7, edit.account.getID());
        assertTrue(edit.account.isDefault());
        assertEquals("Li Lei", edit.nameEditText.getText().toString());

        // the add row opens the card form
        cards.findViewById(R.id.layoutAdd).performClick();
        AppRunner.next(AddBankCardActivity.class);

        // in pick mode the caller's card is checked, and tapping it again clears the choice
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardsActivity.class).putExtra("pickAccount", true).putExtra("accountID", 7);
        BankCardsActivity pick = Robolectric.buildActivity(BankCardsActivity.class, intent).setup().get();
        row = pick.bankCardLayout.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.checkImageView).getVisibility());
        row.performClick();
        assertTrue(pick.isFinishing());
        assertTrue(shadowOf(pick).getResultIntent().hasExtra("account"));
        assertNull(shadowOf(pick).getResultIntent().getSerializableExtra("account"));
    }

    @Test
    public void cardAddedThroughTheAddRowShowsOnReturn() throws Exception
    {
        signedIn();
        ActivityController<BankCardsActivity> cards = Robolectric.buildActivity(BankCardsActivity.class).setup();
        cards.get().findViewById(R.id.layoutAdd).performClick();

        AddBankCardActivity add = AppRunner.next(AddBankCardActivity.class);
        AppRunner.waitFor(() -> add.loaded);
        add.nameEditText.setText("Li Lei");
        add.numberEditText.setText("6222021234567890128");
        add.onTypeSelected(0);
        add.findViewById(R.id.okTextView).performClick();
        AppRunner.waitFor(add::isFinishing);
        cards.pause().resume();
        assertEquals(1, cards.get().bankCardLayout.getChildCount());
        assertEquals("Li Lei", text(cards.get().bankCardLayout.getChildAt(0), R.id.nameTextView));
    }

    /** At a phone's size, the bank picker lists banks and a touch on its China Merchants Bank shortcut names that bank on the card form; the form's back arrow leaves it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void touchOnABankShortcutNamesThatBank() throws Exception
    {
        signedIn();
        Robolectric.buildActivity(BankCardsActivity.class).setup().get().findViewById(R.id.layoutAdd).performClick();
        AddBankCardActivity add = AppRunner.next(AddBankCardActivity.class);
        AppRunner.waitForLoading();
        add.findViewById(R.id.bank_name_layout).performClick();
        PickBankActivity banks = AppRunner.next(PickBankActivity.class);
        AppRunner.waitForLoading();
        AppRunner.idle(100);
        assertTrue(banks.banks.contains("Bank of Communications"));
        View row = banks.findViewById(R.id.layout_cmb);
        AppRunner.touch(banks, row);
        AppRunner.waitFor(banks::isFinishing);
        shadowOf(add).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("China Merchants Bank", text(add.findViewById(android.R.id.content), R.id.bank_name_textView));
        add.findViewById(R.id.backImageView).performClick();
        assertTrue(add.isFinishing());
    }

    /** The read-only card view, which nothing starts: started with a card of its own, it shows it and goes back. */
    @Test
    public void cardIsShownReadOnly() throws Exception
    {
        BankAccount card = new BankAccount(new com.alibaba.fastjson.JSONObject().fluentPut("account", "Han Meimei")
                .fluentPut("cardno", "6222020987654321").fluentPut("bankname", "Bank of China").fluentPut("subbranch", "Pudong")
                .fluentPut("id_type", "ID card").fluentPut("id_number", "310101199001011234"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBankCardActivity.class).putExtra("account", card);
        ShowBankCardActivity show = Robolectric.buildActivity(ShowBankCardActivity.class, intent).setup().get();
        View root = show.findViewById(android.R.id.content);
        assertEquals("Bank of China", text(root, R.id.textView_bank_show));
        assertEquals("Pudong", text(root, R.id.textView_branch_show));
        assertEquals("Han Meimei", text(root, R.id.textView_holder_show));
        assertEquals("ID card", text(root, R.id.textView_id_type_show));
        assertEquals("310101199001011234", text(root, R.id.textView_id_number_show));
        assertEquals("6222020987654321", text(root, R.id.textView_card_number_show));
        show.findViewById(R.id.imageView_back).performClick();
        assertTrue(show.isFinishing());
    }
}
