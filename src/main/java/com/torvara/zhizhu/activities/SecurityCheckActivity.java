/*
 * Checks the connected Wi-Fi network. It shows the network name, BSSID and encryption type, and on
 * a button tap it runs three rough checks, each writing ... and then ⚠️ or ✅ into its own label.
 * Every path goes through requestWiFiPermissions, which runs the given callback at once when the
 * location permissions are granted, or after a tips dialog and a permission request otherwise. The
 * phishing and fake-network checks read the name and BSSID back from the labels that
 * getCurrentWiFiInfo fills, so it must run first. The redirect check reuses one WebView, which
 * onDestroy destroys.
 */
package com.torvara.zhizhu.activities;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivitySecurityCheckBinding;
import com.torvara.zhizhu.databinding.DiaTipsBinding;
import com.torvara.zhizhu.dialog.MyDialog;
import com.torvara.zhizhu.listener.OnCustomListener;
import com.torvara.zhizhu.tools.TipDia;
import com.torvara.zhizhu.tools.Tools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SecurityCheckActivity extends BaseActivity<ActivitySecurityCheckBinding> {
    private WebView testWebView;
    /**
     * BSSIDs that detectFakeWiFi treats as fake; a match here alone marks the network ⚠️.
     */
    private Set<String> riskyBssids = new HashSet<>();

    /**
     * When the permissions are granted, the listener runs synchronously. Otherwise nothing runs
     * until the user taps the dialog's right button, and 取消 only closes the dialog. After the
     * request, the listener runs whatever result comes back, so the callee must check the
     * permission itself, as getCurrentWiFiInfo does. A null listener is allowed.
     */
    private void requestWiFiPermissions(OnCustomListener listener) {
        if (Tools.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (listener != null)
                listener.OnCustom();
        } else {
            TipDia.show(activity, args -> {
                MyDialog dialog = (MyDialog) args[0];
                DiaTipsBinding tipsBinding = (DiaTipsBinding) args[1];
                tipsBinding.tvTitle.setText("定位/网络权限说明");
                tipsBinding.tvText.setText("该功能需要使用定位/网络权限来获取WI-FI信息，请先开启权限。");
                tipsBinding.tvLeft.setText("取消");
                tipsBinding.tvLeft.setOnClickListener(v -> dialog.dismiss());
                tipsBinding.tvRight.setText("去开启");
                tipsBinding.tvRight.setTextColor(getResources().getColor(R.color.active));
                tipsBinding.tvRight.setOnClickListener(v -> {
                    dialog.dismiss();
                    Tools.request(activity, result -> {
                        if (listener != null)
                            listener.OnCustom();
                    }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                });
            });
        }
    }

    /**
     * Fills the name, address and encryption labels from the current connection. When Wi-Fi is off
     * it shows a toast and returns; without fine location it returns silently and leaves the
     * labels as they were.
     */
    private void getCurrentWiFiInfo() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            Toast.makeText(this, "WiFi未开启", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String name = wifiInfo.getSSID();
        if (name != null) {
            // SSIDs come wrapped in quotes, so "Home" with its quotes is shown as Home.
            name = name.replace("\"", ""); // Remove quotes
            binding.name.setText("名称: " + name);
        }
        String address = wifiInfo.getBSSID();
        binding.address.setText("IP地址:" + address);
        // The encryption type comes from the scan entry whose BSSID equals the connected one, not
        // from the connection itself.
        String capabilities = getEncryptionType(wifiManager.getScanResults(), address);
        binding.encryption.setText("加密方式: " + capabilities);
    }

    /**
     * WEP is tested before the WPA family. A WPA match returns the raw capabilities without
     * brackets, so "[WPA2-PSK-CCMP][ESS]" becomes "WPA2-PSK-CCMPESS". A matching entry without
     * any of these markers or RSN, such as "[ESS]", is open; an RSN-only entry lets the search go
     * on, and "未知" covers null input or no match.
     */
    private String getEncryptionType(List<ScanResult> scanResults, String address) {
        if (scanResults != null && address != null) {
            for (ScanResult result : scanResults) {
                if (address.equals(result.BSSID)) {
                    String capabilities = result.capabilities;
                    if (capabilities.contains("WEP"))
                        return "WEP";
                    else if (capabilities.contains("WPA") || capabilities.contains("WPA2") || capabilities.contains("WPA3"))
                        return capabilities.replace("[", "").replace("]", "");
                    else if (capabilities.contains("OPEN") || !capabilities.contains("RSN"))
                        return "开放网络";
                }
            }
        }
        return "未知";
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected void onDestroy() {
        if (testWebView != null)
            testWebView.destroy();
        super.onDestroy();
    }

    @Override
    protected void init() {
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        // The first read runs as soon as the screen opens; the button repeats it along with the
        // three checks.
        requestWiFiPermissions(v -> getCurrentWiFiInfo());
        viewOnClick();
    }

    private void viewOnClick() {
        binding.navigation.leftImg.setOnClickListener(v -> finish());
        // Order matters: getCurrentWiFiInfo sets the labels synchronously before the checks copy
        // their text.
        binding.button.setOnClickListener(v -> requestWiFiPermissions(v1 -> {
            getCurrentWiFiInfo();
            checkPhishingWebsite();
            checkFakeWiFi();
            checkAutoRedirect();
        }));
    }

    private void checkPhishingWebsite() {
        binding.fishing.setText("...");
        // Strips the label prefix to get the bare name. The check runs off the UI thread and posts
        // its result back through runOnUiThread, because views may only be touched on the UI
        // thread.
        String wifiName = binding.name.getText().toString().replace("名称: ", "");
        new Thread(() -> {
            boolean isPhishing = detectPhishing("https://www.baidu.com", wifiName);
            runOnUiThread(() -> {
                if (isPhishing)
                    binding.fishing.setText("⚠️");
                else
                    binding.fishing.setText("✅");
            });
        }).start();
    }

    private void checkFakeWiFi() {
        binding.forge.setText("...");
        String wifiName = binding.name.getText().toString().replace("名称: ", "");
        // Both strings are read on the UI thread before the worker starts, so the worker thread
        // never reads views.
        String bssid = binding.address.getText().toString().replace("IP地址:", "");
        new Thread(() -> {
            boolean isFake = detectFakeWiFi(wifiName, bssid);
            runOnUiThread(() -> {
                if (isFake)
                    binding.forge.setText("⚠️");
                else
                    binding.forge.setText("✅");
            });
        }).start();
    }

    private void checkAutoRedirect() {
        binding.forward.setText("...");
        // The WebView is built once with JavaScript on and reused on later taps; only its client
        // is replaced on each run.
        if (testWebView == null) {
            testWebView = new WebView(this);
            testWebView.getSettings().setJavaScriptEnabled(true);
        }
        testWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each URL the page navigates to is tested with an empty name, so only the
                // phishing and malicious keywords can flag it. Returning the default lets the
                // WebView load the URL itself.
                if (detectPhishing(url, "")) {
                    runOnUiThread(() -> binding.forward.setText("⚠️"));
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A redirect flagged during this run keeps its ⚠️.
                runOnUiThread(() -> {
                    if (!binding.forward.getText().toString().equals("⚠️"))
                        binding.forward.setText("✅");
                });
            }
        });
        testWebView.loadUrl("https://www.baidu.com");
    }

    private boolean detectPhishing(String url, String wifiName) {
        if (url.contains("phishing") || url.contains("malicious"))
            return true;
        return !wifiName.isEmpty() && wifiName.contains("FreeWiFi") && !url.contains("secure");
    }

    /**
     * Flags a name containing one of three public-hotspot phrases, such as My Airport WiFi, or a
     * BSSID found in riskyBssids; anything else counts as genuine.
     */
    private boolean detectFakeWiFi(String wifiName, String bssid) {
        if (wifiName.contains("Free Public WiFi") || wifiName.contains("Airport WiFi") || wifiName.contains("Starbucks")) {
            return true;
        }
        if (riskyBssids.contains(bssid)) {
            return true;
        }
        return false;
    }
}
