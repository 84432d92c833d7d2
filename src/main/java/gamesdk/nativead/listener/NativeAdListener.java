/*
 * Owner-side callbacks raised by one NativeAdShow.
 */
package gamesdk.nativead.listener;

/**
 * What a native view tells its owner: it went on screen, or its close button was tapped.
 */
public interface NativeAdListener {
    void onShow();

    void onClose();
}
