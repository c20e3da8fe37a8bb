package com.pridevex.reim.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.shadows.ShadowActivity;

import classes.model.ReportItem;
import classes.utils.AppSession;
import classes.utils.DataManager;
import classes.widget.dialogFragment.OptionDialogFragment;
import stubs.Items;

/** 06: the item editor's pickers (location, custom fields, tags) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ItemPickJobTest
{
    MainActivity main;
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

    /** A new item from an imported trip (the picker's new item needs the paid version), amount and category set. */
    EditItemActivity openEditor()
    {
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = AppRunner.next(MainActivity.class);
        AppRunner.waitFor(() -> !DataManager.getInstance().getGroupCategories(AppSession.getInstance().getCurrentGroupID()).isEmpty());
        EditItemActivity edit = Robolectric.buildActivity(EditItemActivity.class, ItemJobTest.newItem(main, "trip-3")).setup().get();
        edit.amountEditText.setText("12");
        edit.findViewById(R.id.categoryLayout).performClick();
        ItemJobTest.dialog(edit, OptionDialogFragment.class).getView().findViewById(R.id.confirmButton).performClick();
        return edit;
    }

    /** The picker the editor started, built with the editor's intent. */
    static <T extends Activity> T picker(EditItemActivity edit, Class<T> type)
    {
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Saves the item; returns it as kept on the phone. */
    static ReportItem save(EditItemActivity edit)
    {
        edit.findViewById(R.id.saveTextView).performClick();
        AppRunner.waitFor(edit::isFinishing);
        return DataManager.getInstance().getItem(shadowOf(edit).getResultIntent().getIntExtra("itemID", -1));
    }

    /** The picker's result, handed back to the editor. */
    static void back(EditItemActivity edit, Activity pick)
    {
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        shadowOf(edit).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    /** Location: the row opens the city picker; a city found by search is saved with the item. */
    @Test
    public void pickedCityIsSavedWithItem()
    {
        EditItemActivity edit = openEditor();
        edit.locationTextView.performClick();
        PickLocationActivity pick = picker(edit, PickLocationActivity.class);
        pick.locationEditText.setText("上海");
        // the filtered list: its section title at 2, the city at 3
        pick.locationListView.performItemClick(null, 3, 3);
        back(edit, pick);
        assertEquals("上海市", edit.locationTextView.getText().toString());
        ReportItem saved = save(edit);
        assertEquals("上海市", saved.getLocation());
        assertEquals("上海市", Items.item(saved.getServerID()).getString("location"));
    }

    /** Custom fields: the company's option field shows in the editor; the option picked is saved with the item. */
    @Test
    public void pickedOptionOfCustomFieldIsSaved()
    {
        JSONObject extra = new JSONObject().fluentPut("multi-selectable", 0).fluentPut("options", new JSONArray()
                .fluentAdd(new JSONObject().fluentPut("id", 1).fluentPut("name", "Alpha"))
                .fluentAdd(new JSONObject().fluentPut("id", 2).fluentPut("name", "Beta")));
        Items.addField(userId, new JSONObject().fluentPut("id", 7).fluentPut("title", "Project").fluentPut("type", 103)
                .fluentPut("description", "").fluentPut("extra", extra.toJSONString()).fluentPut("enabled", 1)
                .fluentPut("target", new JSONArray().fluentAdd(0)).fluentPut("required", new JSONArray()));
        EditItemActivity edit = openEditor();
        TextView row = (TextView) ((LinearLayout) edit.findViewById(R.id.questionLayout)).getChildAt(0);
        row.performClick();
        PickOptionActivity pick = picker(edit, PickOptionActivity.class);
        ListView list = (ListView) pick.findViewById(R.id.listView_pick_option);
        list.performItemClick(null, 0, 0);
        // single choice: the second tap moves the choice
        list.performItemClick(null, 1, 1);
        pick.findViewById(R.id.textview_pick_option_ok).performClick();
        back(edit, pick);
        row = (TextView) ((LinearLayout) edit.findViewById(R.id.questionLayout)).getChildAt(0);
        assertEquals("Project: Beta", row.getText().toString());
        ReportItem saved = save(edit);
        JSONObject value = JSON.parseArray(Items.item(saved.getServerID()).getString("customization")).getJSONObject(0);
        assertEquals(7, value.getIntValue("id"));
        assertEquals("2", value.getString("value"));
    }

    /** Tags: the row opens the tag picker with the item's tags; the company's tag picked is kept with the item. */
    @Test
    public void pickedTagIsKeptWithItem()
    {
        EditItemActivity edit = openEditor();
        edit.tagTextView.performClick();
        PickTagActivity pick = picker(edit, PickTagActivity.class);
        ((ListView) pick.findViewById(R.id.tagListView)).performItemClick(null, 0, 0);
        pick.findViewById(R.id.doneTextView).performClick();
        back(edit, pick);
        assertEquals("Project", edit.tagTextView.getText().toString());
        assertEquals("Project", save(edit).getTags().get(0).getName());
    }
}
