/*
 * Fetches the app's ad configuration from a remote service, stores per-slot ad ids and on/off
 * flags in shared preferences, and starts the ad SDK only when the server enables the platform and
 * the "kaiping" slot. loadAdMessage is the entry point. Its result, and every later ad event,
 * reaches the caller through OnCustomListener, using several overloads keyed by boolean, slot type
 * or string tag. openAd then loads each requested slot. It reads the stored flags through ADRes,
 * so it depends on the SDK having been started by initAd. Every slot is gated by a status string
 * equal to "0", and "0" means enabled.
 */
package com.torvara.zhizhu;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torvara.zhizhu.ad.ADData;
import com.torvara.zhizhu.ad.RetrofitClient;
import com.torvara.zhizhu.bean.ADRes;
import com.torvara.zhizhu.listener.OnCustomListener;
import com.torvara.zhizhu.tools.Tools;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.internal.LinkedTreeMap;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Abstract base activity for any ViewBinding type; context, activity and say are not declared here
 * and come from the inherited BaseActivity side.
 */
public abstract class ADActivity<T extends ViewBinding>  extends BaseActivity<T>{




    //载入广告信息
    String appId;
    /**
     * Reports exactly one OnCustom(boolean) outcome per call. The outcome is true only after the
     * SDK start succeeds. It is false on an HTTP failure, a non-200 code, a disabled platform or
     * slot, a parse exception or an SDK start failure.
     */
    public void loadAdMessage(OnCustomListener onCustomListener){
        // The channel is sent as text, so the default getChannel gives "3", alongside this app's
        // package name and version name.
        RetrofitClient.INSTANCE.getInstance().getAdInfoDetails(getChannel()+"", Tools.getPackageName(), Tools.getVersionName()).enqueue(new Callback<ADData>() {
            @Override
            public void onResponse(Call<ADData> call, Response<ADData> response) {
                Tools.e(response.isSuccessful()+"  "+(response.body() != null ? response.body().getCode() : null));
                try {
                    // A successful HTTP status with a null body throws here, and the catch below
                    // turns that into OnCustom(false).
                    if (response.isSuccessful()&&response.body().getCode() == 200) {
                        // Gson deserializes an untyped data field into LinkedTreeMap, so keys are
                        // read by name and values cast to String, Boolean or List.
                        Map data = (LinkedTreeMap)response.body().getData();
                        appId = (String)data.get("adPlatformId");
                        // A missing platFormIsOpen key unboxes null and throws, which also ends in
                        // the catch.
                        if ((boolean) data.get("platFormIsOpen")) {
                            SharedPreferences.Editor edit = App.sharedPreferences().edit();
                            List<LinkedTreeMap> queryAdInfoTypes = (List) data.get("queryAdInfoTypes");
                            String kaipingId = "";
                            String babberId = "";
                            String flowId = "";
                            String chapingId = "";
                            String fullscreenId = "";
                            // Each status starts at "1" (disabled). It only becomes "0" when a
                            // matching item with adIsOpen true is present.
                            String kaipingStatus = "1";
                            String babberStatus = "1";
                            String flowStatus = "1";
                            String chapingStatus = "1";
                            String fullscreenStatus = "1";
                            // If two items share a dictValue, the later one overwrites the earlier
                            // id and status.
                            for (LinkedTreeMap item : queryAdInfoTypes) {
                                String dictValue = (String) item.get("dictValue");
                                boolean adIsOpen = (boolean) item.get("adIsOpen");
                                // Server codes map as "1" flow, "2" babber, "3" fullscreen, "4"
                                // kaiping, "8" chaping. Items with any other code are ignored.
                                // This numbering differs from the 0–4 type codes accepted by
                                // openAd.
                                if (dictValue.equals("1")) {
                                    flowId = (String) item.get("adId");
                                    flowStatus = adIsOpen?"0":"1";
                                }
                                if (dictValue.equals("2")) {
                                    babberId = (String) item.get("adId");
                                    babberStatus = adIsOpen?"0":"1";
                                }
                                if (dictValue.equals("3")) {
                                    fullscreenId = (String) item.get("adId");
                                    fullscreenStatus = adIsOpen?"0":"1";
                                }
                                if (dictValue.equals("4")) {
                                    kaipingId = (String) item.get("adId");
                                    kaipingStatus = adIsOpen?"0":"1";
                                }
                                if (dictValue.equals("8")) {
                                    chapingId = (String) item.get("adId");
                                    chapingStatus = adIsOpen?"0":"1";
                                }
                            }
                            // All ten keys are written every time, so a slot absent from the
                            // response is stored with an empty id and status "1", replacing any
                            // older value.
                            edit.putString("kaipingId",kaipingId);
                            edit.putString("babberId",babberId);
                            edit.putString("flowId",flowId);
                            edit.putString("chapingId",chapingId);
                            edit.putString("fullscreenId",fullscreenId);

                            edit.putString("kaipingStatus",kaipingStatus);
                            edit.putString("babberStatus",babberStatus);
                            edit.putString("flowStatus",flowStatus);
                            edit.putString("chapingStatus",chapingStatus);
                            edit.putString("fullscreenStatus",fullscreenStatus);
                            // commit writes synchronously, so the stored values are in place
                            // before the listener or initAd is reached below.
                            edit.commit();

                            // Example: if the item with dictValue "4" has adIsOpen true,
                            // kaipingStatus is "0" and the SDK is started. Otherwise the caller
                            // gets false even if other slots are enabled.
                            if (kaipingStatus.equals("0")) {
                                initAd(appId,onCustomListener);
                            }else {
                                if (onCustomListener != null) {
                                    onCustomListener.OnCustom(false);
                                }
                            }
                        } else {
                            if (onCustomListener != null) {
                                onCustomListener.OnCustom(false);
                            }
                        }
                    }else {
                        if (onCustomListener != null) {
                            onCustomListener.OnCustom(false);
                        }
                    }
                } catch (Exception e) {
                    // Any cast or null failure in the parsing above lands here and is reported as
                    // false, not rethrown.
                    Tools.e(e.toString());
                    if (onCustomListener != null) {
                        onCustomListener.OnCustom(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<ADData> call, Throwable t) {
                // Network or conversion failures log the request and report false.
                Tools.e(call.toString()+"  "+t.toString());
                if (onCustomListener != null) {
                    onCustomListener.OnCustom(false);
                }
            }
        });
    }


    //初始化广告
    void initAd(String appId,OnCustomListener onCustomListener){
        // The SDK is configured with the server-supplied appId before start is called. The start
        // callback, not this method, decides the true or false outcome.
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useMediation(true)
                        .supportMultiProcess(true)
                        .build());
        // Either success or fail is delivered to the same listener that loadAdMessage received.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                if (onCustomListener!=null) {
                    onCustomListener.OnCustom(true);
                }
            }
            @Override
            public void fail(int code, String msg) {
                Tools.e(msg);
                if (onCustomListener!=null) {
                    onCustomListener.OnCustom(false);
                }
            }
        });
    }



    /////////////////////////////////////////////////////////////////////////////////////广告
    //类型: 0 信息流  1 Babber  2 插屏  3 全屏  4 开屏
    public void openAd(int[] adD, OnCustomListener onCustomListener){
        // Each entry is handled on its own. Duplicates load the same slot again, and unknown codes
        // or disabled slots are skipped without any callback.
        for (int i = 0; i < adD.length; i++) {
            // Codes here are 0 flow, 1 babber, 2 chaping, 3 fullscreen, 4 splash. Each code is
            // checked against its stored status.
            if (adD[i] == 0 && ADRes.flowStatus().equals("0")) {
                openFlowAD(0,onCustomListener);
            }else if (adD[i] == 1 && ADRes.babberStatus().equals("0")) {
                openBabber(1,onCustomListener);
            }else if (adD[i] == 2 && ADRes.chapingStatus().equals("0")) {
                openChaPing_FullScreen(true);
            }else if (adD[i] == 3 && ADRes.fullscreenStatus().equals("0")){
                openChaPing_FullScreen(false);
            }else if(adD[i] == 4 && ADRes.splashStatus().equals("0")){
                openSplashAD(onCustomListener);
            }
        }
    }

    //信息流
    private void openFlowAD(int position,OnCustomListener onCustomListener){
        // One ad is requested at an accepted express width of 375 and height 0.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADRes.flowId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(375, 0)
                .build();
        if (mTTAdNative != null){
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
//                            请求失败
                @Override
                public void onError(int i, String s) {
                    // The error always reports type 0, whatever position was passed in.
                    Tools.e("loadNativeExpressAd:"+i+"  "+s);
                    if (onCustomListener!=null) {
                        onCustomListener.OnCustom(0,false);
                    }
                }
//                            请求成功
                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // An empty or null result returns with no listener callback, so the caller
                    // hears nothing in that case.
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    TTNativeExpressAd mTTAd = ads.get(0);
                    // The interaction listener is attached before render() so that the render
                    // result has a listener to reach.
                    AdListener(position,mTTAd,onCustomListener);
                    mTTAd.render();
                }
            });
        }
    }

    //数据 Babber
    private void openBabber(int position,OnCustomListener onCustomListener){
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADRes.babberId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(375, 0)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        if (mTTAdNative != null){
            // Banner loading mirrors openFlowAD but uses the PRELOAD load type and the babber slot
            // id.
            mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Unlike openFlowAD, a load error here is only logged and the listener is not
                    // told.
                    Tools.e("loadBannerExpressAd:"+s);
                }
                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    TTNativeExpressAd mTTAd = ads.get(0);
                    AdListener(position,mTTAd,onCustomListener);
                    mTTAd.render();
                }
            });
        }
    }

    //相同的信息流 Babber 广告 的监听
    void AdListener(int type,TTNativeExpressAd mTTAd,OnCustomListener onCustomListener){
        // Shared by the flow and babber paths. Only render success and a dislike selection reach
        // the listener, tagged with the type passed in (0 or 1 from the callers above).
        mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {

            }
            @Override
            public void onAdShow(View view, int i) {

            }
            @Override
            public void onRenderFail(View view, String s, int i) {

            }
            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // The rendered view goes to the listener, which is responsible for placing it.
                // Nothing in this class adds it to a layout.
                if (onCustomListener!=null){
                    onCustomListener.OnCustom(type,true,"onRenderSuccess",view);
                }
            }
        });

                    //dislike设置
        mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback(){
            @Override
            public void onShow() {
            }
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // A dislike selection is passed on with the tag "onSelected" so the caller can
                // react, for example by removing the view.
                if (onCustomListener!=null) {
                    onCustomListener.OnCustom(type,true,"onSelected");
                }
            }
            @Override
            public void onCancel() {
                say("点击取消");
            }
        });
    }




    //chaping 为 true 加载插屏, 否则加载全屏
    void openChaPing_FullScreen(boolean chaping){
        // Both interstitial and full-screen use the same full-screen video loader; the boolean
        // only picks which stored slot id is requested.
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder()
                .setCodeId(chaping?ADRes.chapingId():ADRes.fullscreenId()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(375,0)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Tools.e(s);
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The ad is shown as soon as it loads, with a fixed scene constant and no custom
                // scene name. Neither loading nor errors are reported to any listener.
                if (ttFullScreenVideoAd!=null){
                    //在获取到广告后展示
                    ttFullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null);
                }
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }



    //开屏广告
    void openSplashAD(OnCustomListener onCustomListener){
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The screen's pixel width and height are offered as the accepted image size for the
        // splash slot.
        int screenH = Tools.getScreenH(activity);
        int screenW = Tools.getScreenW(activity);
        // The load waits up to 3500 ms. Load failure and render failure are each reported by a
        // string tag, while render success does nothing here.
        ttAdNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(ADRes.splashId()) //广告位id
                .setImageAcceptedSize(screenW, screenH).build(), new TTAdNative.CSJSplashAdListener() {

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // The ad is handed on as soon as it loads; showing it is driven by showSplashAd
                // rather than by the render callback.
                showSplashAd(ad,onCustomListener);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                if (onCustomListener!=null){
                    onCustomListener.OnCustom("onSplashLoadFail");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                System.out.println();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                if (onCustomListener!=null){
                    onCustomListener.OnCustom("onSplashRenderFail");
                }
            }
        }, 3500 /*超时时间*/);
    }

    /**
     * The close listener is set before the view is handed out, so "onSplashAdClose" can follow the
     * earlier "addView" tag.
     */
    void showSplashAd(CSJSplashAd ad,OnCustomListener onCustomListener){
        //展示开屏广告
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd ad) {
                }
                @Override
                public void onSplashAdClick(CSJSplashAd ad) {
                }
                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                    if (onCustomListener!=null){
                        onCustomListener.OnCustom("onSplashAdClose");
                    }
                }
            });
            // The view is passed to the listener with the tag "addView". Without a listener it is
            // never attached anywhere.
            View splashView = ad.getSplashView();
            if (onCustomListener!=null){
                onCustomListener.OnCustom("addView",splashView);
            }
    }

    /**
     * Public and overridable; subclasses can change the channel sent by loadAdMessage.
     */
    public int getChannel() {
        return 3; //默认3
    }

}
