/*
 * Checks the three ways of inviting from the invite screen: typing a contact, sharing through
 * WeChat and picking from the address book. The nested Contacts provider feeds the contact picker.
 * It answers contact queries with one person, and phone queries for that person's id with two
 * numbers. Each test registers the provider under the contacts authority just before it opens the
 * picker. Accounts are created with those numbers, so picking an entry sends an invitation that
 * Messages.count can find for that account.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.guide.InputContactActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.Messages;
import stubs.ReimServer;

/** J13: invite colleagues, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobTest
{
    /** The device's address book: one contact with two phone numbers. */
    public static class Contacts extends ContentProvider
    {
        /**
         * Returning true reports that the provider loaded. There is no state to set up.
         */
        public boolean onCreate()
        {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order)
        {
            // Paths under /contacts list people: a single row with id 1 and the name Friend.
            if (uri.getPath().startsWith("/contacts"))
            {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[] {"1", "Friend"});
                return c;
            }
            // Any other path gets a cursor with only the number column, which stays empty unless
            // the branch below adds rows.
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            // Numbers are returned only for the phone data path when the selection ends in =1, the
            // id of the one contact. A query for any other contact gets no rows.
            if (uri.getPath().startsWith("/data/phones") && selection.endsWith("=1"))
            {
                c.addRow(new Object[] {"13800138008"});
                c.addRow(new Object[] {"13800138009"});
            }
            return c;
        }

        /**
         * The provider is only read, so these calls return null or 0 and store nothing.
         */
        public String getType(Uri uri)
        {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values)
        {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args)
        {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args)
        {
            return 0;
        }
    }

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
    public void inviteByInputWeChatAndContacts() throws Exception
    {
        SplashJobTest.rememberUser();
        // An account with the contact's first number, so it can receive the invitation.
        int friend = ReimServer.addAccount("13800138008", "secret456", null);
        InviteActivity invite = MessageJobTest.fromMePage(R.id.inviteLayout, InviteActivity.class);

        // Typing a contact only starts InputContactActivity, with the fromMe extra set to true.
        invite.findViewById(R.id.inputLayout).performClick();
        Intent input = MessageJobTest.started();
        assertEquals(InputContactActivity.class.getName(), input.getComponent().getClassName());
        assertTrue(input.getBooleanExtra("fromMe", false));

        // the share reaches WeChat's stand-in: no error toast
        int toasts = ShadowToast.shownToastCount();
        invite.findViewById(R.id.wechatLayout).performClick();
        // Waits until no thread has an app.http.RequestTask frame on its stack, which means the
        // share's requests are over. It then idles 500 ms so that any toast they raise has time to
        // show.
        AppRunner.waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals("app.http.RequestTask"))));
        AppRunner.idle(500);
        // An unchanged count means sharing raised no toast at all.
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Registered before the tap, so the picker reads the single contact from the Contacts
        // provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        invite.findViewById(R.id.gradeLayout).performClick();
        final ContactActivity contacts = AppRunner.next(ContactActivity.class);
        // The list must hold all three entries before any click, so the click lands on a loaded
        // list. Position 1 is the entry the assertion below ties to 13800138008.
        AppRunner.waitFor(() -> contacts.contacts.size() == 3);
        ((ListView) contacts.findViewById(R.id.contactListView)).performItemClick(null, 1, 1);
        contacts.findViewById(R.id.finishTextView).performClick();
        AppRunner.waitFor(contacts::isFinishing);
        assertEquals(1, Messages.count(friend, 2));
    }

    @Test
    public void eachContactIsPickedOnItsOwn() throws Exception
    {
        SplashJobTest.rememberUser();
        int friend = ReimServer.addAccount("13800138008", "secret456", null);
        int other = ReimServer.addAccount("13800138009", "secret456", null);
        InviteActivity invite = MessageJobTest.fromMePage(R.id.inviteLayout, InviteActivity.class);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        invite.findViewById(R.id.gradeLayout).performClick();
        final ContactActivity contacts = AppRunner.next(ContactActivity.class);
        AppRunner.waitFor(() -> contacts.contacts.size() == 3);
        ListView list = (ListView) contacts.findViewById(R.id.contactListView);
        // Positions 1 and 2 are tapped in turn. The asserts require each number to get exactly one
        // invitation, so picking the second entry must neither undo nor repeat the first.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        contacts.findViewById(R.id.finishTextView).performClick();
        AppRunner.waitFor(contacts::isFinishing);
        assertEquals(1, Messages.count(friend, 2));
        assertEquals(1, Messages.count(other, 2));
    }
}
