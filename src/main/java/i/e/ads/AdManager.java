/*
 * Manages the ads around a game: Xiaomi mediation banner, full-screen interstitial and reward
 * video ads, plus a set of native ad views filled from a shared NativeAdPool. init must run first,
 * because it inflates every native view, resets the daily close-click counter, loads the
 * interstitial and reward video after 500 ms on a background thread, and starts a login request.
 * showNativeAdView takes a pooled ad and posts a show task for the requested type to the UI
 * thread; if the pool is empty, it loads a mediation banner instead. Level-progress calls roll the
 * probabilities in GameConfig to choose between a native insert and an interstitial. The fields
 * adType and nativeAd are shared with the task classes, which read them only when they run on the
 * UI thread.
 */
package i.e.ads;

import static com.gallefen.jni.GalleFenSdkManager.mActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gallefen.ad.NativeAdCustomShow;
import com.gallefen.ad.NativeAdShow;
import com.gallefen.data.UrlData;
import com.gallefen.jni.CompletionHandler;
import com.shiny.base.BaseAdManager;
import com.shiny.config.AD_TYPE;
import com.shiny.config.AdConfig;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import adpool.NativeAdPool;
import common.res.ResUtil;
import gamesdk.core.log.Logger;
import gamesdk.core.util.ProbabilityUtil;
import gamesdk.core.util.SharedPrefs;
import gamesdk.nativead.listener.NativeAdCallback;
import gamesdk.nativead.listener.NativeAdListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdManager extends BaseAdManager {

    /**
     * Recreated on every loadBanner call, so it always belongs to the latest banner request.
     */
    private MMAdBanner bannerLoader;
    /**
     * The FrameLayout the banner renders into; addBannerContainer puts it in the window using the
     * layoutParams built next to it.
     */
    private FrameLayout bannerContainer;
    /**
     * Stays null until the delayed init thread runs initInterstitial, which is why showInsertAd
     * checks it before showing.
     */
    private InterstitialAdHolder interstitialAd;
    /**
     * Replaced with a fresh holder after every close or error, so the next show uses a newly
     * loaded ad.
     */
    RewardVideoAdHolder rewardVideoAd;
    /**
     * The first banner from the last successful load; loadBanner and BannerDestroyTask destroy it.
     */
    MMBannerAd currentBanner;
    NativeAdShow nativeBannerAd;
    NativeAdShow nativeBannerTwoAd;
    NativeAdShow nativeBannerMiniAd;
    NativeAdShow nativeBigAd;
    NativeAdShow nativeInsertAd;
    // 自渲染广告
    NativeAdCustomShow nativeBannerCustomAd;
    NativeAdCustomShow nativeBigCustomAd;
    // 原生广告
    NativeAdData nativeAd;

    /**
     * The last native type requested through showNativeAdView; hideAds sets it to null, and
     * insertAdListener restores the view from it.
     */
    private AD_TYPE adType = AD_TYPE.NATIVE_BANNER;

    private static final String SAVE_DAY_KEY_NAME = "SAVE_DAY_KEY_NAME";
    private static final String CLOSE_CLICK_KEY_NAME = "CLOSE_CLICK_KEY_NAME";
    /**
     * Close clicks counted for the current local day, mirrored in SharedPrefs under
     * CLOSE_CLICK_KEY_NAME so the count survives restarts within that day.
     */
    private int closeClickCount = 0;


    /**
     * A zero num2 throws ArithmeticException, so the stage intervals in GameConfig must be
     * non-zero.
     */
    private boolean isDivisible(int num1, int num2) {

        return num1 % num2 == 0;
    }

    // 广告开关打开时直接允许，否则按 "TimeShowAd" 的记录值判断
    private boolean canShowAdByTime() {
        if (GameConfig.adEnabled) return true;
        long timeShowAd = SharedPrefs.getInstance(mActivity).getLong("TimeShowAd", 0);
        Logger.debug("timeShowAd:" + timeShowAd);
        // A stored -1 always allows showing. A missing key reads as 0 and blocks. Otherwise the
        // value is the last close time in epoch seconds, and showing waits 30 seconds from it.
        if (timeShowAd == -1L) return true;
        // Example: with a stored 1000 and the clock at 1029 s the difference is 29, so the view
        // stays hidden; from 1030 s on it may show.
        return timeShowAd != 0 && System.currentTimeMillis() / 1000 - timeShowAd >= 30L;
    }

    /**
     * Shared by every native view except the insert; closing one stores the current epoch seconds,
     * which starts the 30-second wait in canShowAdByTime.
     */
    private NativeAdListener nativeAdListener = new NativeAdListener() {
        @Override
        public void onShow() {
            Logger.debug("原生广告展示");
        }

        @Override
        public void onClose() {
            SharedPrefs.getInstance(mActivity).putLong("TimeShowAd", System.currentTimeMillis()/1000);
        }
    };

    /**
     * Attached to the pooled ad in showNativeAdView; a click hides the native views and removes
     * the banner window, while a close only hides the views.
     */
    private final NativeAdCallback nativeCallback = new NativeAdCallback() {
        @Override
        public void onAdClick() {
            hideAds();
        }

        @Override
        public void onAdClose() {
            hideAllAds(AdManager.this);
        }

        @Override
        public void onAdDownload() {
        }
    };

    /**
     * Attached by loadNativeInsert; a click refreshes the insert view and asks again for the
     * native view of the last adType.
     */
    private final NativeAdCallback nativeInsertCallback = new NativeAdCallback() {
        @Override
        public void onAdClick() {
            // 点击
            Logger.debug("iInsertNativeAdListener-onNativeAdClick");
            refreshNativeInsert();
            showNativeAdView(adType);
        }

        @Override
        public void onAdClose() {
            // 关闭
            hideAllAds(AdManager.this);
        }

        @Override
        public void onAdDownload() {

        }
    };

    // 插屏广告
    private final NativeAdListener insertAdListener = new NativeAdListener() {
        @Override
        public void onShow() {
            Logger.debug("原生广告展示-InsertAd");
        }

        @Override
        public void onClose() {
            showNativeAdView(adType);
        }
    };

    /**
     * Passed to the banner by BannerLoadListener; a dismissal posts BannerDestroyTask to the UI
     * thread.
     */
    MMBannerAd.AdBannerActionListener bannerListener = new MMBannerAd.AdBannerActionListener() {
        @Override
        public void onAdRenderFail(int type, String msg) {
            Logger.debug("BannerAd-onRenderFail errorCode " + type + " errorMsg " + msg);
        }

        @Override
        public void onAdShow() {
            Logger.debug("BannerAd-onAdShow");
        }


        @Override
        public void onAdClicked() {
            Logger.debug("BannerAd-onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Logger.debug("BannerAd-onAdDismiss");
            removeBanner();
        }
    };

    // 插屏广告回调
    private MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interstitialListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {

        }

        // The native view that the interstitial covers, kept because hideAds clears adType.
        private AD_TYPE coveredType;

        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Logger.debug("insertAd-onAdShow");
            // Native views are hidden while the interstitial covers the screen.
            coveredType = adType;
            hideAds();
        }

        @Override
        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Logger.debug("insertAd-onAdClick");
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // When coveredType is null, showNativeAdView only records null and returns without
            // showing anything.
            showNativeAdView(coveredType);
        }


    };

    /**
     * Reports the result to videoCallback: 0 on reward and 1 on error. When
     * showRewardVideoByInterval has cleared the callback, nothing is reported.
     */
    MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            Logger.debug("video-onAdClicked");
        }

        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            Logger.debug("video-onReward");
            if (videoCallback == null) return;
            Logger.debug("onVideoRewardCallBack");
            videoCallback.complete(0);
        }

        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            Logger.debug("video-onAdPresent");
        }

        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            Logger.debug("video-onAdFailed");
            if (videoCallback != null) {
                videoCallback.complete(1);
            }
            // A failed ad is replaced at once so the next show has a fresh load.
            initRewardVideo();
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            Logger.debug("video-onAdClosed");
            // Reloading on close keeps one ad ready for the next showRewardVideo call.
            initRewardVideo();
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            Logger.debug("video-onAdVideoSkipped");
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            Logger.debug("video-onVideoComplete");
        }
    };

    /**
     * Only calls hide on each view. Unlike hideAds, it neither clears adType nor removes the banner
     * from the window. Every view must already exist.
     */
    static void hideAllAds(AdManager manager) {
        manager.nativeBigAd.hide();
        manager.nativeBannerAd.hide();
        manager.nativeBannerTwoAd.hide();
        manager.nativeBannerMiniAd.hide();
        manager.nativeInsertAd.hide();
        manager.nativeBigCustomAd.hide();
        manager.nativeBannerCustomAd.hide();
    }

    // 重新创建 Banner 并加载，加载成功后挂到窗口底部
    static void loadBanner(AdManager manager) {
        // Any previous banner is destroyed first, so at most one loaded banner is kept.
        if (manager.currentBanner != null) {
            manager.currentBanner.destroy();
        }
        manager.bannerLoader = new MMAdBanner(mActivity, AdConfig.bannerId);
        manager.bannerLoader.onCreate();
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // The image and view sizes are passed to the mediation SDK as requested sizes: a 640x320
        // image and a 600x90 view.
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.viewWidth = 600;
        config.viewHeight = 90;
        manager.bannerContainer = new FrameLayout(mActivity);
        manager.bannerContainer.setLayerType(View.LAYER_TYPE_NONE, null);
        // The banner gets its own window instead of a place in the activity layout; it is added
        // only after a successful load.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        manager.layoutParams = params;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // FLAG_NOT_FOCUSABLE keeps key input with the game while the banner window is on screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        // The cutout mode field exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        manager.layoutParams.format = PixelFormat.TRANSLUCENT;
        config.setBannerContainer(manager.bannerContainer);
        config.setBannerActivity(mActivity);
        // Loading is asynchronous; BannerLoadListener adds the container to the window and shows
        // the banner when the load succeeds.
        manager.bannerLoader.load(config, new BannerLoadListener(manager));
    }

    /**
     * The roll happens again on each show task, so the custom and standard views can alternate
     * between shows; it is always false while ads are disabled.
     */
    static boolean useCustomNativeView(AdManager manager) {
        return GameConfig.adEnabled && ProbabilityUtil.isHit(GameConfig.customNativeRate);
    }

    public String getIconUrl() {
        // Returns an empty string when there is no current pooled ad or its icon has no URL.
        if (nativeAd == null || nativeAd.feedAd.getIcon().getUrl() == null) {
            return "";
        } else {
            return nativeAd.feedAd.getIcon().getUrl();
        }
    }

    public void hideAds() {
        // The work is posted to the UI thread because it changes view visibility and the window;
        // the two custom views are not hidden here.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeBannerMiniAd.setVisibility(View.GONE);
                nativeBannerTwoAd.setVisibility(View.GONE);
                nativeBannerAd.setVisibility(View.GONE);
                nativeBigAd.setVisibility(View.GONE);
                nativeInsertAd.setVisibility(View.GONE);
                // Clearing adType means a later insert close restores nothing until
                // showNativeAdView is called again.
                adType = null;
                removeFromWindow();
            }
        });
    }

    public void removeBanner() {
        // The teardown is posted to the UI thread, and BannerDestroyTask does nothing when no
        // banner was loaded.
        mActivity.runOnUiThread(new BannerDestroyTask(this));
    }

    public void init(Activity activity) {
        // Every later show, hide and pause call dereferences the views created here, so none of
        // them may run before init.
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // 展示广告的父布局
        ViewGroup bigAdContainer = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_big_ad"), null);
        // Converts dp to pixels; for example, 100 dp at a density of 3 gives 300 px, and the cast
        // truncates any fraction.
        int heightBig = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeBigHeight,
                activity.getResources().getDisplayMetrics());
        nativeBigAd = new NativeAdShow(activity, bigAdContainer, AD_TYPE.NATIVE_BIG,
                ViewGroup.LayoutParams.MATCH_PARENT, heightBig, nativeAdListener);

        ViewGroup bannerAdCustomContainer = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_banner_ad_custom"), null);
        int heightCustomBanner = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeBannerHeight,
                activity.getResources().getDisplayMetrics());
        nativeBannerCustomAd = new NativeAdCustomShow(activity, bannerAdCustomContainer, AD_TYPE.NATIVE_BANNER,
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightCustomBanner,
                nativeAdListener);

        ViewGroup bigAdCustomContainer = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_big_ad_custom"), null);
        int heightCustomBig = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeBigHeight,
                activity.getResources().getDisplayMetrics());
        nativeBigCustomAd = new NativeAdCustomShow(activity, bigAdCustomContainer, AD_TYPE.NATIVE_BIG,
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightCustomBig, nativeAdListener);

        // 展示广告的父布局
        ViewGroup miniViewGroup = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_banner_ad_mini"), null);
        int miniHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeMiniHeight,
                activity.getResources().getDisplayMetrics());
        int miniWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeMiniWidth,
                activity.getResources().getDisplayMetrics());
        nativeBannerMiniAd = new NativeAdShow(activity, miniViewGroup, AD_TYPE.NATIVE_BIG, miniWidth, miniHeight,
                nativeAdListener);
        // 展示广告的父布局
        ViewGroup bannerAdContainer = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_banner_ad"), null);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeBannerHeight,
                activity.getResources().getDisplayMetrics());
        nativeBannerAd = new NativeAdShow(activity, bannerAdContainer, AD_TYPE.NATIVE_BANNER,
                ViewGroup.LayoutParams.MATCH_PARENT, height, nativeAdListener);

        // 展示广告的父布局
        ViewGroup bannerAdTwoContainer = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_banner_ad_two"), null);
        int heightTwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeBannerTwoHeight,
                activity.getResources().getDisplayMetrics());
        int widthTwo = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                AdConfig.nativeBannerTwoWidth,
                activity.getResources().getDisplayMetrics());
        nativeBannerTwoAd = new NativeAdShow(activity, bannerAdTwoContainer, AD_TYPE.NATIVE_BANNER, widthTwo, heightTwo,
                nativeAdListener);
        // 展示广告的父布局
        ViewGroup insertAdContainer = (ViewGroup) layoutInflater
                .inflate(ResUtil.getLayoutId(activity, "native_insert_ad"), null);
        // The insert view fills the screen and is the only view that uses insertAdListener.
        nativeInsertAd = new NativeAdShow(activity, insertAdContainer, AD_TYPE.NATIVE_INSERT,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, insertAdListener);
        // On the first init of a new local day, or when no day has been stored yet, the counter is
        // reset to 0 and saved together with the new day.
        String currentDay = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String saveDay = SharedPrefs.getInstance(mActivity).getString(SAVE_DAY_KEY_NAME);
        if (!currentDay.equals(saveDay)) {
            closeClickCount = 0;
            SharedPrefs.getInstance(mActivity).putString(SAVE_DAY_KEY_NAME, currentDay);
            SharedPrefs.getInstance(mActivity).putInt(CLOSE_CLICK_KEY_NAME, closeClickCount);
        }
        // Reads the stored count, which is 0 right after a reset.
        closeClickCount = SharedPrefs.getInstance(mActivity).getInt(CLOSE_CLICK_KEY_NAME, 0);

        // The interstitial and reward video load 500 ms later on a background thread, so both
        // holders stay null during that time; an interrupt skips both loads.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);
                    initInterstitial();
                    initRewardVideo();
                } catch (InterruptedException ignored) {
                }
            }
        }.start();
        // The login runs on its own thread and fills GameConfig.userInfo when the server replies.
        new LoginRequestThread(new GameConfig(), new UrlData(activity)).start();
    }


    public void initInterstitial() {
        // A new holder replaces the old one, and the old one is not destroyed here.
        interstitialAd = new InterstitialAdHolder();
        interstitialAd.load();
    }

    public void initRewardVideo() {
        Logger.debug("initVideoAd");
        rewardVideoAd = new RewardVideoAdHolder();
        rewardVideoAd.load();
    }

    public boolean isUnderClickLimit() {
        // The limit comes from GameConfig.maxCloseClicks; for example, with a limit of 3, the
        // check passes for counts 0, 1 and 2.
        return closeClickCount < GameConfig.maxCloseClicks;
    }

    /**
     * The native insert view is not paused here.
     */
    public void pauseNativeAds() {
        nativeBigAd.pause();
        nativeBannerAd.pause();
        nativeBannerTwoAd.pause();
        nativeBannerMiniAd.pause();
        nativeBannerCustomAd.pause();
        nativeBigCustomAd.pause();
    }


    public void onDestroy() {
        if (currentBanner != null) currentBanner.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        if (rewardVideoAd != null) rewardVideoAd.destroy();
        // The window is removed only when init has obtained a WindowManager.
        if (windowManager != null) removeFromWindow();
    }

    public void increaseCloseCount() {
        closeClickCount++;
        // Each increment is written at once, so the persisted count matches the field.
        SharedPrefs.getInstance(mActivity).putInt(CLOSE_CLICK_KEY_NAME, closeClickCount);
    }


    public void setNativeAdGravity(AD_TYPE adType, int gravity) {
        // Only the four standard views are handled; the custom views and the insert ignore gravity
        // changes.
        switch (adType) {
            case NATIVE_BIG:
                if (nativeBigAd != null) nativeBigAd.setGravity(gravity);
                break;
            case NATIVE_BANNER:
                if (nativeBannerAd != null) nativeBannerAd.setGravity(gravity);
                break;
            case NATIVE_BANNER_TWO:
                if (nativeBannerTwoAd != null) nativeBannerTwoAd.setGravity(gravity);
                break;
            case NATIVE_BANNER_MINI:
                if (nativeBannerMiniAd != null) nativeBannerMiniAd.setGravity(gravity);
                break;
        }
    }

    private void refreshNativeInsert() {
        if (nativeInsertAd == null) return;
        // The refresh runs on the UI thread through NativeInsertRefreshTask.
        mActivity.runOnUiThread(new NativeInsertRefreshTask(this));
    }

    public void showInsertAd(String type) {
        // The type string is only logged and identifies which caller fell back to the
        // interstitial.
        Logger.debug("showInsertAd-" + type);
        new Thread() {
            @Override
            public void run() {
                try {
                    // Waits GameConfig.insertDelay milliseconds off the UI thread, then shows the
                    // interstitial only if one has been created.
                    sleep(GameConfig.insertDelay);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) interstitialAd.show(interstitialListener);
                        }
                    });
                } catch (InterruptedException ignored) {
                }
            }
        }.start();
    }

    /**
     * nativeInsertRate is the chance, in percent, of the native insert. On a miss, the interstitial
     * is shown instead.
     */
    public void showNativeInsert(int nativeInsertRate) {
        if (ProbabilityUtil.isHit(nativeInsertRate)) {
            if (nativeInsertAd != null) {
                // This path makes the insert closeable, while showNativeInsertIfAllowed makes it
                // non-closeable.
                nativeInsertAd.setCloseable( true);
            }
            loadNativeInsert();
        } else {
            showInsertAd("203");
        }
    }

    public void showNativeAdView(AD_TYPE adType) {
        Logger.debug("showNativeAdView--" + adType);
        // The type is recorded even when nothing is shown, so later restores from the insert or
        // interstitial closing use it.
        this.adType = adType;
        if (adType == null) return;
        // Nothing is shown while the native insert covers the screen; insertAdListener asks again
        // when the insert closes.
        if (nativeInsertAd.getVisibility() == View.VISIBLE) return;
        // nativeAd is replaced before the time check, so a blocked show still changes the ad that
        // the tasks and getIconUrl read.
        nativeAd = NativeAdPool.INSTANCE.getAd();
        if (nativeAd != null) {
            Logger.debug("showNativeAdView1--" + adType);
            nativeAd.setCallback(nativeCallback);
            switch (adType) {
                case NATIVE_BIG:
                    if (canShowAdByTime()) {
                        mActivity.runOnUiThread(new NativeBigShowTask(this));
                    }
                    break;
                case NATIVE_BANNER:

                    if (canShowAdByTime()) {
                        mActivity.runOnUiThread(new NativeBannerShowTask(this));
                    }
                    break;
                case NATIVE_BANNER_TWO:
                    if (canShowAdByTime()) {
                        this.adType = AD_TYPE.NATIVE_BANNER_TWO;
                        mActivity.runOnUiThread(new NativeBannerTwoShowTask(this));
                    }
                    break;
                case NATIVE_BANNER_MINI:
                    if (canShowAdByTime()) {
                        this.adType = AD_TYPE.NATIVE_BANNER_MINI;
                        mActivity.runOnUiThread(new NativeBannerMiniShowTask(this));
                    }
                    break;
            }
        } else {
            Logger.debug("showBannerAd--105");
            // An empty pool falls back to a mediation banner, and this path does not check
            // canShowAdByTime.
            mActivity.runOnUiThread(new BannerLoadTask(this));
        }
    }


    public void showNativeInsertIfAllowed() {
        // Two rolls run in a row. For example, with insertRate 50 and nativeInsertRate 40, a
        // native insert follows 20% of the time, an interstitial 30% of the time, and nothing
        // happens otherwise.
        if (GameConfig.adEnabled && ProbabilityUtil.isHit(GameConfig.insertRate)) {
            if (ProbabilityUtil.isHit(GameConfig.nativeInsertRate)) {
                if (nativeInsertAd != null) {
                    nativeInsertAd.setCloseable(false);
                }
                loadNativeInsert();
            } else {
                showInsertAd("205");
            }
        }
    }

    public void loadNativeInsert() {
        // NativeAdDelayThread reads nativeAd only after its delay, so a showNativeAdView call in
        // between changes the ad that the insert shows.
        nativeAd = NativeAdPool.INSTANCE.getAd();
        if (nativeAd != null) {
            nativeAd.setCallback(nativeInsertCallback);
            new NativeAdDelayThread(this).start();
        } else {
            showInsertAd("201");
        }
    }

    public void showRewardVideo(CompletionHandler callback) {
        // The callback stays set until it is replaced; rewardVideoListener calls it on reward or
        // error.
        videoCallback = callback;
        mActivity.runOnUiThread(new RewardVideoShowTask(this));
    }

    public void onProgressChanged(int mode, int level) {
        // Mode 0 rolls for a start insert. Otherwise the level picks a stage. For example, with
        // firstStageLevel 5, secondStageLevel 20 and firstStageInterval 3, levels 5, 8, 11, 14 and
        // 17 qualify; with secondStageInterval 2, levels 20, 22 and so on qualify. With a non-zero
        // mode, levels below firstStageLevel show nothing.
        if (!GameConfig.adEnabled || !ProbabilityUtil.isHit(GameConfig.progressInsertRate)) {
            return;
        }
        if (mode == 0) {
            if (ProbabilityUtil.isHit(GameConfig.startInsertRate)) {
                showNativeInsert(GameConfig.startNativeInsertRate);
            }
        } else if (level >= GameConfig.firstStageLevel && level < GameConfig.secondStageLevel) {
            if (isDivisible(level - GameConfig.firstStageLevel, GameConfig.firstStageInterval)) {
                showNativeInsert(GameConfig.firstStageNativeInsertRate);
            }
        } else if (level >= GameConfig.secondStageLevel) {
            if (isDivisible(level - GameConfig.secondStageLevel, GameConfig.secondStageInterval)) {
                showNativeInsert(GameConfig.secondStageNativeInsertRate);
            }
        }
    }

    public void addBannerContainer() {
        // Does nothing until loadBanner has created a container.
        if (bannerContainer != null) addToWindow(bannerContainer, layoutParams);
    }

    public void onProgressUpdated(int mode, int level) {
        // Uses the same stage and probability rules as onProgressChanged.
        if (!GameConfig.adEnabled || !ProbabilityUtil.isHit(GameConfig.progressInsertRate)) {
            return;
        }
        if (mode == 0) {
            if (ProbabilityUtil.isHit(GameConfig.startInsertRate)) {
                showNativeInsert(GameConfig.startNativeInsertRate);
            }
        } else if (level >= GameConfig.firstStageLevel && level < GameConfig.secondStageLevel) {
            if (isDivisible(level - GameConfig.firstStageLevel, GameConfig.firstStageInterval)) {
                showNativeInsert(GameConfig.firstStageNativeInsertRate);
            }
        } else if (level >= GameConfig.secondStageLevel) {
            if (isDivisible(level - GameConfig.secondStageLevel, GameConfig.secondStageInterval)) {
                showNativeInsert(GameConfig.secondStageNativeInsertRate);
            }
        }
    }

    public void showRewardVideoByInterval(int level) {
        if (!GameConfig.adEnabled) return;
        // For example, with videoStartLevel 3 and videoInterval 4, levels 3, 7 and 11 show a
        // video.
        if (level >= GameConfig.videoStartLevel && (level - GameConfig.videoStartLevel) % GameConfig.videoInterval == 0) {
            // The callback is cleared so that an automatic video reports no result to an earlier
            // caller.
            videoCallback = null;
            mActivity.runOnUiThread(new RewardVideoShowTask(this));
        }
    }
}
