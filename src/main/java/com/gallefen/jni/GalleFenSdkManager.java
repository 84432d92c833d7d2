/*
 * Routes game-side requests to three back ends: an AdManager for ad display and level progress, a
 * PaySdk for lifecycle and exit handling, and TalkingData plus UmManager for analytics. init
 * stores the Activity in a static field and publishes its application context through
 * ContextHolder. It then registers an anonymous TalkingData account keyed by the device id, and
 * creates and initialises the ad and pay objects. The lifecycle methods forward each Android
 * callback to both SDK objects, and onResume and onPause also go to TalkingData. Event and
 * mission-failure methods accept either JSON text from the script bridges or already-split values
 * from Unity.
 */
package com.gallefen.jni;

import android.app.Activity;

import analytics.core.tracking.event.report.manager.UmManager;

import com.google.gson.reflect.TypeToken;
import com.shiny.config.AD_TYPE;
import com.shiny.config.AppConfig;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import gamesdk.core.log.Logger;
import gamesdk.core.util.UrlUtil;
import i.e.ads.AdManager;
import i.e.ads.GameConfig;
import sdk.core.ads.PaySdk;
import sdk.core.util.ContextHolder;

import java.util.Map;

/**
 * Singleton facade over the ad SDK, the pay SDK and TalkingData. The JS, Jsb and Unity bridges all
 * call into it. galleFenAdSdk and galleFenPaySdk stay null until init(Activity) runs, so any ad or
 * lifecycle call made before init throws NullPointerException.
 */
public class GalleFenSdkManager {
    /**
     * Static so that JsbApi can start activities from it without going through the instance. Each
     * init call overwrites it with the Activity passed in.
     */
    public static Activity mActivity;
    /**
     * Also returned by GameAdSdk(). The ad methods below reach it either directly or through that
     * getter, with the same result.
     */
    private AdManager galleFenAdSdk;
    private PaySdk galleFenPaySdk;

    /**
     * Lazy holder idiom: INSTANCE is built when GalleFenSdkManagerIns is first loaded, on the
     * first getInstance call, and JVM class initialisation makes that creation thread-safe.
     */
    public static GalleFenSdkManager getInstance() {
        return GalleFenSdkManagerIns.INSTANCE;
    }

    public AdManager GameAdSdk() {
        return galleFenAdSdk;
    }

    public PaySdk GamePaySdk() {
        return galleFenPaySdk;
    }

    private static class GalleFenSdkManagerIns {
        private static final GalleFenSdkManager INSTANCE = new GalleFenSdkManager();
    }

    public void initSdk() {
    }

    public void init(Activity activity) {
        mActivity = activity;
        // Set before the SDK objects are built, so any code that reads ContextHolder.context
        // during their init sees the application context rather than the Activity.
        ContextHolder.context = mActivity.getApplicationContext();

        //init tracker analytics
        TalkingDataGA.init(mActivity, AppConfig.TD_APP_ID, AppConfig.TD_CHANNEL_ID);
        // The device id doubles as the account id, so each device maps to one anonymous analytics
        // account.
        TDGAAccount account = TDGAAccount.setAccount(TalkingDataGA.getDeviceId(mActivity));
        account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);

