/*
 * Exposes the manager to JavaScript running in a WebView. Each @JavascriptInterface method takes
 * the untyped value sent from script, converts it with String.valueOf or Integer.parseInt, and
 * forwards it to the GalleFenSdkManager singleton. Level events always use mode 1, and the isShow
 * button queries always answer false. The banner, privacy, more-game and init hooks only log, and
 * closeInsertAd does nothing. No state is kept beyond the log tag.
 */
package com.gallefen.jni;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.shiny.config.AD_TYPE;

public class JniApi {

    private static String TAG = "JniApi";

    @JavascriptInterface
    public void showVideoAd(Object jsonInfo, CompletionHandler<Integer> handler) {
        Log.d(TAG, "showVideoAd: " + jsonInfo);
        // String.valueOf turns a null value from script into the text "null", not null.
        GalleFenSdkManager.getInstance().showVideoAd(String.valueOf(jsonInfo), handler);
    }

    ///用户进入游戏，需要调用;
    @JavascriptInterface
    public void startGameEvent(Object levKey) {
        // A non-integer value throws NumberFormatException. Passes 1 first and the level second,
        // matching JsbApi.
        int id = Integer.parseInt(String.valueOf(levKey));
        Log.d(TAG, "startGameEvent:" + id);
        GalleFenSdkManager.getInstance().startGameEvent(1, id);
    }

    ///用户完成游戏或退出游戏，或者应用退出，需要调用;
    @JavascriptInterface
    public void endGameEvent(Object levKey) {
        // Parsed the same way as startGameEvent: "12" becomes endGameEvent(1, 12), while "1.5" or
        // a null value (which becomes "null") throws NumberFormatException.
        int id = Integer.parseInt(String.valueOf(levKey));
        Log.d(TAG, "endGameEvent:" + id);
        GalleFenSdkManager.getInstance().endGameEvent(1, id);
    }

    @JavascriptInterface
    public boolean getIsOpen(Object hasAd) {
        // Returns GameConfig.isOpen through the manager, so it can be read before init.
        return GalleFenSdkManager.getInstance().getIsOpen();
    }

    @JavascriptInterface
    public void init(Object info) {
        Log.d(TAG, "init: " + info);
    }

    @JavascriptInterface
    public boolean isShowGameHelpBtn(Object info) {
        // This query and the other two isShow queries answer false, so script always gets false
        // for the help, more-game and privacy buttons.
        return false;
    }

    @JavascriptInterface
    public boolean isShowMoreGameBtn(Object info) {
        return false;
    }

    @JavascriptInterface
    public boolean isShowPrivacyBtn(Object info) {
        return false;
    }

    //native ad banner and big
    @JavascriptInterface
    public void showNativeBigAd(Object info) {
        Log.d(TAG, "showNativeBigAd: " + info);
        // The big and banner variants differ only in the AD_TYPE they pass. No gravity is set
        // here, unlike JsbApi types 6 and 7.
        GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BIG);
    }

    //native ad banner and big
    @JavascriptInterface
    public void showNativeBannerAd(Object info) {
        Log.d(TAG, "showNativeBannerAd: " + info);
        GalleFenSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER);
    }

    //show banner ad
    @JavascriptInterface
    public void showBannerAd(Object info) {
        Log.d(TAG, "showBannerAd: " + info);
    }

    @JavascriptInterface
    public void hideBannerAd(Object info) {
        Log.d(TAG, "hideBannerAd: " + info);
        GalleFenSdkManager.getInstance().hideBannerAd(String.valueOf(info));
    }

    @JavascriptInterface
    public static void hideAllNativeAdView(String info) {
        Log.d(TAG, "hideAllNativeAdView: " + info);
        GalleFenSdkManager.getInstance().hideAllNativeAdView();
    }

    @JavascriptInterface
    public void showInsertAd(Object info) {
        Log.d(TAG, "showInsertAd: " + info);
        GalleFenSdkManager.getInstance().showNativeInsertAd();
    }

    @JavascriptInterface
    public void closeInsertAd(Object info) {

    }

    @JavascriptInterface
    public void showPrivacy(Object info) {
        Log.d(TAG, "showPrivacy: " + info);
    }

    @JavascriptInterface
    public void showMoreGame(Object info) {
        Log.d(TAG, "showPrivacy: " + info);
    }

    //tracker publish
    ///onBegin方法用于标记任务开始，传入一个Id
    @JavascriptInterface
    public void onBegin(Object info) {
        // A null id from script arrives as the string "null" and is logged and sent to TalkingData
        // as that text.
        GalleFenSdkManager.getInstance().onBegin(String.valueOf(info));
    }


    ///onCompleted方法用于标记任务成功完成，传入一个Id
    @JavascriptInterface
    public void onCompleted(Object info) {
        GalleFenSdkManager.getInstance().onCompleted(String.valueOf(info));
    }

    ///onFailed方法用于标记任务失败，传入一个Id
    @JavascriptInterface
    public void onFailed(Object info) {
        // The value is treated as JSON text holding missionId and isStop, not as a bare id.
        GalleFenSdkManager.getInstance().onFailed(String.valueOf(info));
    }

    ///onEvent方法用于统计某个自定义事件的发生次数，传入的参数是事件Id与事件相关的自定义参数的map，此map可为空。
    @JavascriptInterface
    public void onEvent(Object info) {
        // info must be a JSON object with an "eventId" key; see GalleFenSdkManager.onEvent.
        GalleFenSdkManager.getInstance().onEvent(String.valueOf(info));
    }


}
