/*
 * Shows the manager's current pooled ad in the second native banner view; it is posted to the UI
 * thread.
 */
package i.e.ads;

class NativeBannerTwoShowTask implements Runnable {

    final AdManager manager;

    NativeBannerTwoShowTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.nativeBannerTwoAd.show(manager.nativeAd);
    }
}
