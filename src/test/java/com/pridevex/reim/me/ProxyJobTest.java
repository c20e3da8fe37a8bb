/*
 * Drives the Me page's proxy screens end to end under Robolectric, with a server started before
 * each test and stopped after it, and the app reset by SplashJobTest.freshApp. Accounts and proxy
 * rows are put straight onto the server through ReimServer and Messages, and then the screens are
 * clicked in the order a user would click them. After each click, AppRunner.next picks up the
 * activity it started. Outcomes are checked on screen (list sizes, toasts, finishing), on the
 * server through Messages.permission, and in the session through AppSession.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.http.ServerEnvironment;
import classes.model.MemberPermission;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.widget.dialogFragment.OperationDialogFragment;
import stubs.Messages;
import stubs.ReimServer;

/** J8/J9: proxies and acting for a client, from the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProxyJobTest
{
    /**
     * Runs before every test: a new server, then a freshly reset app, so no account, proxy or
     * session state carries from one test into the next.
     */
    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
    }

    /**
     * JUnit runs this even when the test failed, so the server is always stopped before the next
     * test starts its own.
     */
    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void setProxyAndScopeRemoveItActForClientAndComeBack() throws Exception
    {
        // The two extra accounts join the same company as me; client makes me its proxy with the
        // value 2, so the client list later holds exactly one entry.
        int me = SplashJobTest.rememberUser();
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        int client = ReimServer.addAccount("13800138003", "secret789", "Acme");
        Messages.addProxy(client, me, 2);
        // fromMePage opens the Me page, clicks the given layout and returns the activity it
        // starts; waitForLoading lets the proxy list request finish before the confirm button is
        // used.
        ProxyActivity proxies = MessageJobTest.fromMePage(R.id.proxyLayout, ProxyActivity.class);
        AppRunner.waitForLoading();
        proxies.findViewById(R.id.confirmTextView).performClick();
        PickProxyActivity pick = AppRunner.next(PickProxyActivity.class);
        // The picker's member order is not relied on, so the colleague's row is found by id, and
        // only the matching row is clicked.
        for (int i = 0; i < pick.memberAdapter.getCount(); i++)
            if (pick.memberAdapter.getMember(i).getId() == colleague)
                ((ListView) pick.findViewById(R.id.proxyListView)).performItemClick(null, i, i);
        pick.findViewById(R.id.submitTextView).performClick();
        ProxyScopeActivity scope = AppRunner.next(ProxyScopeActivity.class);
        // Only the approve option is picked before saving; the assertion below expects the server
        // to store 1 for this pair.
        scope.findViewById(R.id.approveLayout).performClick();
        scope.findViewById(R.id.saveTextView).performClick();
        // Saving returns to a new ProxyActivity instance, so the list is checked on that instance,
        // after waiting for its load to finish.
        final ProxyActivity list = AppRunner.next(ProxyActivity.class);
        AppRunner.waitFor(() -> list.proxies.size() == 1);
        assertEquals(1, Messages.permission(me, colleague));

        // long press, delete
        ListView listView = (ListView) list.findViewById(R.id.proxyListView);
        // The long-click listener is called directly with a null view; position 0 is the single
        // proxy in the list.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
        // Gives the operation dialog time to attach; without the pause the loop below may find no
        // OperationDialogFragment, and nothing gets deleted.
        AppRunner.idle(500);
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof OperationDialogFragment)
                f.getView().findViewById(R.id.deleteButton).performClick();
        AppRunner.waitFor(() -> list.proxies.isEmpty());
        // Once the delete has gone through, the server answers -1 for this pair.
        assertEquals(-1, Messages.permission(me, colleague));

        // act for the client who made me their proxy, then come back
        ProfileActivity profile = MessageJobTest.fromMePage(R.id.profileLayout, ProfileActivity.class);
        profile.findViewById(R.id.resetLayout).performClick();
        // The only client is the account seeded above with me as its proxy; waitForLoading lets
        // the request settle before the row is clicked.
        final ClientActivity clients = AppRunner.next(ClientActivity.class);
        AppRunner.waitFor(() -> clients.clients.size() == 1);
        AppRunner.waitForLoading();
        ((ListView) clients.findViewById(R.id.clientListView)).performItemClick(null, 0, 0);
        // with no server the switch fails, and I stay myself
        String url = AppRunner.serverUnreachable();
        clients.findViewById(R.id.finishTextView).performClick();
        AppRunner.waitForLoading();
        // A failed switch must leave the session untouched: still me, and not acting as a proxy.
        assertEquals(me, AppSession.getInstance().getCurrentUserId());
        assertFalse(AppSession.getInstance().isProxy());
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, url);
        clients.findViewById(R.id.finishTextView).performClick();
        // With the URL restored, the same button switches the session and closes the client
        // screen.
        AppRunner.waitFor(clients::isFinishing);
        assertEquals(client, AppSession.getInstance().getCurrentUserId());
        assertTrue(AppSession.getInstance().isProxy());
        // While acting for the client, reset on the profile switches back, so the wait is on the
        // user id returning to me rather than on an activity.
        profile.findViewById(R.id.resetLayout).performClick();
        AppRunner.waitFor(() -> AppSession.getInstance().getCurrentUserId() == me);
        assertFalse(AppSession.getInstance().isProxy());
    }

    @Test
    public void aCompanyOfOneRefreshesAndSearchesTheEmptyPicker() throws Exception
    {
        // Only one account exists in the company, so the picker has no colleague to list.
        SplashJobTest.rememberUser();
        ProxyActivity proxies = MessageJobTest.fromMePage(R.id.proxyLayout, ProxyActivity.class);
        AppRunner.waitForLoading();
        proxies.findViewById(R.id.confirmTextView).performClick();
        PickProxyActivity pick = AppRunner.next(PickProxyActivity.class);
        // The refresh layout is visible even with no members, which is what allows the pull below
        // to be made on the placeholder.
        assertEquals(View.VISIBLE, pick.memberRefreshLayout.getVisibility());

        // no colleague yet: a pull on the placeholder loads the members and keeps it
        pick.memberRefreshLayout.setRefreshing(true);
        // The listener is built by hand and called directly in place of a swipe; the spinner is
        // set first, so the wait only ends when the listener's completion turns it off.
        new ProxyRefreshListener(pick).onRefresh();
        AppRunner.waitFor(() -> !pick.memberRefreshLayout.isRefreshing());
        // A short idle lets any visibility change that follows the load land before it is checked.
        AppRunner.idle(100);
        assertEquals(View.VISIBLE, pick.memberRefreshLayout.getVisibility());
        // with no server the pull fails, and its spinner stops too
        String url = AppRunner.serverUnreachable();
        pick.memberRefreshLayout.setRefreshing(true);
        // The same pull while requests fail: the error path must also stop the spinner, or the
        // wait below is never satisfied.
        new ProxyRefreshListener(pick).onRefresh();
        AppRunner.waitFor(() -> !pick.memberRefreshLayout.isRefreshing());
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, url);
        // Typing runs the picker's search over an empty member list; the test passes as long as
        // this raises nothing.
        pick.searchEditText.setText("Bob");
    }

    @Test
    public void aProxyIsSetOnceAndItsScopeChanges() throws Exception
    {
        int me = SplashJobTest.rememberUser();
        int colleague = ReimServer.addAccount("13800138002", "secret456", "Acme");
        // Seeds one proxy, me to colleague with the value 0, so the list opens with exactly one
        // row.
        Messages.addProxy(me, colleague, 0);
        final ProxyActivity list = MessageJobTest.fromMePage(R.id.proxyLayout, ProxyActivity.class);
        AppRunner.waitFor(() -> list.proxies.size() == 1);

        // the same colleague again, as a new proxy: refused (-69), the screen stays
        MemberPermission again = new MemberPermission();
        // A fresh MemberPermission for a member who is already listed is handed straight to the
        // scope screen, the way the picker would hand it.
        again.setMember(DataManager.getInstance().getUser(colleague));
        ProxyScopeActivity duplicate = Robolectric.buildActivity(ProxyScopeActivity.class,
                new Intent(list, ProxyScopeActivity.class).putExtra("proxy", again)).setup().get();
        duplicate.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(() -> ShadowToast.shownToastCount() > 0
                && ShadowToast.showedToast(list.getString(R.string.error_network_proxy_exists)));
        // The refusal shows the proxy-exists toast and the scope screen stays open;
        // shownToastCount > 0 keeps the wait from passing before any toast appears.
        assertFalse(duplicate.isFinishing());

        // the listed proxy gets both rights
        ((ListView) list.findViewById(R.id.proxyListView)).performItemClick(null, 0, 0);
        // Tapping the listed proxy opens its scope screen; choosing all and saving is expected to
        // store 2 for the pair.
        final ProxyScopeActivity scope = AppRunner.next(ProxyScopeActivity.class);
        scope.findViewById(R.id.allLayout).performClick();
        scope.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(scope::isFinishing);
        assertEquals(2, Messages.permission(me, colleague));
    }
}
