/*
 * Walks an admin through the tag list reached from the Me tab: create a tag, rename it from the
 * long-press popup, then delete it after confirming. The count comes from the ListView's adapter,
 * and list.refresh is called after an edit screen finishes so the adapter reflects the change.
 * Stored tags are checked through DataManager for the session's current group.
 */
package com.pridevex.reim.me;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.ListView;

import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.model.Tag;

import com.pridevex.reim.start.SplashJobTest;

/**
 * J15: the admin's tags, from the main screen's Me page: list, create, rename and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class TagJobTest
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

    @Test
    public void adminCreatesRenamesAndDeletesTags() throws Exception
    {
        // The Me tab comes from CategoryJobTest's helper; the group starts with exactly one tag,
        // which the first count asserts.
        CategoryJobTest.meTab().findViewById(R.id.tagLayout).performClick();
        TagActivity list = AppRunner.next(TagActivity.class);
        final int group = AppSession.getInstance().getCurrentGroupID();
        final DataManager data = DataManager.getInstance();
        ListView listView = list.findViewById(R.id.tagList);
        assertEquals(1, listView.getAdapter().getCount());

        list.findViewById(R.id.titleButton).performClick();
        EditTagActivity edit = AppRunner.next(EditTagActivity.class);
        edit.nameInput.setText("Client A");
        edit.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        list.refresh();
        assertEquals(2, listView.getAdapter().getCount());

        // Index 1 is the tag just created, after the existing one; the long press opens a popup
        // window holding edit and delete buttons.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
        list.popupWindow.getContentView().findViewById(R.id.editButton).performClick();
        edit = AppRunner.next(EditTagActivity.class);
        edit.nameInput.setText("Client B");
        edit.findViewById(R.id.doneTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        // The renamed tag is read back from DataManager at the same index and kept, because its
        // server id is needed for the delete check.
        final Tag tag = data.getGroupTags(group).get(1);
        assertEquals("Client B", tag.getName());

        list.refresh();
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, 1, 1);
        list.popupWindow.getContentView().findViewById(R.id.deleteButton).performClick();
        // Delete first asks for confirmation; the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tag must be gone both from local storage, looked up by server id, and from the list.
        AppRunner.waitFor(() -> data.getTag(tag.getServerID()) == null && listView.getAdapter().getCount() == 1);
    }
}
