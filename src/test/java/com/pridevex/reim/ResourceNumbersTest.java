/*
 * Pins resource numbers that the app uses as bare literals to the names and types they must
 * resolve to, so a build that renumbers the resources fails here.
 */
package com.pridevex.reim;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceNumbersTest
{
    @Test
    public void rawNumbersInTheCodeResolveToTheirNames()
    {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // report.CreateItemFailureRunnable shows the string 0x7f060100 by number
        assertEquals("error_submit_report_item_unsynced", resources.getResourceEntryName(0x7f060100));
        assertEquals("string", resources.getResourceTypeName(0x7f060100));
        // The generated constant equals the literal, so code using either one shows the same
        // string.
        assertEquals(0x7f060100, R.string.error_submit_report_item_unsynced);
        assertEquals("dimen", resources.getResourceTypeName(R.dimen.title_bar_height));
        // Pins the colour's number as well.
        assertEquals(0x7f0c0000, R.color.abc_input_method_navigation_guard);
    }
}
