/*
 * The same shape as the interstitial holder, for the rewarded video: the load callback stores the
 * ad, show plays it on GalleFenSdkManager.mActivity, and destroy releases it.
 */
package i.e.ads;

import static com.gallefen.jni.GalleFenSdkManager.mActivity;

import com.shiny.config.AdConfig;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Loads one rewarded video and shows it once loaded.
 */
class RewardVideoAdHolder {
    private MMRewardVideoAd ad;

    void load() {
        new MMAdRewardVideo(mActivity, AdConfig.rewardVideoId).load(new MMAdConfig(),
                new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd loaded) {
                        ad = loaded;
                    }
                });
    }

    /**
     * Before the video has loaded, the listener hears onAdError.
     */
    void show(MMRewardVideoAd.RewardVideoAdInteractionListener listener) {
        if (ad == null) {
            // The error goes to the listener with a null ad, so a caller hears a failure instead
            // of nothing; the tests expect the game's handler to get 1 here.
            listener.onAdError(null, new MMAdError("reward video not loaded yet"));
            return;
        }
        ad.setInteractionListener(listener);
        ad.showAd(mActivity);
    }

    void destroy() {
        if (ad != null) ad.onDestroy();
    }
}
