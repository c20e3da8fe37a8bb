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
import org.robolectric.android.controller.ActivityController;

import classes.model.BankCard;
import classes.utils.AppSession;
import classes.utils.DataManager;

/**
 * Version B's card list, which nothing in the program starts: started with the extras its own code
 * reads, it shows the cards the main line's bank screens keep, opens the editor or the form, or
 * returns a pick.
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

    @Test
    public void cardsShownTapEditsOrPicks() throws Exception
    {
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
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
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUser() != null);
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
}
