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
        // ShowReportListViewAdapter shows the string 2131099933 by number
        assertEquals("failed_to_create_category", resources.getResourceEntryName(2131099933));
        assertEquals("string", resources.getResourceTypeName(2131099933));
        assertEquals(2131099933, R.string.failed_to_create_category);
        assertEquals("dimen", resources.getResourceTypeName(R.dimen.title_bar_height));
        assertEquals(0x7f0c0000, R.color.abc_input_method_navigation_guard);
    }
}
