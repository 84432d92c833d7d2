/*
 * Holds one interstitial of the mediation SDK. load asks for it and stores it when the callback
 * arrives, show plays it on GalleFenSdkManager.mActivity, and destroy releases it. show depends on
 * a finished load, and mActivity must be set before either call.
 */
package i.e.ads;

import static com.gallefen.jni.GalleFenSdkManager.mActivity;

import com.shiny.config.AdConfig;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import gamesdk.core.log.Logger;

/**
 * Loads one full-screen interstitial and shows it once loaded.
 */
class InterstitialAdHolder {
    /**
     * Null until the load callback runs; loading again replaces it.
     */
    private MMFullScreenInterstitialAd ad;

    void load() {
        new MMAdFullScreenInterstitial(mActivity, AdConfig.interstitialId).load(new MMAdConfig(),
                new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd loaded) {
                        ad = loaded;
                    }
                });
    }

    /**
     * Before the ad has loaded, nothing is shown.
     */
    void show(MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener listener) {
        if (ad == null) {
            Logger.debug("interstitial not loaded yet");
            // The listener is not told, so a caller waiting on it hears nothing.
            return;
        }
        ad.setInteractionListener(listener);
        // The listener is set first so it catches every event of this show.
        ad.showAd(mActivity);
    }

    void destroy() {
        if (ad != null) ad.onDestroy();
    }
}
