/*
 * Tests category management from the Me page. meTab(), shared with BankJobTest, signs in, starts
 * from SplashActivity, waits until one group tag is stored and taps the Me tab. categories() opens
 * CategoryActivity from there. The main test creates a parent category with an icon, adds a
 * sub-category and renames it, then deletes the parent after a confirmation. The second test
 * checks that empty category and tag names are refused with a toast.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import classes.model.Category;
import classes.utils.AppSession;
import classes.utils.DataManager;

/**
 * J14: the admin's categories, from the main screen's Me page: list, icons downloaded, create,
 * sub-categories, edit and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryJobTest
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

    /** Signs in, waits for the profile's categories and tags and opens the main screen's Me page. */
    static MainActivity meTab() throws Exception
    {
        SplashJobTest.rememberUser();
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = AppRunner.next(MainActivity.class);
        // Exactly one stored group tag is the sign that the profile sync is done, so the Me tab is
        // tapped only afterwards.
        AppRunner.waitFor(() -> DataManager.getInstance().getGroupTags(AppSession.getInstance().getCurrentGroupID()).size() == 1);
        main.findViewById(R.id.tabItemMe).performClick();
        AppRunner.idle(500);
        return main;
    }

    static CategoryActivity categories() throws Exception
    {
        meTab().findViewById(R.id.categoryLayout).performClick();
        return AppRunner.next(CategoryActivity.class);
    }

    static Category named(List<Category> categories, String name)
    {
        // Linear search by exact name; it returns null when no category matches.
        for (Category category : categories)
            if (category.getName().equals(name))
                return category;
        return null;
    }

    @Test
    public void adminCreatesEditsAndDeletesCategories() throws Exception
    {
        CategoryActivity list = categories();
        final int group = AppSession.getInstance().getCurrentGroupID();
        final DataManager data = DataManager.getInstance();
        ListView listView = list.findViewById(R.id.categoryListView);
        // Four category rows come from the server's data for this company.
        assertEquals(4, listView.getAdapter().getCount());

        // a new category with the third icon; back on the list its icon is downloaded
        list.findViewById(R.id.titleTextView).performClick();
        EditCategoryActivity edit = AppRunner.next(EditCategoryActivity.class);
        edit.nameInput.setText("Hotels");
        ((ViewGroup) ((ViewGroup) edit.findViewById(R.id.iconContainer)).getChildAt(0)).getChildAt(2).performClick();
        edit.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        final Category hotels = named(data.getGroupCategories(group), "Hotels");
        assertEquals(3, hotels.getIconID());
        // After refreshList the count goes from 4 to 5, and the new category's icon file must
        // appear at getIconPath.
        list.refreshList();
        assertEquals(5, listView.getAdapter().getCount());
        AppRunner.waitFor(() -> new File(hotels.getIconPath()).exists());

        // its sub-category takes the parent's icon, then is renamed
        listView.getOnItemClickListener().onItemClick(listView, null, 4, 4);
        // Position 4, the fifth row, is the new category; its sub-category screen opens, and a
        // sub-category created there without a picked icon must carry the parent's icon id 3.
        SubCategoryActivity sub = AppRunner.next(SubCategoryActivity.class);
        sub.findViewById(R.id.titleButton).performClick();
        edit = AppRunner.next(EditCategoryActivity.class);
        edit.nameInput.setText("Hostel");
        edit.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        sub.refresh();
        // The sub-category is looked up under the parent's server id within the group, after
        // refresh has reloaded the screen.
        Category hostel = data.getSubCategories(hotels.getServerID(), group).get(0);
        assertEquals(3, hostel.getIconID());
        ListView subList = sub.findViewById(R.id.categoryList);
        // A long press on the first sub-category opens a popup whose edit button reopens the
        // editor.
        subList.getOnItemLongClickListener().onItemLongClick(subList, null, 0, 0);
        sub.popupWindow.getContentView().findViewById(R.id.editButton).performClick();
        edit = AppRunner.next(EditCategoryActivity.class);
        edit.nameInput.setText("Hostels");
        edit.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        // The rename is stored under the sub-category's server id.
        assertEquals("Hostels", data.getCategory(hostel.getServerID()).getName());

        // deleting the parent, after the confirmation
        list.refreshList();
        // The parent is long-pressed at the same position 4; delete and then the confirmation must
        // remove it locally and bring the list back to 4 rows.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 4, 4);
        list.popupWindow.getContentView().findViewById(R.id.deleteButton).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> data.getCategory(hotels.getServerID()) == null && listView.getAdapter().getCount() == 4);
        // A success toast is expected once the delete finishes.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.succeed_in_deleting_category), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNamesAreRefused() throws Exception
    {
        CategoryActivity list = categories();
        list.findViewById(R.id.titleTextView).performClick();
        EditCategoryActivity edit = AppRunner.next(EditCategoryActivity.class);
        // An empty category name must give the empty-name toast and keep the editor open.
        edit.findViewById(R.id.doneTextView).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_category_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        TagActivity tags = Robolectric.buildActivity(TagActivity.class).setup().get(); // as the Me page's tag row starts it
        tags.findViewById(R.id.titleButton).performClick();
        EditTagActivity editTag = AppRunner.next(EditTagActivity.class);
        editTag.findViewById(R.id.doneTextView).performClick();
        // The tag editor refuses an empty name the same way, with its own message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_tag_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(editTag.isFinishing());
    }
}
