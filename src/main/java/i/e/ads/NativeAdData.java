/*
 * Pairs one loaded feed ad with the callback its view reports to.
 */
package i.e.ads;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import gamesdk.nativead.listener.NativeAdCallback;

/**
 * One native (feed) ad of the mediation SDK, and the callback that hears what happens to it.
 */
public class NativeAdData {
    public final MMFeedAd feedAd;
    /**
     * null until setCallback; the native view calls it on a tap or a close, so it is set before
     * showing.
     */
    private NativeAdCallback callback;

    public NativeAdData(MMFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    public NativeAdCallback getCallback() {
        return callback;
    }
}
