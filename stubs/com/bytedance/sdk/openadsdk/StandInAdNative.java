/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves. It
 * shows plain blocks instead of ads and fetches nothing: a load for a slot id answers with one ad,
 * an empty id with an error.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

class StandInAdNative implements TTAdNative {
    /**
     * The splash block closes by itself after this many milliseconds.
     */
    static final long SPLASH_MILLIS = 3000;
    private static final int ERROR_NO_SLOT = 40006;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    StandInAdNative(Context context) {
        this.context = context;
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, 120);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener, 60);
    }

    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener, int heightDp) {
        // Unlike the Pangle SDK, which requests ads from its servers, this stub fetches nothing.
        // It answers on the main looper, with one gray block for a non-empty slot id or an error
        // for an empty one.
        handler.post(() -> {
            if (adSlot.getCodeId().isEmpty()) {
                listener.onError(ERROR_NO_SLOT, "empty slot id");
                return;
            }
            listener.onNativeExpressAdLoad(Collections.singletonList(new ExpressAd(heightDp)));
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            if (adSlot.getCodeId().isEmpty()) {
                listener.onError(ERROR_NO_SLOT, "empty slot id");
                return;
            }
            TTFullScreenVideoAd ad = (activity, scenes, scenesName) -> {
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                View block = block(activity, "广告");
                block.setOnClickListener(v -> dialog.dismiss());
                dialog.setContentView(block);
                dialog.show();
            };
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (adSlot.getCodeId().isEmpty()) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_SLOT, "empty slot id"));
                return;
            }
            SplashAd ad = new SplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    /**
     * One solid block with the word 广告.
     */
    static FrameLayout block(Context context, String text) {
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.rgb(0xB0, 0xBE, 0xC5));
        TextView word = new TextView(context);
        word.setText(text);
        word.setTextColor(Color.BLACK);
        word.setTextSize(18);
        layout.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private class ExpressAd implements TTNativeExpressAd {
        private final int heightDp;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;

        ExpressAd(int heightDp) {
            this.heightDp = heightDp;
        }

        @Override
        public void render() {
            FrameLayout view = block(context, "广告");
            int height = (int) (heightDp * context.getResources().getDisplayMetrics().density);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextSize(20);
            close.setPadding(24, 0, 24, 0);
            close.setOnClickListener(v -> {
                if (dislike != null) {
                    dislike.onSelected(0, "关闭", false);
                }
            });
            view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            handler.post(() -> {
                if (listener != null) {
                    // Reports a fixed width of 375 and the requested height, whatever size the
                    // slot asked for.
                    listener.onRenderSuccess(view, 375, heightDp);
                }
            });
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            this.dislike = callback;
        }
    }

    /**
     * Closes when tapped (type 1) or by itself after SPLASH_MILLIS (type 2), once.
     */
    private class SplashAd implements CSJSplashAd {
        private SplashAdListener listener;
        private boolean closed;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public View getSplashView() {
            FrameLayout view = block(context, "广告");
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(v -> close(1));
            // In this stub every splash block closes itself after SPLASH_MILLIS unless a tap
            // closed it first. The closed flag keeps onSplashAdClose from being called twice.
            handler.postDelayed(() -> close(2), SPLASH_MILLIS);
            handler.post(() -> {
                if (listener != null) {
                    listener.onSplashAdShow(this);
                }
            });
            return view;
        }

        private void close(int type) {
            if (closed || listener == null) {
                return;
            }
            closed = true;
            listener.onSplashAdClose(this, type);
        }
    }
}
