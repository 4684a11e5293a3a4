/*
 * Runs the app's ad paths under Robolectric against a local HTTP server that answers with whatever
 * JSON is in a temp file, so a test changes the server's answer by rewriting that file through
 * answer(). Before each test the file gets the default configuration, the server starts and the
 * "zhizhu.ad.url" property is pointed at it; after each test the server stops. The tests cover the
 * launch splash handing over to the tabs, flow and banner blocks that close from their own mark,
 * the full-screen dialog, and the single false report for configurations that open no splash.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.AppTest.next;
import static com.torvara.zhizhu.AppTest.open;
import static com.torvara.zhizhu.Screens.find;
import static com.torvara.zhizhu.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.torvara.zhizhu.activities.AccelerationActivity;
import com.torvara.zhizhu.activities.LayoutActivity;
import com.torvara.zhizhu.activities.MainActivity;
import com.torvara.zhizhu.bean.ADRes;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Ads (jobs 3, 19) against the stand-in configuration server, started here on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /**
     * Temp file the server is started with; configurationThatOpensNoSplashReportsFalse relies on
     * each request seeing what answer() last wrote here.
     */
    private Path config;
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        Screens.newUser();
        config = Files.createTempFile("ad-config", ".json");
        // The file is removed when the JVM exits, not after each test; every test gets a new one.
        config.toFile().deleteOnExit();
        answer(Files.readString(Paths.get("stubs/standin/ad-config.json")));
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's bound address.
        server = StandInServer.start(0, config);
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    private void answer(String json) throws Exception {
        Files.writeString(config, json);
    }

    @Test
    public void splashFillsTheLaunchScreenThenTheTabsOpen() throws Exception {
        // With consent already stored, MainActivity skips the privacy dialog and goes straight to
        // the splash.
        App.sharedPreferences().edit().putBoolean("authorization", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup root = main.findViewById(R.id.main);
        // The main root holds exactly one child once the splash view has been attached.
        waitFor(() -> root.getChildCount() == 1);
        assertTrue(find("广告").isShown());
        assertTrue(UMConfigure.CALLS.contains("init:" + "YOUR_UMENG_APP_KEY:open"));
        // The flow id comes from the served configuration, so this shows the response was parsed
        // and stored.
        assertEquals("flow-001", ADRes.flowId());

        // Three seconds of main-looper time let the splash finish; the tabs must then be the next
        // started activity and MainActivity must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent tabs = next();
        assertTrue(main.isFinishing());
        LayoutActivity layout = open(LayoutActivity.class, tabs);
        // Idling runs posted work so the flow and banner blocks are attached before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup flow = layout.findViewById(R.id.main_flow);
        ViewGroup banner = layout.findViewById(R.id.bidding);
        assertEquals(1, flow.getChildCount());
        assertEquals(1, banner.getChildCount());
        // Closing the banner removes only its block; the flow block in the other container stays.
        close(banner);
        assertEquals(0, banner.getChildCount());
        assertEquals(1, flow.getChildCount());
    }

    @Test
    public void flowAndFullScreenAdsReachAFeatureScreen() {
        // Preset statuses and ids let AccelerationActivity show both slots; "0" marks an open
        // slot, in contrast to the "1" seen for the closed splash at the end of the last test.
        App.sharedPreferences().edit().putString("flowStatus", "0").putString("flowId", "flow-001")
                .putString("fullscreenStatus", "0").putString("fullscreenId", "fullscreen-001").commit();
        AccelerationActivity acceleration = Robolectric.buildActivity(AccelerationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The full-screen ad is shown as a Dialog; tapping the first child of its content view
        // dismisses it.
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());
        ((ViewGroup) fullScreen.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(fullScreen.isShowing());
        ViewGroup flow = acceleration.findViewById(R.id.main_flow);
        assertEquals(1, flow.getChildCount());
        close(flow);
        assertEquals(0, flow.getChildCount());
    }

    /**
     * Taps the close mark of the ad block in container.
     */
    private static void close(ViewGroup container) {
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        // Idling runs any removal the click posted, so callers can count children right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What loadAdMessage reports for answers that must not start the ad SDK.
     */
    @Test
    public void configurationThatOpensNoSplashReportsFalse() throws Exception {
        AccelerationActivity activity = Robolectric.buildActivity(AccelerationActivity.class).setup().get();
        String open = Files.readString(Paths.get("stubs/standin/ad-config.json"));
        // Each variant changes one thing in the default answer: the response code, the platform
        // switch, the adIsOpen flag of the entry with dictValue "4", a string where a boolean is
        // expected, and a body that is not JSON.
        String[] answers = {
                open.replace("\"code\": 200", "\"code\": 500"),
                open.replace("\"platFormIsOpen\": true", "\"platFormIsOpen\": false"),
                open.replace("{\"dictValue\": \"4\", \"adIsOpen\": true", "{\"dictValue\": \"4\", \"adIsOpen\": false"),
                open.replace("\"platFormIsOpen\": true", "\"platFormIsOpen\": \"yes\""),
                "not json",
        };
        for (String answer : answers) {
            answer(answer);
            List<Object> reports = new ArrayList<>();
            // loadAdMessage reports through a varargs callback; only its first argument is kept.
            activity.loadAdMessage(args -> reports.add(args[0]));
            // The answer comes over HTTP, so the test polls until the first report arrives.
            waitFor(() -> !reports.isEmpty());
            // Idling after the first report lets any second report land, which the exact-list
            // check below would then catch.
            shadowOf(Looper.getMainLooper()).idle();
            // The answer is the failure message, so a failing run names the variant that broke.
            assertEquals(answer, List.of(false), reports);
        }
        // With the splash closed the other slots are still stored.
        assertEquals("1", ADRes.splashStatus());
        assertEquals("0", ADRes.flowStatus());
    }
}
