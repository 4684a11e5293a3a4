/*
 * Tests the screens that read the device: compass, memory optimise, acceleration, the Wi-Fi check
 * and the permission dialogs, on Robolectric's shadows for sensors, location, Wi-Fi and memory.
 * answer() replies to the last permission request the way the system does, memory() sets the
 * memory the ActivityManager reports, wifi() sets the network state and one matching scan result,
 * and load() plays the page load the Wi-Fi check waits for. The last test calls private helpers by
 * reflection to pin down their boundary cases.
 */
package com.torvara.zhizhu;

import static com.torvara.zhizhu.AppTest.enter;
import static com.torvara.zhizhu.AppTest.next;
import static com.torvara.zhizhu.AppTest.open;
import static com.torvara.zhizhu.Screens.find;
import static com.torvara.zhizhu.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvara.zhizhu.activities.AccelerationActivity;
import com.torvara.zhizhu.activities.CompassActivity;
import com.torvara.zhizhu.activities.LayoutActivity;
import com.torvara.zhizhu.activities.SecurityCheckActivity;
import com.torvara.zhizhu.tools.PermissionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

/**
 * Compass, memory, acceleration, Wi-Fi check and permission requests (jobs 7, 9, 10, 11, 20) on the
 * sensors, location, Wi-Fi and memory that Robolectric's device reports.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /**
     * Both location permissions are asked together; the tests deny them and set their rationale
     * flags as a pair.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void newUser() {
        System.setProperty("zhizhu.ad.url", "http://127.0.0.1:1/");
        Screens.newUser();
    }

    /**
     * The system's answer to the activity's last permission request, as the result of the
     * activity that the request started.
     */
    static void answer(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so a grant leaves it as is
        // and a refusal fills it with PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Granting at the application level as well makes later permission checks by the app
            // see the grant.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // A permission request starts an activity for result with ACTION_REQUEST_PERMISSIONS; the
        // answer goes back as that activity's result, which Android hands to the activity as its
        // permission result.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void memory(long totalMb, long availMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Megabytes become bytes by multiplying by 1048576, that is 2^20.
        info.totalMem = totalMb * 1048576;
        info.availMem = availMb * 1048576;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setMemoryInfo(info);
    }

    @Test
    public void compassAsksForLocationThenShowsHeadingAndPosition() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The sensors are added before the compass opens so it finds both when it registers its
        // listeners.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);

        LayoutActivity layout = enter();
        find("指南针").performClick();
        find("定位/位置权限说明");
        find("去开启").performClick();
        // The permission request was made by LayoutActivity, so the answer goes to it; the compass
        // is started only after the grant.
        answer(layout, true);
        // The flow slot is set open before the compass is built so the screen shows a flow ad.
        App.sharedPreferences().edit().putString("flowStatus", "0").putString("flowId", "flow-001").commit();
        CompassActivity compass = open(CompassActivity.class, next());

        // Lying flat, with north to the device's left (the field along -x): the top points east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -40}).build());
        // The heading is shown as a whole number of degrees.
        assertEquals("90", compass.<TextView>findViewById(R.id.tv_angle).getText().toString());
        assertEquals("东", compass.<TextView>findViewById(R.id.tv_direction).getText().toString());

        Location beijing = new Location(LocationManager.GPS_PROVIDER);
        beijing.setLatitude(39.9042);
        beijing.setLongitude(116.4074);
        shadowOf((LocationManager) compass.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(beijing);
        shadowOf(Looper.getMainLooper()).idle();
        find("北纬");
        // 39.9042: 0.9042 × 60 = 54.252 minutes, 0.252 × 60 = 15.12 seconds, shown as 15.
        find("39°54'15''");
        find("东经");
        // 116.4074: 0.4074 × 60 = 24.444 minutes, 0.444 × 60 = 26.64 seconds, shown as 26, so
        // seconds are cut off, not rounded.
        find("116°24'26''");
        // The flow ad at the bottom leaves the heading and the position readable above it.
        shadowOf(Looper.getMainLooper()).idle();
        View ad = compass.findViewById(R.id.main_flow);
        assertEquals(1, ((ViewGroup) ad).getChildCount());
        for (int id : new int[]{R.id.tv_angle, R.id.tv_longitude}) {
            // The ad's bottom minus its height is its top in the window; each text must end at or
            // above it.
            assertTrue(bottom(compass.findViewById(id)) <= bottom(ad) - ad.getHeight());
        }
    }

    private static int bottom(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window y of the top edge plus the height gives the bottom edge in window pixels.
        return at[1] + view.getHeight();
    }

    @Test
    public void optimiseIsThrottledAndStopsWhenMemoryIsFree() throws Exception {
        // 2048 of 8192 MB free is a quarter, and the bar reads 25 once the tab has loaded.
        memory(8192, 2048);
        LayoutActivity layout = enter();
        layout.findViewById(R.id.quicken).performClick();
        // Six seconds of looper time let the tab load and its progress animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ProgressBar bar = layout.findViewById(R.id.progress);
        assertEquals(25, bar.getProgress());

        find("一键优化").performClick();
        // The toast shows once the optimise work is done, so the test polls for it.
        waitFor(() -> "已优化进程".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bar.getProgress() >= 30 && bar.getProgress() <= 40);
        // A second tap right after the first is refused with a toast.
        find("一键优化").performClick();
        assertEquals("操作过于频繁", ShadowToast.getTextOfLatestToast());

        // With 8000 of 8192 MB free, a new tab reports there is nothing left to optimise.
        memory(8192, 8000);
        LayoutActivity idle = Robolectric.buildActivity(LayoutActivity.class).setup().get();
        idle.findViewById(R.id.quicken).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        find("一键优化").performClick();
        assertEquals("性能已经达到最优", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accelerationEmptiesTheCacheAndCountsDown() throws Exception {
        // accelerated is static and so survives from one activity to the next in the same JVM; it
        // is reset so the screen starts in its unaccelerated state.
        ReflectionHelpers.setStaticField(AccelerationActivity.class, "accelerated", false);
        memory(8192, 3072);
        AccelerationActivity acceleration = Robolectric.buildActivity(AccelerationActivity.class).setup().get();
        // 3072 MB free is shown with a thousands separator and no space before the unit.
        find("3,072MB");
        File cached = new File(acceleration.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());

        acceleration.findViewById(R.id.image).performClick();
        // The cache is emptied during the click itself, before any looper time passes.
        assertFalse(cached.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the three-second countdown the cache size reads zero.
        assertEquals("0.00 KB", acceleration.<TextView>findViewById(R.id.text).getText().toString());
        assertEquals("内存加速完成！", ShadowToast.getTextOfLatestToast());

        AccelerationActivity clean = Robolectric.buildActivity(AccelerationActivity.class).setup().get();
        // A second screen opened after accelerating shows the clean state with its image disabled,
        // since the static flag is now true.
        find("内存很干净");
        assertFalse(clean.findViewById(R.id.image).isEnabled());
    }

    static void wifi(boolean enabled, String ssid, String capabilities) {
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        manager.setWifiEnabled(enabled);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Android reports an SSID inside double quotes, so the name is set that way.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(manager).setConnectionInfo(info);
        ScanResult result = new ScanResult();
        // The scan result has the same BSSID as the connection, so the encryption lookup finds it.
        result.BSSID = "aa:bb:cc:dd:ee:ff";
        result.capabilities = capabilities;
        shadowOf(manager).setScanResults(Collections.singletonList(result));
    }

    static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Reports the redirect page as loaded after the given redirects, then waits for the checks.
     */
    static void load(SecurityCheckActivity activity, String... redirects) throws Exception {
        // The check's WebView is a private field and is read by reflection.
        WebView web = ReflectionHelpers.getField(activity, "testWebView");
        WebViewClient client = shadowOf(web).getWebViewClient();
        for (String url : redirects) {
            // Each redirect goes through shouldOverrideUrlLoading, as the WebView would report it.
            client.shouldOverrideUrlLoading(web, url);
        }
        client.onPageFinished(web, "https://www.baidu.com");
        // "..." is the pending text of a check; both results must replace it.
        waitFor(() -> !text(activity, R.id.fishing).equals("...") && !text(activity, R.id.forge).equals("..."));
    }

    /**
     * Runs the three checks on a page that loads without redirects.
     */
    static void check(SecurityCheckActivity activity) throws Exception {
        find("开始检测").performClick();
        load(activity);
        assertEquals("✅", text(activity, R.id.forward));
    }

    @Test
    public void wifiCheckShowsTheNetworkAndFlagsRiskyNames() throws Exception {
        wifi(true, "Home", "[WPA2-PSK-CCMP][ESS]");
        SecurityCheckActivity none = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        find("定位/网络权限说明");
        find("去开启").performClick();
        answer(none, true);
        // Names and addresses appear only after location permission is granted.
        assertEquals("名称: Home", text(none, R.id.name));
        assertEquals("IP地址:aa:bb:cc:dd:ee:ff", text(none, R.id.address));
        // The brackets of the capabilities string are dropped and the rest joined:
        // "[WPA2-PSK-CCMP][ESS]" becomes "WPA2-PSK-CCMPESS".
        assertEquals("加密方式: WPA2-PSK-CCMPESS", text(none, R.id.encryption));
        check(none);
        assertEquals("✅", text(none, R.id.fishing));
        assertEquals("✅", text(none, R.id.forge));

        wifi(true, "Starbucks", "[OPEN]");
        SecurityCheckActivity cafe = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        // "[OPEN]" is shown as an open network, and the forge check warns about it.
        assertEquals("加密方式: 开放网络", text(cafe, R.id.encryption));
        check(cafe);
        assertEquals("⚠️", text(cafe, R.id.forge));

        wifi(true, "FreeWiFi_Lobby", "[WEP]");
        SecurityCheckActivity lobby = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        check(lobby);
        // The WEP network named FreeWiFi_Lobby gets a warning from the fishing check.
        assertEquals("⚠️", text(lobby, R.id.fishing));

        wifi(false, "Home", "");
        Robolectric.buildActivity(SecurityCheckActivity.class).setup();
        // With Wi-Fi off the screen only shows a toast.
        assertEquals("WiFi未开启", ShadowToast.getTextOfLatestToast());

        // Refused at the start, granted from the button: the checks read the network all the same.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        wifi(true, "Airport WiFi Free", "[ESS]");
        SecurityCheckActivity airport = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        find("取消").performClick();
        // After the first request is cancelled, the name stays empty.
        assertEquals("名称: ", text(airport, R.id.name));
        find("开始检测").performClick();
        find("去开启").performClick();
        answer(airport, true);
        load(airport, "http://login.phishing-portal.example/auth");
        assertEquals("名称: Airport WiFi Free", text(airport, R.id.name));
        assertEquals("加密方式: 开放网络", text(airport, R.id.encryption));
        assertEquals("⚠️", text(airport, R.id.forge));
        // A page reached through a redirect turns the forward check into a warning.
        assertEquals("⚠️", text(airport, R.id.forward));
    }

    @Test
    public void refusalForGoodOffersTheSettingsPage() {
        wifi(true, "Home", "[WPA2-PSK-CCMP][ESS]");
        SecurityCheckActivity first = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        // The system will ask again: a plain refusal says nothing more.
        for (String permission : LOCATION) {
            // A rationale flag of true means the system can still ask, so a refusal gets no
            // explanation dialog.
            shadowOf(first.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        find("去开启").performClick();
        answer(first, false);
        assertEquals("名称: ", text(first, R.id.name));
        assertFalse(Screens.texts().contains("权限说明："));

        // Agreeing and then refusing starts nothing.
        PermissionUtil.check(first, new Intent(first, CompassActivity.class), 7, "需要定位权限", LOCATION);
        find("同意").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(first, false);
        // After the agree button and a refusal, no target activity was started for result.
        assertNull(shadowOf(first).getNextStartedActivityForResult());

        // With the rationale flags false the refusal counts as final, so the screen explains and
        // offers the app's settings page.
        for (String permission : LOCATION) {
            shadowOf(first.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        first.findViewById(R.id.button).performClick();
        find("去开启").performClick();
        answer(first, false);
        find("权限说明：");
        find("去开启").performClick();
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is opened for this app's package through a "package:" Uri.
        assertEquals("package:com.torvara.zhizhu", settings.getDataString());
    }

    @Test
    public void rulesBehindTheScreens() {
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        String[] sectors = {"北", "东北", "东", "东南", "南", "西南", "西", "西北", "北"};
        float[] angles = {0, 22.5f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.5f};
        for (int i = 0; i < angles.length; i++) {
            // Sectors are 45 degrees wide and centred on multiples of 45; a boundary such as 22.5
            // already belongs to the next sector, and 337.5 wraps back to north.
            assertEquals(sectors[i], ReflectionHelpers.callInstanceMethod(compass, "getDirectionText",
                    ReflectionHelpers.ClassParameter.from(float.class, angles[i])));
        }
        // 67.4 is just under the 67.5 boundary, so it stays in the north-east sector.
        assertEquals("东北", ReflectionHelpers.callInstanceMethod(compass, "getDirectionText",
                ReflectionHelpers.ClassParameter.from(float.class, 67.4f)));
        ReflectionHelpers.callInstanceMethod(compass, "decimalToDMS",
                ReflectionHelpers.ClassParameter.from(double.class, -0.5), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // A negative latitude takes the south name, and the sign is dropped from the number.
        assertEquals("南纬", text(compass, R.id.tv_latitude_name));
        assertEquals("0°30'0''", text(compass, R.id.tv_latitude));
        ReflectionHelpers.callInstanceMethod(compass, "decimalToDMS",
                ReflectionHelpers.ClassParameter.from(double.class, -74.0060), ReflectionHelpers.ClassParameter.from(boolean.class, false));
        assertEquals("西经", text(compass, R.id.tv_longitude_name));
        // -74.0060: 0.006 × 60 = 0.36 minutes, shown as 0; 0.36 × 60 = 21.6 seconds, shown as 21.
        assertEquals("74°0'21''", text(compass, R.id.tv_longitude));

        // The activity is built without setup, so no lifecycle runs and only its helper methods
        // are used.
        SecurityCheckActivity wifi = Robolectric.buildActivity(SecurityCheckActivity.class).get();
        ScanResult other = new ScanResult();
        other.BSSID = "11:22:33:44:55:66";
        other.capabilities = "[WEP]";
        // A scan list with no entry for the connection's BSSID, or no list at all, gives the
        // unknown answer.
        assertEquals("未知", ReflectionHelpers.callInstanceMethod(wifi, "getEncryptionType",
                ReflectionHelpers.ClassParameter.from(java.util.List.class, Collections.singletonList(other)),
                ReflectionHelpers.ClassParameter.from(String.class, "aa:bb:cc:dd:ee:ff")));
        assertEquals("未知", ReflectionHelpers.callInstanceMethod(wifi, "getEncryptionType",
                ReflectionHelpers.ClassParameter.from(java.util.List.class, null),
                ReflectionHelpers.ClassParameter.from(String.class, "aa:bb:cc:dd:ee:ff")));

        AccelerationActivity acceleration = Robolectric.buildActivity(AccelerationActivity.class).get();
        // 3221225472 is 3 × 2^30, shown as 3,072MB; 524288 is 512 × 1024, shown as 512KB; 900
        // bytes show as the bare number; 2^40 stays in MB as 1,048,576MB.
        assertEquals("3,072MB", memoryText(acceleration, 3221225472L));
        assertEquals("512KB", memoryText(acceleration, 524288L));
        assertEquals("900", memoryText(acceleration, 900L));
        assertEquals("1,048,576MB", memoryText(acceleration, 1099511627776L));
    }

    private static String memoryText(AccelerationActivity activity, long bytes) {
        return ReflectionHelpers.callInstanceMethod(activity, "formatMemorySize", ReflectionHelpers.ClassParameter.from(long.class, bytes));
    }
}
