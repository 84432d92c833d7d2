// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

/**
 * Loads one plain full-screen interstitial.
 */
public class MMAdFullScreenInterstitial {
    private final String adUnitId;

    public MMAdFullScreenInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the config and always succeeds; real network loads can fail.
     */
    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        StandInAd.answer(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(adUnitId));
            }
        });
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
