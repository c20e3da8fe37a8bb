/*
 * Checks the list of all of the user's items. Two items are saved straight into the local database
 * after the main screen has started. The list then counts both, hides its empty layout, and opens
 * the editor on the tapped item.
 */
package com.pridevex.reim.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import classes.model.ReportItem;
import classes.model.User;
import classes.utils.DataManager;

/** 13: the all-items list the reim tab's "all" opens; a tap opens the item. */
@RunWith(RobolectricTestRunner.class)
public class AllItemsJobTest
{
    /**
     * Server id of the remembered user, set before each test and used as the owner of the saved
     * items.
     */
    int userId;

    @Before
    public void setUp() throws Exception
    {
        AppRunner.startServer();
        SplashJobTest.freshApp();
        userId = SplashJobTest.rememberUser();
    }

    @After
    public void tearDown()
    {
        AppRunner.stopServer();
    }

    @Test
    public void listsTheUsersItemsAndATapOpensOne()
    {
        // Starting through the splash screen into the main screen signs the remembered user in
        // before items are saved.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRunner.next(MainActivity.class);
        User user = new User();
        user.setId(userId);
        // Two items with amounts 10 and 20, saved only in the local database.
        for (int i = 1; i <= 2; i++)
        {
            ReportItem item = new ReportItem();
            item.setUser(user);
            item.setAmount(i * 10);
            DataManager.getInstance().saveNewItem(item);
        }

        // Started with an empty intent, the list shows all of the user's items.
        AllActivity all = Robolectric.buildActivity(AllActivity.class, new Intent()).setup().get();
        AppRunner.waitFor(() -> all.items.size() == 2);
        assertEquals(2, all.totalCount);
        // With items present, the empty-list layout is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, all.noItemLayout.getVisibility());

        int localId = all.items.get(0).getLocalId();
        // the first row, below the list's header
        all.itemListView.performItemClick(null, all.itemListView.getHeaderViewsCount(), 0);
        Intent started = shadowOf(all).getNextStartedActivity();
        assertEquals(EditItemActivity.class.getName(), started.getComponent().getClassName());
        // The editor is told which item to open by its local id in the itemLocalID extra.
        assertEquals(localId, started.getIntExtra("itemLocalID", -1));
    }
}
