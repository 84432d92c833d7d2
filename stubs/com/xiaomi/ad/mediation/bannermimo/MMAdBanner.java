// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

/**
 * Loads one plain banner for the config's container.
 */
public class MMAdBanner {
    private final String adUnitId;

    public MMAdBanner(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The real loader sets itself up here; the stand-in has nothing to set up.
     */
    public void onCreate() {
    }

    /**
     * onBannerAdLoadError is never called: every load here succeeds with one banner, unlike the
     * real SDK's network loads.
     */
    public void load(final MMAdConfig config, final BannerAdListener listener) {
        StandInAd.answer(new Runnable() {
            @Override
            public void run() {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(adUnitId, config)));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> list);
    }
}
