// Stand-in for Xiaomi's ad mediation SDK: not its code.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

/**
 * Loads one plain native (feed) ad a load, numbered in load order, which the app renders itself.
 */
public class MMAdFeed {
    private static int loaded;
    private final String adUnitId;

    public MMAdFeed(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The config is ignored and every load succeeds, unlike the real SDK's network loads.
     */
    public void load(MMAdConfig config, final FeedAdListener listener) {
        StandInAd.answer(new Runnable() {
            @Override
            public void run() {
                int number = ++loaded;
                listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd("Native ad " + number,
                        "Served for " + adUnitId, "https://ads.invalid/" + adUnitId + "/" + number + ".png")));
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);
    }
}
