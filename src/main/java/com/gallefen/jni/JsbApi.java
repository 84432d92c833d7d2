/*
 * Static entry points for a native script bridge that passes strings and ints. Each method logs
 * and forwards to GalleFenSdkManager, with two exceptions. showAppNativeAd maps a numeric type
 * code to an AD_TYPE, setting gravity first for two of the codes. showAppPrivacy launches
 * PrivacyInGameActivity. Rewarded-video results go through the static videoCallBackHandler field,
 * which is read at each showVideoAd call. The four isShow queries return false.
 */
package com.gallefen.jni;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;

import com.gallefen.activity.PrivacyInGameActivity;
import com.shiny.config.AD_TYPE;

/**
 * Static bridge methods. All state lives in the GalleFenSdkManager singleton, so init must run
 * first.
 */
public class JsbApi {

    private static String TAG = "JsbApi";
    /**
     * Public and mutable: whatever handler is assigned when showVideoAd runs is the one passed on,
     * and a null here reaches the ad SDK as null.
     */
    public static CompletionHandler videoCallBackHandler;

    public static void showVideoAd(String jsonInfo) {
        Log.d(TAG, "showVideoAd: " + jsonInfo);
        GalleFenSdkManager.getInstance().showVideoAd(jsonInfo, videoCallBackHandler);
    }

    //show app native ad
    public static void showAppNativeAd(String jsonInfo, int jsonType) {
        // Type codes: 5 is big native, 4 is native banner, 6 is the second banner anchored
        // bottom-left, and 7 is the mini banner centred at the bottom. Any other value does
        // nothing.
        if (jsonType == 5) {
            GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BIG);
        } else if (jsonType == 4) {
            GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER);
        } else if (jsonType == 6) {
            // Gravity is set before the show call for codes 6 and 7. Codes 4 and 5 do not set
            // gravity here.
            GalleFenSdkManager.getInstance().setNativeAdGravity(AD_TYPE.NATIVE_BANNER_TWO, Gravity.LEFT | Gravity.BOTTOM);
            GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER_TWO);
        } else if (jsonType == 7) {
            GalleFenSdkManager.getInstance().setNativeAdGravity(AD_TYPE.NATIVE_BANNER_MINI, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER_MINI);
        }

    }

    //tracker publish
    ///用户进入游戏，需要调用;
    public static void startGameEvent(int levKey) {
        Log.d(TAG, "startGameEvent:" + levKey);
        // Mode is fixed at 1 and levKey passes through unchanged, so startGameEvent(3) becomes
        // startGameEvent(1, 3).
        GalleFenSdkManager.getInstance().startGameEvent(1, levKey);
    }

    ///用户完成游戏或退出游戏，或者应用退出，需要调用;
    public static void endGameEvent(int levKey) {
        Log.d(TAG, "endGameEvent:" + levKey);
        GalleFenSdkManager.getInstance().endGameEvent(1, levKey);
    }

    public static void finishGameVideo(int id) {
        Log.d(TAG, "finishGameVideo:" + id);
        // The id goes straight through, and no handler is involved, unlike showVideoAd.
        GalleFenSdkManager.getInstance().finishGameVideo(id);
    }

    public static void onClickViewAdBtn(String info) {
        GalleFenSdkManager.getInstance().onClickViewAdBtn();
    }

    ///onBegin方法用于标记任务开始，传入一个Id
    public static void onBegin(String id) {
        Log.d(TAG, "onBegin: " + id);
        GalleFenSdkManager.getInstance().onBegin(id);
    }


    ///onCompleted方法用于标记任务成功完成，传入一个Id
    public static void onCompleted(String id) {
        Log.d(TAG, "onCompleted: " + id);
        GalleFenSdkManager.getInstance().onCompleted(id);
    }

    ///onFailed方法用于标记任务失败，传入一个Id
    public static void onFailed(String jsonInfo) {
        Log.d(TAG, "onFailed: " + jsonInfo);
        // jsonInfo must be JSON with missionId and isStop keys, which the manager's single-string
        // onFailed parses.
        GalleFenSdkManager.getInstance().onFailed(jsonInfo);
    }


    ///onEvent方法用于统计某个自定义事件的发生次数，传入的参数是事件Id与事件相关的自定义参数的map，此map可为空。
    public static void onEvent(String jsonInfo) {
        // jsonInfo must contain a string eventId. The other keys become the event's parameter map.
        GalleFenSdkManager.getInstance().onEvent(jsonInfo);
    }

    //  init
    public static void init(String info) {
        Log.d(TAG, "init: " + info);
    }

    public static boolean isShowAgeBtn(String data) {
        return false;
    }

    public static boolean isShowGameHelpBtn(String data) {
        return false;
    }

    public static boolean isShowMoreGameBtn(String data) {
        return false;
    }

    public static boolean isShowPrivacyBtn(String data) {
        return false;
    }


    // native ad data api
    public static String getNativeAdIcon(String info) {
        // Reads from the ad SDK, so it requires init. getIsOpen and getVideoSwitch read static
        // config and do not.
        return GalleFenSdkManager.getInstance().getNativeAdIcon();
    }

    public static boolean getIsOpen(String hasAd) {
        return GalleFenSdkManager.getInstance().getIsOpen();
    }

    public static String getVideoSwitch(String info) {
        return GalleFenSdkManager.getInstance().getVideoSwitch();
    }

    public static void showNativeBigAd(String info) {
        Log.d(TAG, "showNativeBigAd: " + info);
        GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BIG);
    }

    public static void showNativeBannerAd(String info) {
        Log.d(TAG, "showNativeBannerAd: " + info);
        GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER);
    }

    //show banner ad
    public static void showBannerAd(String info) {
        Log.d(TAG, "showBannerAd: " + info);
    }

    public static void showInsertAd(String info) {
        Log.d(TAG, "showInsertAd: " + info);
        GalleFenSdkManager.getInstance().showNativeInsertAd();
    }

    public static void closeInsertAd(String info) {

    }

    //show privacy
    public static void showAppPrivacy(String info) {
        Log.d(TAG, "showAppPrivacy: " + info);
        // Uses the Activity stored by GalleFenSdkManager.init. Calling before init throws
        // NullPointerException.
        Intent intent = new Intent(GalleFenSdkManager.mActivity, PrivacyInGameActivity.class);
        // Starting from an Activity rather than a plain Context means FLAG_ACTIVITY_NEW_TASK is
        // not needed.
        GalleFenSdkManager.mActivity.startActivity(intent);
    }

    //show more game
    public static void showMoreGame(String info) {
        Log.d(TAG, "showMoreGame: " + info);
    }

    public static void hideBannerAd(String info) {
        Log.d(TAG, "hideBannerAd: " + info);
        GalleFenSdkManager.getInstance().hideBannerAd(info);
    }

    //hide native ad
    public static void hideAllNativeAdView(String info) {
        Log.d(TAG, "hideAllNativeAdView: " + info);
        GalleFenSdkManager.getInstance().hideAllNativeAdView();
    }
}