        galleFenAdSdk = new AdManager();
        galleFenPaySdk = new PaySdk();
        // Both objects exist before either init runs. The ad SDK receives the Activity, and the
        // pay SDK's init takes no argument.
        galleFenAdSdk.init(activity);
        galleFenPaySdk.init();
    }

    /**
     * Expects a JSON object whose eventId entry is a string. For example,
     * {"eventId":"win","stage":"a"} is sent as event "win" with map {stage=a}. eventId is removed
     * first so it is not also sent as a parameter. A non-string eventId throws ClassCastException.
     */
    public void onEvent(String events) {
        Map<String, Object> map = UrlUtil.fromJson(events,
                new TypeToken<Map<String, Object>>() {
                }.getType());
        String eventId = (String) map.get("eventId");
        map.remove("eventId");
        UmManager.onEvent(eventId, map);
    }


    public void onEvent(String eventId, Map<String, Object> map) {
        UmManager.onEvent(eventId, map);
    }

    public void onFailed(String missionId, String isStop) {
        UmManager.onFailed(missionId, isStop);
    }

    public void onFailed(String failsJson) {
        // Pulls missionId and isStop out of the JSON text, then reports them exactly as the
        // two-argument overload does.
        String missionId = UrlUtil.getValue(failsJson, "missionId", 0);
        String isStop = UrlUtil.getValue(failsJson, "isStop", 0);
        UmManager.onFailed(missionId, isStop);

    }

    /**
     * Mission start and completion go straight to TalkingData, while failures and custom events go
     * through UmManager.
     */
    public void onBegin(String missionId) {
        Logger.log("onBegin:missionId=" + missionId);
        TDGAMission.onBegin(missionId);
    }

    public void onCompleted(String missionId) {
        Logger.log("onCompleted:missionId=" + missionId);
        TDGAMission.onCompleted(missionId);
    }

    public void onResume() {
        // Order is ad SDK, pay SDK, then TalkingData. onPause runs TalkingData first.
        galleFenAdSdk.onResume();

        galleFenPaySdk.onResume();
        TalkingDataGA.onResume(mActivity);
    }

    ///用户进入游戏，需要调用;
    public void startGameEvent(int mode, int level) {
        // The three bridges pass 1 first and the level second.
        galleFenAdSdk.onProgressChanged(mode, level);
    }

    ///用户完成游戏或退出游戏，或者应用退出，需要调用;
    public void endGameEvent(int mode, int level) {
        // Counterpart of startGameEvent: the same mode and level pair, reported through
        // onProgressUpdated instead of onProgressChanged.
        galleFenAdSdk.onProgressUpdated(mode, level);
    }

    ///用于移动端切换到后台时的上报，需要在执行onPause方法中使用
    public void onPause() {
        TalkingDataGA.onPause(mActivity);
        galleFenAdSdk.onPause();

        galleFenPaySdk.onPause();
    }


    public void onStart() {
        galleFenAdSdk.onStart();

        galleFenPaySdk.onStart();
    }


    public void onStop() {
        galleFenAdSdk.onStop();
        galleFenPaySdk.onStop();
    }

    public void onDestroy() {
        galleFenAdSdk.onDestroy();

        galleFenPaySdk.onDestroy();
    }

    public void showNativeAdView(AD_TYPE adType) {
        galleFenAdSdk.showNativeAdView(adType);
    }

    public void setNativeAdGravity(AD_TYPE adType, int adGravity) {
        galleFenAdSdk.setNativeAdGravity(adType, adGravity);
    }

    public void hideBannerAd(String obj) {
        galleFenAdSdk.removeBanner();
    }

    public void hideAllNativeAdView() {
        galleFenAdSdk.hideAds();
    }

    /**
     * Reads the static GameConfig value directly, as getVideoSwitch does, so both work even before
     * init, unlike the ad calls.
     */
    public boolean getIsOpen() {
        return GameConfig.isOpen;
    }

    public String getNativeAdIcon() {
        // Goes through GameAdSdk(), so it needs init to have run.
        return GameAdSdk().getIconUrl();
    }

    public String getVideoSwitch() {
        return GameConfig.videoSwitch;
    }


    //play video
    public void finishGameVideo(int id) {
        // No completion handler is involved here, unlike showVideoAd. The id is handed to the ad
        // SDK unchanged.
        GameAdSdk().showRewardVideoByInterval(id);
    }

    public void onClickViewAdBtn() {
        GameAdSdk().pauseNativeAds();
    }


    //show native ad
    public void showNativeInsertAd() {
        GameAdSdk().showNativeInsertIfAllowed();
    }

    public void showVideoAd(String jsonInfo, CompletionHandler<Integer> handler) {
        GameAdSdk().showRewardVideo(handler);
    }

    public void exitApp(CompletionHandler handler) {
        // This handler overload is the one UnityApi's onBackPressed reaches.
        GamePaySdk().exitWithCallback(handler);
    }


    public void exitApp() {
        GamePaySdk().exit();


    }


}
