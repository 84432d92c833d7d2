/*
 * Gives Unity static methods with primitive and handler parameters, each forwarding to
 * GalleFenSdkManager. initGalleFenSDK hands the Activity to the manager's init. Every other method
 * maps onto one manager call, with level events fixed at mode 1. The int type arguments are
 * logged, and showVideoAd also converts its type to text.
 */
package com.gallefen.jni;

import android.app.Activity;
import android.util.Log;

import com.shiny.config.AD_TYPE;

import java.util.Map;

/**
 * Static entry points for Unity. initGalleFenSDK must run before any other call here.
 */
public class UnityApi {

    private static String TAG = "UnityApi";

    /**
     * Only logs; initGalleFenSDK does the real setup.
     */
    public static void galleFenInit(Activity activity) {
        Log.d(TAG, "init: ");
    }

    /**
     * Calling this again re-runs init, which replaces the stored Activity and creates new ad and
     * pay SDK objects.
     */
    public static void initGalleFenSDK(Activity activity) {

        GalleFenSdkManager.getInstance().init(activity);

    }


    public static void showNativeBigAd(int type) {
        Log.d(TAG, "showNativeBigAd: " + type);
        GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BIG);
    }


    public static void showNativeBannerAd(int type) {
        Log.d(TAG, "showNativeBannerAd: " + type);
        GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER);
    }

    //hide all native ads
    public static void hideNativeAd() {
        GalleFenSdkManager.getInstance().hideAllNativeAdView();
    }


    public static void showInsertAd(int type) {
        Log.d(TAG, "showInsertAd: " + type);
        GalleFenSdkManager.getInstance().showNativeInsertAd();
    }

    public static void closeInsertAd(String info) {
    }

    public static void showBannerAd(int type) {
        Log.d(TAG, "showBannerAd: " + type);
    }

    public static void hideBannerAd() {
        Log.d(TAG, "hideBannerAd: ");
        GalleFenSdkManager.getInstance().hideBannerAd("");
    }

    public static void showMoreGame() {
        Log.d(TAG, "showMoreGame");
    }

    public static void onBackPressed(CompletionHandler<Integer> handler) {
        Log.d(TAG, "onBackPressed: ");
        // A back press goes to exitApp(handler), which hands the handler to the pay SDK's
        // exitWithCallback.
        GalleFenSdkManager.getInstance().exitApp(handler);
    }


    public static void showVideoAd(int type, CompletionHandler<Integer> handler) {
        Log.d(TAG, "showVideoAd: " + type);
        // The int is turned into text, so 2 becomes "2", to fit the manager's jsonInfo parameter.
        GalleFenSdkManager.getInstance().showVideoAd(String.valueOf(type), handler);
    }

    public static void onEvent(String eventId, Map<String, Object> map) {
        // Unity passes an already-built map, so no JSON parsing happens, unlike the onEvent paths
        // in JniApi and JsbApi.
        GalleFenSdkManager.getInstance().onEvent(eventId, map);
    }

    public static void startGameEvent(int id) {
        GalleFenSdkManager.getInstance().startGameEvent(1, id);
    }

    public static void endGameEvent(int id) {
        GalleFenSdkManager.getInstance().endGameEvent(1, id);
    }

    public static void onFailed(String missionId, String isStop) {
        // Takes missionId and isStop directly instead of as JSON.
        GalleFenSdkManager.getInstance().onFailed(missionId, isStop);
    }

    public static void onBegin(String missionId) {
        GalleFenSdkManager.getInstance().onBegin(missionId);
    }


    public static void onCompleted(String missionId) {
        GalleFenSdkManager.getInstance().onCompleted(missionId);
    }
}
