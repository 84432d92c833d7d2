/*
 * Per-ad events reported by the view that shows the ad.
 */
package gamesdk.nativead.listener;

/**
 * What happens to one native ad: a tap on it, its close button, a download it started.
 */
public interface NativeAdCallback {
    void onAdClick();

    void onAdClose();

    void onAdDownload();
}
