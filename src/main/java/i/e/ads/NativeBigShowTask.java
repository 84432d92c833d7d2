/*
 * Shows the current pooled ad in the big native view. It picks the custom-rendered view when
 * useCustomNativeView's roll hits on this run.
 */
package i.e.ads;

class NativeBigShowTask implements Runnable {

    final AdManager manager;

    NativeBigShowTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (AdManager.useCustomNativeView(manager)) {
            manager.nativeBigCustomAd.show(manager.nativeAd);
        } else {
            manager.nativeBigAd.show(manager.nativeAd);
        }
    }
}
