/*
 * Builds the message detail screen with a content extra, checks that its text view shows the text
 * unchanged, and checks that the back image closes the screen; no server is involved, so there is
 * no setup or teardown.
 */
package com.pridevex.reim.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pridevex.reim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MessageDetailActivity (another version's screen, which nothing starts), started with the "content" extra its code reads. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailJobTest
{
    @Test
    public void showsTheMessageAndBackCloses()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra("content", "Your report was approved");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("Your report was approved", ((TextView) detail.findViewById(R.id.contentTextView)).getText().toString());
        detail.findViewById(R.id.backImageView).performClick();
        // The back click finishes the activity at once, so isFinishing is checked straight away
        // with no wait.
        assertTrue(detail.isFinishing());
    }
}
