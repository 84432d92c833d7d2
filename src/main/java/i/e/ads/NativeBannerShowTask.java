/*
 * Shows the current pooled ad in the native banner view. It uses the custom-rendered view when
 * useCustomNativeView's roll hits, and the roll is made again on each run.
 */
package i.e.ads;

class NativeBannerShowTask implements Runnable {

    final AdManager manager;

    NativeBannerShowTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (AdManager.useCustomNativeView(manager)) {
            manager.nativeBannerCustomAd.show(manager.nativeAd);
        } else {
            manager.nativeBannerAd.show(manager.nativeAd);
        }
    }
}
