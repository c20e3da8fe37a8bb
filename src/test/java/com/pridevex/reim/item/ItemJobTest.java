/*
 * Drives the items tab of MainActivity, EditItemActivity, ShowItemActivity and the photo, vendor
 * and tag screens under Robolectric, with server data seeded and read back through Items and
 * Reports. Each test signs the remembered user in with openMain, which waits until the group's
 * categories have synced. It then builds screens with intents whose "source" extra selects how the
 * editor opens, clicks their views, and waits for the asynchronous results with AppRunner. Helpers
 * find a shown dialog fragment, send the drag gestures that trigger the list's pull refresh, read
 * the list's amounts, and build a new-item intent from an imported trip. Loss of network is
 * simulated through the ConnectivityManager shadow.
 */
package com.pridevex.reim.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.pridevex.reim.AppRunner;
import com.pridevex.reim.R;
import com.pridevex.reim.common.MultipleImageActivity;
import com.pridevex.reim.common.SingleImageActivity;
import com.pridevex.reim.main.MainActivity;
import com.pridevex.reim.report.EditReportActivity;
import com.pridevex.reim.start.SplashActivity;
import com.pridevex.reim.start.SplashJobTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.http.PendingTracker;
import classes.model.Category;
import classes.model.ReportItem;
import classes.model.UberExpense;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.utils.DateUtils;
import classes.utils.UiUtils;
import classes.widget.dialogFragment.ImageDialogFragment;
import classes.widget.dialogFragment.ItemFilterDialogFragment;
import classes.widget.dialogFragment.ItemTypeDialogFragment;
import classes.widget.dialogFragment.OperationDialogFragment;
import classes.widget.dialogFragment.OptionDialogFragment;
import classes.widget.dialogFragment.TimeDialogFragment;
import stubs.Items;
import stubs.Reports;

