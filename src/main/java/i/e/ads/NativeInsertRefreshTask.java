/*
 * Refreshes the native insert view on the UI thread; AdManager posts it after a click on the
 * insert ad.
 */
package i.e.ads;

class NativeInsertRefreshTask implements Runnable {

    final AdManager manager;

    NativeInsertRefreshTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.nativeInsertAd.refresh();
    }
}
