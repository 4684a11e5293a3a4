/*
 * Shows the privacy policy page named by R.string.app_privacy in a WebView with JavaScript and
 * zoom enabled. Links are kept inside the same WebView. The view is made visible when a page
 * finishes loading, and the back arrow closes the screen.
 */
package com.torvara.zhizhu.activities;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.databinding.ActivityPolicyBinding;

public class PolicyActivity extends BaseActivity<ActivityPolicyBinding> {

    @Override
    protected void init() {
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every clicked link loads in this WebView; returning true stops it being handed
                // to another app.
                view.loadUrl(String.valueOf(request.getUrl()));
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Visibility is set only once a page has fully loaded.
                view.setVisibility(View.VISIBLE);
            }
        });
        binding.web.loadUrl(getResources().getString(R.string.app_privacy));
        viewOnClick();
    }

    private void viewOnClick() {
        // The back arrow simply finishes this screen and returns to the caller.
        binding.navigation.leftImg.setOnClickListener(view ->finish());
    }


    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }
}
