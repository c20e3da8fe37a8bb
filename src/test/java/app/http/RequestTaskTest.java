/*
 * Starts the stub server before each test and points the base URL system property at it, then
 * sends requests with execute and captures each raw reply. The version test wraps its reply in
 * VersionResult, while the WeChat test parses the raw string as JSON.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.data.VersionResult;
import app.api.request.WeixinTokenRequest;
import app.request.general.VersionRequest;

import com.alibaba.fastjson.JSON;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.ReimServer;

/**
 * A real request goes through RequestTask to the server stand-in and back to its callback;
 * reim.baseUrl also sends an absolute outside URL (WeChat) to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    @Before
    public void setUp() throws Exception {
        System.setProperty(ServerEnvironment.BASE_URL_PROPERTY, ReimServer.start());
    }

    @After
    public void tearDown() {
        ReimServer.stop();
        System.clearProperty(ServerEnvironment.BASE_URL_PROPERTY);
    }

    /**
     * Each of up to 200 rounds of 25 ms, about 5 s in all, first idles the main looper, so work
     * posted to the main thread can run before the result is checked again.
     */
    static Object await(AtomicReference<Object> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull("no answer within 5 s", result.get());
        return result.get();
    }

    @Test
    public void versionCheckReportsNewerVersion() throws Exception {
        // With the stub's latest version at 99.0 and 0 passed to the request, the reply must
        // report a newer version and a download URL ending in reim-99.0.apk.
        ReimServer.setLatestVersion("99.0");
        final AtomicReference<Object> answer = new AtomicReference<>();
        new VersionRequest(0).execute(new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                answer.set(object);
            }
        });

        VersionResult result = new VersionResult(await(answer));
        assertTrue(result.getErrorMessage(), result.isSuccess());
        assertFalse(result.isLatestVersion());
        assertEquals("99.0", result.getLatestVersion());
        assertTrue(result.getDownloadURL().endsWith("reim-99.0.apk"));
    }

    @Test
    public void outsideUrlIsSentToOverride() throws Exception {
        final AtomicReference<Object> answer = new AtomicReference<>();
        new WeixinTokenRequest("code-1").execute(new ResponseCallback() {
            @Override
            public void onResult(Object object) {
                answer.set(object);
            }
        });

        // This reply arrives as a raw string, not wrapped in an ApiResponse, so it is cast and
        // parsed directly.
        assertEquals("wx-union-1", JSON.parseObject((String) await(answer)).getString("unionid"));
    }
}
