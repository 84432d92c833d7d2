/*
 * Shows the manager's current pooled ad in the mini native banner view; it is posted to the UI
 * thread.
 */
package i.e.ads;

class NativeBannerMiniShowTask implements Runnable {

    final AdManager manager;

    NativeBannerMiniShowTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.nativeBannerMiniAd.show(manager.nativeAd);
    }
}
