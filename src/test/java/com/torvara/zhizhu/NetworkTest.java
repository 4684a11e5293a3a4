/*
 * Runs NetworkCheckActivity under Robolectric against a local HTTP server that is started once for
 * the class. The server's port goes into system properties for the download, upload and latency
 * addresses, and the class setup sets these before any test builds the activity. One test waits
 * until the download and upload figures leave 0.00 and checks that the repeat runnable is still
 * queued. The other taps the image to stop, then expects a toast, no queued repeat, and a download
 * figure of 0.00 after six simulated seconds.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torvara.zhizhu.activities.NetworkCheckActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.time.Duration;

import standin.StandInServer;

/**
 * Network speed test (job 6) against the stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address for every URL below.
        server = StandInServer.start(0, Paths.get("stubs/standin/ad-config.json"));
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("zhizhu.download.url", base + "/download");
        System.setProperty("zhizhu.upload.url", base + "/upload");
        System.setProperty("zhizhu.latency.host", "127.0.0.1");
        System.setProperty("zhizhu.latency.port", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Before
    public void newUser() {
        // Clears preferences kept in a static field, so one test's saved state cannot reach the
        // next.
        Screens.newUser();
    }

    private static String text(NetworkCheckActivity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void figuresLeaveZeroAndRepeat() throws Exception {
        NetworkCheckActivity check = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        // waitFor keeps idling the main looper for up to ten seconds, so results posted from the
        // network threads reach the views.
        waitFor(() -> !text(check, R.id.download).equals("0.00") && !text(check, R.id.upload).equals("0.00"));
        assertFalse(text(check, R.id.mb).equals("0.00"));
        // Reads the private fields repeatHandler and runnable by name, so renaming either in the
        // activity breaks this test.
        Handler repeat = ReflectionHelpers.getField(check, "repeatHandler");
        assertTrue(repeat.hasCallbacks(ReflectionHelpers.getField(check, "runnable")));
    }

    @Test
    public void stopEndsTheRepeats() throws Exception {
        NetworkCheckActivity check = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        check.findViewById(R.id.image).performClick();
        assertEquals("检测已经停止了", ShadowToast.getTextOfLatestToast());
        Handler repeat = ReflectionHelpers.getField(check, "repeatHandler");
        assertFalse(repeat.hasCallbacks(ReflectionHelpers.getField(check, "runnable")));
        // Advances the main looper's clock by six seconds, which would run any delayed repeat that
        // was still posted; the download figure must still read 0.00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("0.00", text(check, R.id.download));
    }
}
