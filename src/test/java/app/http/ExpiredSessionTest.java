/*
 * Runs under Robolectric against a local stub server whose URL is put in the base URL system
 * property. A CommonRequest is sent, its reply is wrapped as ProfileResult in an AtomicReference,
 * and the test checks the failure code and the next started activity.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.api.data.ProfileResult;
import app.request.general.CommonRequest;

import com.pridevex.reim.start.StartActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ReimServer;

/**
 * A request whose session the server no longer knows gets code -14, which sends the app back to
 * StartActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpiredSessionTest {

    @After
    public void tearDown() {
        ReimServer.stop();
        // The property is JVM-wide, so it is cleared to keep later tests from aiming at the
        // stopped stub.
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY);
    }

    @Test
    public void expiredTokenReturnsToStart() throws Exception {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, ReimServer.start());
        final AtomicReference<ProfileResult> answer = new AtomicReference<>();
        new CommonRequest().apply(new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                answer.set(new ProfileResult(object));
            }
        });
        // The callback runs asynchronously, so the test polls every 25 ms up to 200 times, about 5
        // seconds; unlike RequestTaskTest, it does not idle the main looper.
        for (int i = 0; i < 200 && answer.get() == null; i++)
            Thread.sleep(25);
        assertNotNull(answer.get());
        assertFalse(answer.get().isSuccess());
        assertEquals(-14, answer.get().getCode());

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }
}
