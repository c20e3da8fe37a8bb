/*
 * Drives the guide screens a newly signed-in user goes through, with Robolectric running the
 * activities and a server that setUp starts and tearDown stops. Each test seeds accounts through
 * ReimServer and writes a session with signedIn. It then builds one guide activity, clicks its
 * views and follows each started screen with AppRunner.next. Finally it checks what the screens
 * show and what Guide and Messages report the server holds. settle and started serve the tests
 * that assert nothing happened: settle waits until no request is still running, and started pops
 * the next intent the application recorded. The nested Contacts provider gives the invitation test
 * an address book.
 */
package com.pridevex.reim.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.start.SplashJobTest;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;
import stubs.Guide;
import stubs.Messages;
import stubs.ReimServer;

/** J6-J9: the guide of a new user (nickname, company, joining, invitations, WeChat share) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobTest
{
    /** The device's address book: one contact with one phone number. */
    public static class Contacts extends ContentProvider
    {
        /**
         * Chooses columns and rows by how the URI path ends. A path ending in "phones" gets one
         * number column and one row, and a path ending in "emails" gets a data column and no rows.
         * Any other path gets the id and display-name columns with one contact whose id is 1. So
         * the one contact has a phone number and no email.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort)
        {
            String path = uri.getPath();
            MatrixCursor cursor = new MatrixCursor(path.endsWith("phones")
                    ? new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}
                    : path.endsWith("emails") ? new String[]{ContactsContract.CommonDataKinds.Email.DATA}
                    : new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            if (path.endsWith("phones"))
                cursor.addRow(new Object[]{"13800138007"});
            else if (!path.endsWith("emails"))
                cursor.addRow(new Object[]{"1", "Carol"});
            return cursor;
        }

        /**
         * Returning true reports the provider as ready; it keeps no state to set up.
         */
        @Override
        public boolean onCreate()
        {
            return true;
        }

        /**
         * The provider only answers queries: type lookups and inserts return null, and deletes and
         * updates report zero rows changed.
         */
        @Override
        public String getType(Uri uri)
        {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values)
        {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args)
        {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args)
        {
            return 0;
        }
    }

    /**
     * Each test gets its own server run, started here and stopped in tearDown, before freshApp
     * resets the app.
     */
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

    /** A signed-in user (what the sign-in callbacks save), in the given company or in none. */
    static int signedIn(String phone, String company)
    {
        // The account is made on the server first, so the id and the token from signIn(id) are
        // accepted by later requests. A null company leaves the user in none.
        int id = ReimServer.addAccount(phone, "secret123", company);
        // Writes into the session the same fields the sign-in callbacks write, then saves it, so
        // screens built afterwards find a logged-in user.
        AppSession session = AppSession.getInstance();
        session.setAccessToken(ReimServer.signIn(id));
        session.setUsername(phone);
        session.setLoggedIn(true);
        session.setUserId(id);
        session.save();
        // The local user's nickname is the phone number, which is why the nickname screen opens
        // prefilled with it.
        User user = new User();
        user.setId(id);
        user.setPhone(phone);
        user.setNickname(phone);
        DataManager.getInstance().saveUser(user);
        // Returns the server id, which the tests hand to Guide.nickname, Guide.pendingJoin and
        // getUser.
        return id;
    }

    /** Lets the requests on their way finish and their answers reach the screen. */
    static void settle()
    {
        // Polls until no live thread has an app.http.RequestTask frame on its stack, meaning no
        // request is still running.
        AppRunner.waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals("app.http.RequestTask"))));
        // The idle time lets the answers posted to the main looper reach the screens. Without it,
        // an assertNull(started()) could pass only because the answer had not arrived yet.
        AppRunner.idle(500);
    }

    static Intent started()
    {
        // Each call removes one intent from the application's queue of started activities; null
        // means no activity was started since the queue was last drained.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void setNicknameBeforeJoining() throws Exception
    {
        // Signed in with no company, as a user is before the guide.
        int id = signedIn("13800138003", null);
        GuideStartActivity start = Robolectric.buildActivity(GuideStartActivity.class).setup().get();
        // The join path goes through the nickname screen first, prefilled with the phone number.
        start.findViewById(R.id.joinButton).performClick();
        SetNicknameActivity nickname = AppRunner.next(SetNicknameActivity.class);
        assertEquals("13800138003", ((TextView) nickname.findViewById(R.id.nicknameInput)).getText().toString());

        ((TextView) nickname.findViewById(R.id.nicknameInput)).setText("Ann");
        // Submitting the nickname moves on to the company picker in guide mode. The new name is
        // stored both on the server and in the local user.
        nickname.findViewById(R.id.buttonText).performClick();
        PickCompanyActivity pick = AppRunner.next(PickCompanyActivity.class);
        assertTrue(pick.fromGuide);
        assertEquals("Ann", Guide.nickname(id));
        assertEquals("Ann", DataManager.getInstance().getUser(id).getNickname());
    }

    @Test
    public void createCompanyByNameTakenNameKeepsScreen() throws Exception
    {
        // Another account already owns this company, so the name typed below, in other letter
        // case, counts as taken.
        ReimServer.addAccount("13800138002", "secret456", "Acme");
        int id = signedIn("13800138003", null);
        GuideStartActivity start = Robolectric.buildActivity(GuideStartActivity.class).setup().get();
        start.findViewById(R.id.createTextView).performClick();
        CompanyNameActivity name = AppRunner.next(CompanyNameActivity.class);

        ((EditText) name.findViewById(R.id.companyEditText)).setText("ACME");
        name.findViewById(R.id.nextTextView).performClick();
        // After the check answers, no screen was started and no company was set, so a taken name
        // keeps the user on this screen.
        settle();
        assertNull(started());
        assertNull(AppSession.getInstance().getCurrentCompany());

        ((EditText) name.findViewById(R.id.companyEditText)).setText("Initech");
        name.findViewById(R.id.nextTextView).performClick();
        // A free name creates the company, makes it the current one and makes the user its admin,
        // and the guide goes on to the nickname screen.
        SetNicknameActivity next = AppRunner.next(SetNicknameActivity.class);
        assertEquals("Initech", next.companyName);
        assertEquals("Initech", AppSession.getInstance().getCurrentCompany().getName());
        assertTrue(DataManager.getInstance().getUser(id).isAdmin());

        // back to the start of the guide: the company made is renamed (once the server accepts), not made again
        next.findViewById(R.id.backImageView).performClick();
        // Going back lands on the guide's start, whose create link reopens the name screen.
        AppRunner.next(GuideStartActivity.class).findViewById(R.id.createTextView).performClick();
        name = AppRunner.next(CompanyNameActivity.class);
        // The name screen comes back prefilled with the company just made, and submitting a new
        // name renames that company.
        assertEquals("Initech", ((EditText) name.findViewById(R.id.companyEditText)).getText().toString());
        ((EditText) name.findViewById(R.id.companyEditText)).setText("Initrode");
        name.findViewById(R.id.nextTextView).performClick();
        AppRunner.next(SetNicknameActivity.class);
        assertEquals("Initrode", AppSession.getInstance().getCurrentCompany().getName());
    }

    @Test
    public void findAndAskToJoinCompanyStaysPending() throws Exception
    {
        // Two companies exist, and the search below must match only one of them.
        ReimServer.addAccount("13800138002", "secret456", "Acme");
        ReimServer.addAccount("13800138004", "secret456", "Initech");
        int id = signedIn("13800138003", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickCompanyActivity.class).putExtra("fromGuide", true);
        PickCompanyActivity pick = Robolectric.buildActivity(PickCompanyActivity.class, intent).setup().get();

        ((EditText) pick.findViewById(R.id.companyEditText)).setText("acm");
        pick.findViewById(R.id.searchImageView).performClick();
        AppRunner.waitFor(() -> pick.adapter.getCount() == 1);
        // The list's loading must end before the tap, or the tap can hit a list that is still
        // being filled.
        AppRunner.waitForLoading();
        ListView list = (ListView) pick.findViewById(R.id.companyListView);
        // Tapping row 0 sets chosenCompany, and confirming sends the join request.
        list.performItemClick(null, 0, 0);
        assertEquals("Acme", pick.chosenCompany.getName());
        pick.findViewById(R.id.confirmTextView).performClick();
        JoinedActivity joined = AppRunner.next(JoinedActivity.class);
        // The joined screen's text shows the company asked to join.
        assertEquals("Acme", ((TextView) joined.findViewById(R.id.joinedNicknameText)).getText().toString());
        // The server keeps the request as pending rather than adding the user to the company.
        assertTrue(Guide.pendingJoin(id, "Acme"));

        // asking again while the request waits (code -37) ends on the same screen
        pick.findViewById(R.id.confirmTextView).performClick();
        AppRunner.next(JoinedActivity.class);
    }

    @Test
    public void inviteContactAndTypedPhoneOrEmail() throws Exception
    {
        // Registered under the contacts authority, so the invite list reads this provider's one
        // contact.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // An account registered under the email typed below, so the invitation to it can be
        // counted as a message.
        int bob = ReimServer.addAccount("bob@example.com", "secret456", null);
        signedIn("13800138003", "Acme");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteListActivity.class).putExtra("companyName", "Acme");
        InviteListActivity invite = Robolectric.buildActivity(InviteListActivity.class, intent).setup().get();
        // the invite row, the section of C and Carol
        AppRunner.waitFor(() -> invite.adapter.getCount() == 3);
        ListView list = (ListView) invite.findViewById(R.id.contactListView);

        // Position 0 is the invite row. It starts the typing screen for a result, and the same
        // intent also appears as the application's next started activity.
        list.performItemClick(null, 0, 0);
        Intent toInput = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(toInput, started());
        InputContactActivity input = Robolectric.buildActivity(InputContactActivity.class, toInput).setup().get();
        ((EditText) input.findViewById(R.id.contactEditText)).setText("13800138009\nbob@example.com");
        input.findViewById(R.id.confirmTextView).performClick();
        assertTrue(input.isFinishing());
        // Delivering the typing screen's result by hand adds the two entries to the invite list.
        shadowOf(invite).receiveResult(toInput, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        // The C section moves from position 1 to 3, so two rows were added ahead of it, one for
        // each typed entry.
        AppRunner.waitFor(() -> Integer.valueOf(3).equals(invite.adapter.getSectionPositions().get("C")));
        assertEquals(Arrays.asList("13800138009", "bob@example.com"), invite.inputChosenList);

        // With the two typed rows in place, position 4 is the contact's row, and tapping it
        // chooses that contact.
        list.performItemClick(null, 4, 4);
        assertEquals("Carol", invite.contactChosenList.get(0).getNickname());
        invite.findViewById(R.id.sendTextView).performClick();
        WeChatShareActivity share = AppRunner.next(WeChatShareActivity.class);
        // The count is three: the two typed entries plus the chosen contact.
        assertEquals(3, share.count);
        assertEquals("Acme", share.companyName);
        // The account behind the typed email received exactly one message of the kind
        // Messages.count selects with 2.
        assertEquals(1, Messages.count(bob, 2));
    }

    @Test
    public void shareByWeChatThenComplete() throws Exception
    {
        signedIn("13800138003", "Acme");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatShareActivity.class)
                .putExtra("companyName", "Acme").putExtra("count", 2);
        WeChatShareActivity share = Robolectric.buildActivity(WeChatShareActivity.class, intent).setup().get();
        // Sharing must raise no toast once its requests have settled.
        share.findViewById(R.id.shareButton).performClick();
        settle();
        assertNull(ShadowToast.getLatestToast());

        // Completing opens the final screen while the share screen stays open. The prompt there
        // starts with the company's name.
        share.findViewById(R.id.buttonText).performClick();
        CreateCompleteActivity complete = AppRunner.next(CreateCompleteActivity.class);
        assertFalse(share.isFinishing());
        assertTrue(((TextView) complete.findViewById(R.id.promptTextView)).getText().toString().startsWith("Acme"));
    }

    @Test
    public void emptyEntriesAndInvitationsWithoutCompanyAreRefused() throws Exception
    {
        signedIn("13800138003", null);
        // Opened in join mode with nothing typed, the nickname screen refuses to go on and shows
        // the empty-nickname toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetNicknameActivity.class).putExtra("join", true);
        SetNicknameActivity nickname = Robolectric.buildActivity(SetNicknameActivity.class, intent).setup().get();
        nickname.findViewById(R.id.buttonText).performClick();
        assertEquals(nickname.getString(R.string.error_nickname_empty), ShadowToast.getTextOfLatestToast());

        // An empty company name is refused with its own toast.
        CompanyNameActivity name = Robolectric.buildActivity(CompanyNameActivity.class).setup().get();
        name.findViewById(R.id.nextTextView).performClick();
        assertEquals(name.getString(R.string.error_company_name_empty), ShadowToast.getTextOfLatestToast());

        // Searching with an empty query is refused and starts no screen.
        PickCompanyActivity pick = Robolectric.buildActivity(PickCompanyActivity.class).setup().get();
        pick.findViewById(R.id.searchImageView).performClick();
        assertEquals(pick.getString(R.string.error_search_company_name_empty), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // from the invite screen the typed contacts are sent at once: a user in no company cannot invite
        intent = new Intent(RuntimeEnvironment.getApplication(), InputContactActivity.class).putExtra("fromMe", true);
        InputContactActivity input = Robolectric.buildActivity(InputContactActivity.class, intent).setup().get();
        ((EditText) input.findViewById(R.id.contactEditText)).setText("13800138009");
        input.findViewById(R.id.confirmTextView).performClick();
        // The invite fails on the server's answer, so the test waits for a toast whose text begins
        // with failed_to_invite. The screen stays open.
        AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(input.getString(R.string.failed_to_invite)));
        assertFalse(input.isFinishing());
    }
}