/** 06: the items tab, the item editor and viewer, and the photo screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ItemJobTest
{
    /**
     * Server id of the remembered user, set in setUp and passed to Items as the owner of seeded
     * items.
     */
    int userId;
    /**
     * Set by openMain; used as the context for intents and to reach the items tab's views.
     */
    MainActivity main;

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

    /** Signs in from the splash screen; the main screen syncs the company's data and the items. */
    void openMain()
    {
        // Calling this again builds a new splash screen and a new main screen. The filter test
        // relies on that to sync items added after the first start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = AppRunner.next(MainActivity.class);
        // A non-empty category list shows the company's data has arrived. The items may still be
        // syncing, so tests wait for them separately.
        AppRunner.waitFor(() -> !DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentGroupID()).isEmpty());
    }

    int addItem(double amount, String vendor, String attachmentIds)
    {
        // Creates the item on the server only, owned by userId, with a fixed time and CNY as
        // currency. attachmentIds goes in as a string, empty for none. Returns the server id.
        return Items.addItem(userId, new JSONObject().fluentPut("amount", amount).fluentPut("merchants", vendor)
                .fluentPut("currency", "CNY").fluentPut("dt", 1700000000).fluentPut("prove_ahead", "0")
                .fluentPut("attachment_ids", attachmentIds).fluentPut("image_id", ""));
    }

    /**
     * Idles first so a dialog shown by the last click has been committed. Then returns the first
     * fragment of the asked type, or fails with an AssertionError naming the type.
     */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type)
    {
        AppRunner.idle(100);
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void drag(View view, float fromY, float toY)
    {
        // All four events share the down time t and are 50 ms apart, at x 10: down at fromY, a
        // move to the midpoint, a move to toY, and up at toY. For example, drag(list, 10, 600)
        // sends y values 10, 305, 600 and 600.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        for (int i = 0; i < actions.length; i++)
        {
            // the list reads the header's height from its last layout
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 10, ys[i], 0));
            // Idling between events lets a layout pass run before the next event is read.
            AppRunner.idle(50);
        }
    }

    /** a: the tab syncs the user's items, pages them, refreshes on a pull, deletes on a long press, opens on a tap. */
    @Test
    public void itemsTabSyncsPagesRefreshesDeletesAndOpens() throws Exception
    {
        // Twenty-one items, one more than the list's first page.
        for (int i = 1; i <= 21; i++)
            addItem(i, "Vendor " + i, "");
        openMain();
        final ListView list = (ListView) main.findViewById(R.id.itemListView);
        // The first page of 20 items plus two positions that are not items: the first and the
        // last, which amounts skips.
        AppRunner.waitFor(() -> list.getCount() == 20 + 2);

        // Scrolling to the last position and clicking the last child loads the next page, bringing
        // in the 21st item.
        list.setSelection(list.getCount() - 1);
        AppRunner.idle(200);
        list.getChildAt(list.getChildCount() - 1).performClick();
        AppRunner.waitFor(() -> list.getCount() == 21 + 2);

        // Made on the server after the sync, so only a refresh can bring it in.
        final int added = addItem(99, "Elsewhere", "");
        list.setSelection(0);
        AppRunner.idle(200);
        drag(list, 10, 600);
        // the pull brings the item made elsewhere and shows the first page again, newest first
        AppRunner.waitFor(() -> ((ReportItem) list.getItemAtPosition(1)).getServerID() == added);
        // The refresh brings the list back to one page of 20 items.
        assertEquals(20 + 2, list.getCount());

        ReportItem first = (ReportItem) list.getItemAtPosition(1);
        assertEquals(added, first.getServerID());
        // A long press on position 1, the newest item, opens the operation dialog. Its delete
        // removes the item from the server and from the local database.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        dialog(main, OperationDialogFragment.class).getView().findViewById(R.id.deleteButton).performClick();
        AppRunner.waitFor(() -> ((ReportItem) list.getItemAtPosition(1)).getServerID() != added);
        assertNull(Items.item(added));
        assertNull(DataManager.getInstance().getItem(first.getLocalId()));

        ReportItem second = (ReportItem) list.getItemAtPosition(1);
        // A tap opens the editor with source 1, filled with the tapped item's amount.
        list.performItemClick(null, 1, 0);
        EditItemActivity edit = AppRunner.next(EditItemActivity.class);
        assertEquals(1, edit.getIntent().getIntExtra("source", 0));
        assertEquals(second.getAmount(), Double.parseDouble(edit.amountEditText.getText().toString()), 0.001);
    }

    /** a: the filter sheet leaves one category's items, sorted by amount one way, then the other. */
    @Test
    public void itemsTabFiltersByCategoryAndSortsByAmount() throws Exception
    {
        openMain();
        java.util.List<Category> categories = DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentGroupID());
        // Amount and category-index pairs: 20, 50 and 10 go into the first category, and 40 into
        // the second.
        int[][] items = {{20, 0}, {50, 0}, {40, 1}, {10, 0}};
        for (int[] item : items)
            Items.addItem(userId, new JSONObject().fluentPut("amount", item[0]).fluentPut("currency", "CNY")
                    .fluentPut("category", categories.get(item[1]).getServerID()));
        // started again, the app syncs them
        openMain();
        final ListView list = (ListView) main.findViewById(R.id.itemListView);
        AppRunner.waitFor(() -> list.getCount() == 4 + 2);

        main.findViewById(R.id.filterImageView).performClick();
        View sheet = dialog(main, ItemFilterDialogFragment.class).getView();
        android.view.ViewGroup rows = (android.view.ViewGroup) sheet.findViewById(R.id.categoryLayout);
        ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        // The first tap on the amount sort orders largest first and a second tap reverses it. The
        // 40 in the other category never shows.
        sheet.findViewById(R.id.sortAmountRadio).performClick();
        assertEquals("50.0 20.0 10.0", amounts(list));
        // The filter icon stays selected while a filter is in effect.
        assertTrue(main.findViewById(R.id.filterImageView).isSelected());
        sheet.findViewById(R.id.sortAmountRadio).performClick();
        assertEquals("10.0 20.0 50.0", amounts(list));
    }

    /**
     * Joins the amounts of positions 1 to count-2 with single spaces, leaving out the first and
     * last positions, which hold no item. Double's text form gives values such as "50.0".
     */
    static String amounts(ListView list)
    {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < list.getCount() - 1; i++)
            text.append(i > 1 ? " " : "").append(((ReportItem) list.getItemAtPosition(i)).getAmount());
        return text.toString();
    }


    /**
     * b: a new item is saved with its photo and uploaded, then edited. The report picker's new
     * item needs the paid version, which no company here has: the new item comes from an import.
     */
    @Test
    public void newItemIsSavedUploadedAndEdited() throws Exception
    {
        openMain();
        Category category = DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentGroupID()).get(0);
        // The new item opens as an imported trip, since the report picker's path to a new item is
        // closed here.
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, newItem(main, "trip-1")).setup().get();
        edit.amountEditText.setText("36.50");
        edit.findViewById(R.id.categoryLayout).performClick();
        // Confirming the category dialog without a change takes the first category, which the
        // server check below expects.
        dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        edit.noteEditText.setText("Lunch with client");

        // The photo file holds known bytes, so the uploaded file can be compared with it.
        File photo = new File(edit.getFilesDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo))
        {
            out.write("receipt-bytes".getBytes("UTF-8"));
        }
        edit.findViewById(R.id.addImageView).performClick();
        dialog(edit, ImageDialogFragment.class).getView().findViewById(R.id.galleryButton).performClick();
        // The gallery button starts GalleryActivity for a result.
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity(), gallery.getComponent().getClassName());
        // the gallery's image query thread ends once it has handed the query to the screen
        Robolectric.buildActivity(com.pridevex.reim.common.GalleryActivity.class, gallery).setup();
        AppRunner.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getSimpleName().equals("ImageQueryThread")));
        // The gallery's result hands back the photo's path in the "paths" extra.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("paths", new String[] {photo.getPath()}));

        // Saving uploads the item and finishes the editor. Its result has type 0 and the new
        // item's local id under itemID.
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        Intent result = shadowOf(edit).getResultIntent();
        assertEquals(0, result.getIntExtra("type", -1));
        ReportItem saved = DataManager.getInstance().getItem(result.getIntExtra("itemID", -1));
        JSONObject server = Items.item(saved.getServerID());
        assertEquals(36.5, server.getDoubleValue("amount"), 0.001);
        assertEquals(category.getServerID(), server.getIntValue("category"));
        assertEquals("Lunch with client", server.getString("note"));
        // The server's image_id names the uploaded file, whose content equals the bytes written
        // above.
        assertEquals("receipt-bytes", Items.file("images", Integer.parseInt(server.getString("image_id"))));

        // edited from the items tab: the server keeps the change in the item's history
        Intent again = new Intent(main, EditItemActivity.class).putExtra("source", 1).putExtra("itemLocalID", saved.getLocalId());
        EditItemActivity edit2 = Robolectric.buildActivity(EditItemActivity.class, again).setup().get();
        edit2.amountEditText.setText("40");
        edit2.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit2::isFinishing);
        assertEquals(40, Items.item(saved.getServerID()).getDoubleValue("amount"), 0.001);
        // The edit left exactly one entry in the item's history on the server.
        assertEquals(1, Items.flow(saved.getServerID()).size());
        EditItemActivity edit3 = Robolectric.buildActivity(EditItemActivity.class, again).setup().get();
        // A newly opened editor shows the history link once it has loaded that history.
        AppRunner.waitFor(() -> edit3.modifyHistoryTextView.getVisibility() == View.VISIBLE);
    }

    static String GalleryActivity()
    {
        // Returns the gallery screen's class name, so it can be compared with the started intent's
        // component.
        return com.pridevex.reim.common.GalleryActivity.class.getName();
    }

    /** FileDownloader's download service, bound in this process as Android would bind it (a test before may have bound its own). */
    static void bindDownloadService()
    {
        // Unbinding first drops a binding an earlier test may have made, so the service registered
        // below is the one used.
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        // setupService creates the separate-process service inside this process.
        FileDownloadService service = Robolectric.setupService(type);
        // Registers the service's binder for its component, so a bindService call for it gets this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type), service.onBind(new Intent(app, type)));
    }

    /** c: the viewer shows the server's copy with its history and its attachment (the download is started); a deleted item goes. */
    @Test
    public void showItemLoadsDetailsHistoryAttachmentAndHandlesDeletion() throws Exception
    {
        // An attachment file on the server, which the item refers to by its id as a string.
        int attachment = Items.addFile("attachment", "invoice.pdf", "pdf-bytes");
        int id = addItem(12, "Cafe", String.valueOf(attachment));
        openMain();
        AppRunner.waitFor(() -> DataManager.getInstance().getConsumedItems(userId).size() == 1);
        final ReportItem local = DataManager.getInstance().getConsumedItems(userId).get(0);
        // The vendor changes on the server after the local sync. The viewer showing the new vendor
        // proves it loaded the server's copy, and the local row takes the change too.
        Items.editElsewhere(id, "merchants", "Tea House");

        bindDownloadService();
        Intent intent = new Intent(main, ShowItemActivity.class).putExtra("itemLocalID", local.getLocalId());
        final ShowItemActivity show = Robolectric.buildActivity(ShowItemActivity.class, intent).setup().get();
        AppRunner.waitFor(() -> "Tea House".equals(((android.widget.TextView) show.findViewById(R.id.vendorTextView)).getText().toString()));
        AppRunner.waitFor(() -> show.modifyHistoryTextView.getVisibility() == View.VISIBLE);
        assertEquals("invoice.pdf", show.item.getAttachments().get(0).getFilename());
        assertEquals("Tea House", DataManager.getInstance().getItem(local.getLocalId()).getVendor());

        // Once the item is deleted on the server, a new viewer finishes on its own and the local
        // row is removed.
        Items.deleteElsewhere(id);
        final ShowItemActivity gone = Robolectric.buildActivity(ShowItemActivity.class, intent).setup().get();
        AppRunner.waitFor(gone::isFinishing);
        assertNull(DataManager.getInstance().getItem(local.getLocalId()));
    }

    /** d: a photo opens full size: from the viewer in MultipleImageActivity, from the editor in SingleImageActivity. */
    @Test
    public void photosOpenInTheImageScreens() throws Exception
    {
        // An image file on the server, referred to by the item's image_id.
        int image = Items.addFile("images", "", "jpeg");
        Items.addItem(userId, new JSONObject().fluentPut("amount", 5).fluentPut("currency", "CNY").fluentPut("image_id", String.valueOf(image)));
        openMain();
        AppRunner.waitFor(() -> DataManager.getInstance().getConsumedItems(userId).size() == 1);
        int localId = DataManager.getInstance().getConsumedItems(userId).get(0).getLocalId();

        ShowItemActivity show = Robolectric.buildActivity(ShowItemActivity.class,
                new Intent(main, ShowItemActivity.class).putExtra("itemLocalID", localId)).setup().get();
        AppRunner.waitForLoading();
        ((android.view.ViewGroup) show.findViewById(R.id.imageLayout)).getChildAt(0).performClick();
        MultipleImageActivity multiple = AppRunner.next(MultipleImageActivity.class);
        final android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) multiple.findViewById(R.id.gallery_view_pager);
        // One photo gives the pager one page.
        assertEquals(1, pager.getAdapter().getCount());
        // the page shows the photo read from the stand-in's answer, not from a file of that name
        AppRunner.waitFor(() -> pager.getChildCount() == 1);
        final ImageView page = (ImageView) pager.getChildAt(0);
        // The page counts as loaded only once its drawable is a bitmap decoded from a stream.
        AppRunner.waitFor(() -> page.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) page.getDrawable()).getBitmap() != null
                && shadowOf(((BitmapDrawable) page.getDrawable()).getBitmap()).getCreatedFromStream() != null);

        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class,
                new Intent(main, EditItemActivity.class).putExtra("itemLocalID", localId)).setup().get();
        ((android.view.ViewGroup) ((android.view.ViewGroup) edit.findViewById(R.id.imageLayout)).getChildAt(0)).getChildAt(0).performClick();
        SingleImageActivity single = AppRunner.next(SingleImageActivity.class);
        // The single-image screen gets a path ending in "images/" followed by the image's id.
        assertTrue(single.getIntent().getStringExtra("imagePath").endsWith("images/" + image));
    }

    /** b: the vendor is picked among the map service's businesses near the item's place. */
    @Test
    public void vendorIsPickedAmongNearbyBusinesses() throws Exception
    {
        // One vendor close to the item's coordinates and one far away.
        Items.addVendor("Noodle Bar", "Shanghai", 31.2304, 121.4737);
        Items.addVendor("Far Diner", "Beijing", 39.9042, 116.4074);
        // The item's position lies close to the first vendor.
        int id = Items.addItem(userId, new JSONObject().fluentPut("amount", 9).fluentPut("currency", "CNY").fluentPut("category", 0)
                .fluentPut("location", "Shanghai").fluentPut("latitude", "31.2300").fluentPut("longitude", "121.4740"));
        openMain();
        AppRunner.waitFor(() -> DataManager.getInstance().getConsumedItems(userId).size() == 1);
        Category category = DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentGroupID()).get(0);
        ReportItem local = DataManager.getInstance().getConsumedItems(userId).get(0);
        // Giving the local copy a category first lets the save below pass the required-category
        // check.
        local.setCategory(category);
        DataManager.getInstance().updateItem(local);
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class,
                new Intent(main, EditItemActivity.class).putExtra("source", 1).putExtra("itemLocalID", local.getLocalId())).setup().get();

        // Tapping the vendor starts PickVendorActivity for a result.
        edit.vendorTextView.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        final PickVendorActivity vendors = Robolectric.buildActivity(PickVendorActivity.class, pick).setup().get();
        final int[] row = {-1};
        // Waits until the near vendor is among the adapter's rows and records its index for the
        // tap.
        AppRunner.waitFor(() -> {
            for (int i = 0; i < vendors.adapter.getCount(); i++)
                if (vendors.adapter.getVendor(i).getName().equals("Noodle Bar"))
                    row[0] = i;
            return row[0] >= 0;
        });
        // The far vendor is never offered.
        for (int i = 0; i < vendors.adapter.getCount(); i++)
            assertTrue(!"Far Diner".equals(vendors.adapter.getVendor(i).getName()));
        ((ListView) vendors.findViewById(R.id.vendorListView)).performItemClick(null, row[0], 0);
        // The picker's result, delivered by hand, writes the vendor's name into the editor. Saving
        // sends it to the server as merchants.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(vendors).getResultIntent());
        assertEquals("Noodle Bar", edit.vendorTextView.getText().toString());
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        assertEquals("Noodle Bar", Items.item(id).getString("merchants"));
    }

    /** b: the sources the callers pass: an imported Uber trip (6) answers with its id; an approver's look (4) is read only. */
    @Test
    public void importedAndOthersItemsOpenAsTheirCallersExpect() throws Exception
    {
        openMain();
        UberExpense trip = new UberExpense(new JSONObject());
        trip.setId("trip-7");
        trip.setPrice(23.5);
        trip.setTime(1700000000);
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class,
                new Intent(main, EditItemActivity.class).putExtra("source", 6).putExtra("expense", trip)).setup().get();
        assertEquals("23.5", edit.amountEditText.getText().toString());
        edit.findViewById(R.id.categoryLayout).performClick();
        dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        // The editor answers with the trip's id as importID, and the saved local item keeps it as
        // its import id.
        assertEquals("trip-7", shadowOf(edit).getResultIntent().getStringExtra("importID"));
        assertEquals("trip-7", DataManager.getInstance().findItem("trip-7").getImportId());

        // A second account whose item the user views by server id.
        int colleague = stubs.ReimServer.addAccount("13800138009", "secret789", "Acme");
        int theirs = Items.addItem(colleague, new JSONObject().fluentPut("amount", 77).fluentPut("currency", "CNY").fluentPut("note", "Taxi"));
        // Source 4 loads the other user's item by its server id.
        final EditItemActivity look = Robolectric.buildActivity(EditItemActivity.class,
                new Intent(main, EditItemActivity.class).putExtra("source", 4).putExtra("itemServerID", theirs)).setup().get();
        AppRunner.waitFor(() -> look.noteEditText.getText().toString().equals("Taxi"));
        // In this mode the amount cannot be edited and the save button is gone.
        assertTrue(!look.amountEditText.isEnabled() && look.findViewById(R.id.saveTextView).getVisibility() == View.GONE);
    }

    /** e: an empty or zero amount and a missing category are marked and nothing is saved. */
    @Test
    public void amountAndCategoryAreRequired() throws Exception
    {
        openMain();
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class,
                newItem(main, "trip-2")).setup().get();
        // An empty amount and a zero amount are both marked with the warning icon and the same
        // toast.
        for (String amount : new String[] {"", "0"})
        {
            edit.amountEditText.setText(amount);
            edit.findViewById(R.id.saveTextView).performClick();
            assertEquals(View.VISIBLE, edit.amountWarningImageView.getVisibility());
            assertEquals(edit.getString(R.string.error_network_zero_amount), ShadowToast.getTextOfLatestToast());
        }
        // With a valid amount the next check fails instead, on the missing category.
        edit.amountEditText.setText("8");
        edit.findViewById(R.id.saveTextView).performClick();
        assertEquals(View.VISIBLE, edit.categoryWarningImageView.getVisibility());
        assertEquals(edit.getString(R.string.error_no_category), ShadowToast.getTextOfLatestToast());
        // Neither failed save finishes the editor or stores an item.
        assertTrue(!edit.isFinishing() && DataManager.getInstance().getConsumedItems(userId).isEmpty());
    }

    /** Of two new photos the second one's remove button removes the second; the first is uploaded. */
    @Test
    public void secondNewPhotoIsRemovedByItsButton() throws Exception
    {
        openMain();
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, newItem(main, "trip-3")).setup().get();
        edit.findViewById(R.id.categoryLayout).performClick();
        dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        // Each file holds its own path as bytes, so the uploaded content shows which photo was
        // kept.
        String[] paths = {new File(edit.getFilesDir(), "first.jpg").getPath(), new File(edit.getFilesDir(), "second.jpg").getPath()};
        for (String path : paths)
            try (FileOutputStream out = new FileOutputStream(path))
            {
                out.write(path.getBytes("UTF-8"));
            }
        edit.findViewById(R.id.addImageView).performClick();
        dialog(edit, ImageDialogFragment.class).getView().findViewById(R.id.galleryButton).performClick();
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra("paths", paths));

        ((ViewGroup) edit.imageLayout.getChildAt(1)).getChildAt(0).performLongClick();
        ((ViewGroup) edit.imageLayout.getChildAt(1)).getChildAt(1).performClick();
        // Only the first photo remains.
        assertEquals(1, edit.imageLayout.getChildCount());
        ReportItem saved = ItemPickJobTest.save(edit);
        String imageIds = Items.item(saved.getServerID()).getString("image_id");
        // The one uploaded image holds the first file's content.
        assertEquals(paths[0], Items.file("images", Integer.parseInt(imageIds)));
    }

    /** A text field the company requires is asked for by its name, then saved with the item and shown when it is reopened. */
    @Test
    public void requiredTextFieldIsAskedForSavedAndShownAgain() throws Exception
    {
        // A company field titled "Project code", marked in its required array, which the editor
        // must ask for.
        Items.addField(userId, new JSONObject().fluentPut("id", 5).fluentPut("title", "Project code").fluentPut("type", 101)
                .fluentPut("description", "").fluentPut("extra", "").fluentPut("enabled", 1)
                .fluentPut("target", new JSONArray().fluentAdd(0)).fluentPut("required", new JSONArray().fluentAdd(0)));
        openMain();
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, newItem(main, "trip-4")).setup().get();
        edit.findViewById(R.id.categoryLayout).performClick();
        dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        // Saving without it is refused, with a toast that appends the field's title to the
        // compulsory-content message.
        edit.findViewById(R.id.saveTextView).performClick();
        assertEquals(edit.getString(R.string.error_compulsory_content_empty) + ": Project code", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());

        ((TextView) edit.findViewById(R.id.questionLayout).findViewById(R.id.contentTextView)).setText("P-42");
        ReportItem saved = ItemPickJobTest.save(edit);
        // The server stores the value in the item's customization JSON array, as the value of the
        // first entry.
        assertEquals("P-42", JSON.parseArray(Items.item(saved.getServerID()).getString("customization")).getJSONObject(0).getString("value"));
        EditItemActivity again = Robolectric.buildActivity(EditItemActivity.class,
                new Intent(main, EditItemActivity.class).putExtra("source", 1).putExtra("itemLocalID", saved.getLocalId())).setup().get();
        // Reopened for editing, the field shows the saved value.
        assertEquals("P-42", ((TextView) again.findViewById(R.id.questionLayout).findViewById(R.id.contentTextView)).getText().toString());
    }

    /** f: new items, an item's edit and a report draft saved with no network reach the stand-in on the next pull; the local rows take the server's ids. */
    @Test
    public void offlineSavesAreUploadedByTheNextSync() throws Exception
    {
        // An item already on the server, which the test edits while offline.
        final int synced = addItem(75, "Hotel", "");
        openMain();
        AppRunner.waitFor(() -> DataManager.getInstance().getConsumedItems(userId).size() == 1);
        int syncedLocalId = DataManager.getInstance().getConsumedItems(userId).get(0).getLocalId();
        // the edit comes later than the server's copy
        AppRunner.waitFor(() -> DateUtils.now() > Items.item(synced).getIntValue("lastdt"));

        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the app saves offline. The old network info is kept so it can be
        // restored later.
        shadowOf(network).setActiveNetworkInfo(null);
        ArrayList<Integer> localIds = new ArrayList<>();
        // Two new items, each saved with the usual success toast. Their local ids are taken from
        // the editor's result.
        for (String amount : new String[] {"128.40", "56"})
        {
            EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, newItem(main, "trip-" + amount)).setup().get();
            edit.amountEditText.setText(amount);
            edit.findViewById(R.id.categoryLayout).performClick();
            dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
            edit.findViewById(R.id.saveTextView).performClick();
            assertEquals(edit.getString(R.string.succeed_in_saving_item), ShadowToast.getTextOfLatestToast());
            localIds.add(shadowOf(edit).getResultIntent().getIntExtra("itemID", -1));
        }
        // The synced item is edited offline to 82.50.
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, new Intent(main, EditItemActivity.class)
                .putExtra("source", 1).putExtra("itemLocalID", syncedLocalId)).setup().get();
        edit.amountEditText.setText("82.50");
        edit.findViewById(R.id.categoryLayout).performClick();
        dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        edit.findViewById(R.id.saveTextView).performClick();

        main.findViewById(R.id.ivReportCreate).performClick();
        EditReportActivity report = AppRunner.next(EditReportActivity.class);
        ((android.widget.EditText) report.findViewById(R.id.titleEditText)).setText("Trip");
        // The report's add button starts the item picker. Its result, delivered by hand, puts the
        // two new items' local ids in chosenItemIDList.
        report.findViewById(R.id.addImageView).performClick();
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("chosenItemIDList", localIds));
        report.findViewById(R.id.saveTextView).performClick();
        assertEquals(report.getString(R.string.succeed_to_save_report), ShadowToast.getTextOfLatestToast());

        // Restoring the network lets the next sync upload what was saved offline.
        shadowOf(network).setActiveNetworkInfo(online);
        // a pull starts a sync once the main screen's is over
        AppRunner.waitFor(PendingTracker::isIdle);
        drag(main.findViewById(R.id.itemListView), 10, 600);
        // The draft becomes one cloud report and no local report is left.
        AppRunner.waitFor(() -> DataManager.getInstance().getMineCloudReportCount(userId) == 1);
        assertEquals(0, DataManager.getInstance().getMineLocalReportCount(userId));
        int reportId = DataManager.getInstance().getMineCloudReports(userId, 0, 1).get(0).getServerId();
        assertEquals("Trip", Reports.report(reportId).getString("title"));
        assertEquals(82.5, Items.item(synced).getDoubleValue("amount"), 0.001);
        // Each new item reaches the server with its amount (128.4 and 56) and is linked to the
        // report through rid.
        for (int i = 0; i < 2; i++)
        {
            JSONObject item = Items.item(DataManager.getInstance().getItem(localIds.get(i)).getServerID());
            assertEquals(i == 0 ? 128.4 : 56, item.getDoubleValue("amount"), 0.001);
            assertEquals(reportId, item.getIntValue("rid"));
        }
    }

    /** The main screen's add button makes an item (time, category, tag, budget type) that the sync and the editor keep. */
    @Test
    public void newItemFromTheAddButtonKeepsItsFieldsThroughTheSync() throws Exception
    {
        openMain();
        // The add button opens the editor for a new item.
        main.findViewById(R.id.addButton).performClick();
        EditItemActivity edit = AppRunner.next(EditItemActivity.class);
        edit.amountEditText.setText("18");
        edit.timeTextView.performClick();
        View time = dialog(edit, TimeDialogFragment.class).getView();
        ((DatePicker) time.findViewById(R.id.datePicker)).updateDate(2024, 2, 15);
        ((TimePicker) time.findViewById(R.id.timePicker)).setHour(9);
        ((TimePicker) time.findViewById(R.id.timePicker)).setMinute(30);
        time.findViewById(R.id.confirmButton).performClick();
        edit.findViewById(R.id.categoryLayout).performClick();
        dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        edit.tagTextView.performClick();
        // Tag picking uses ItemPickJobTest's helpers: picker opens the tag screen, and back
        // returns its result to the editor.
        PickTagActivity tags = ItemPickJobTest.picker(edit, PickTagActivity.class);
        ((ListView) tags.findViewById(R.id.tagListView)).performItemClick(null, 0, 0);
        tags.findViewById(R.id.doneTextView).performClick();
        ItemPickJobTest.back(edit, tags);
        edit.findViewById(R.id.typeTextView).performClick();
        // Choosing the budget layout sets the type shown as getItemTypeName(1).
        dialog(edit, ItemTypeDialogFragment.class).getView().findViewById(R.id.budgetLayout).performClick();
        assertEquals(UiUtils.getItemTypeName(1), ((TextView) edit.findViewById(R.id.typeTextView)).getText().toString());
        final ReportItem saved = ItemPickJobTest.save(edit);

        // a pull on the items tab stores the server's copy, which alone has a creation time, over the phone's
        ListView list = (ListView) main.findViewById(R.id.itemListView);
        // The drag starts 10 px above the list's bottom and runs past it, to twice the list's
        // height.
        drag(list, list.getHeight() - 10, 2 * list.getHeight());
        AppRunner.waitFor(() -> DataManager.getInstance().getItem(saved.getLocalId()).getCreatedDate() > 0);
        Intent open = new Intent(main, EditItemActivity.class).putExtra("source", 1).putExtra("itemLocalID", saved.getLocalId());
        EditItemActivity again = Robolectric.buildActivity(EditItemActivity.class, open).setup().get();
        // The item's time is stored in seconds: milliseconds from the calendar divided by 1000.
        assertEquals(new GregorianCalendar(2024, 2, 15, 9, 30).getTimeInMillis() / 1000, again.item.getDt());
        assertEquals(saved.getCategory().getName(), again.categoryTextView.getText().toString());
        assertEquals("Project", again.tagTextView.getText().toString());
        assertEquals(1, again.item.getType());
        assertEquals(View.VISIBLE, again.findViewById(R.id.typeTextView).getVisibility());
    }

    /** A leading zero goes and every digit after it stays: "0.56" without its dot is 56. */
    @Test
    public void amountKeepsTheDigitsAfterALeadingZero() throws Exception
    {
        openMain();
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, newItem(main, "trip-4")).setup().get();
        // Deleting index 1, the dot, leaves "056". The editor then drops the leading zero and
        // keeps "56".
        edit.amountEditText.setText("0.56");
        edit.amountEditText.getText().delete(1, 2);
        assertEquals("56", edit.amountEditText.getText().toString());
    }

    /** The type dialog stays open after a tap and marks the type tapped. */
    @Test
    public void typeDialogMarksTheTypeTapped() throws Exception
    {
        openMain();
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, newItem(main, "trip-5")).setup().get();
        edit.findViewById(R.id.typeTextView).performClick();
        View types = dialog(edit, ItemTypeDialogFragment.class).getView();
        // A tap on the budget row shows its check mark while the dialog stays open.
        types.findViewById(R.id.budgetLayout).performClick();
        assertEquals(View.VISIBLE, types.findViewById(R.id.budgetImageView).getVisibility());
    }

    /** The editor as an imported Uber trip opens it (source 6): a new item that needs no paid version. */
    static Intent newItem(android.app.Activity main, String tripId)
    {
        // A trip with price 1 and a fixed time. Each caller passes its own trip id, which the
        // editor keeps as the item's import id.
        UberExpense trip = new UberExpense(new JSONObject());
        trip.setId(tripId);
        trip.setPrice(1);
        trip.setTime(1700000000);
        return new Intent(main, EditItemActivity.class).putExtra("source", 6).putExtra("expense", trip);
    }
}
