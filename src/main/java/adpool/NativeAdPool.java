/*
 * Keeps native ads loaded ahead of need in a thread-safe queue, where every take triggers one new
 * load whose callback may add several ads.
 */
package adpool;

import com.shiny.config.AdConfig;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import i.e.ads.NativeAdData;
import sdk.core.util.ContextHolder;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Native ads loaded ahead of their show. Each getAd hands out one loaded ad and asks the mediation
 * SDK for another, so the first call on an empty pool returns null.
 */
public enum NativeAdPool {
    INSTANCE;

    /**
     * A concurrent queue, so the load callback can add while getAd polls, without a lock.
     */
    private final Queue<NativeAdData> ads = new ConcurrentLinkedQueue<>();

    public NativeAdData getAd() {
        NativeAdData ad = ads.poll();
        // Loads after the poll whether or not an ad was there, so the pool refills at one load per
        // take.
        load();
        return ad;
    }

    private void load() {
        // Needs ContextHolder.context, so GalleFenSdkManager.init must have run first.
        new MMAdFeed(ContextHolder.context, AdConfig.nativeId).load(new MMAdConfig(), new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                for (MMFeedAd feedAd : list) ads.add(new NativeAdData(feedAd));
            }
        });
    }
}
