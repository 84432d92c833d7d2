/*
 * A Runnable posted to the UI thread that starts a fresh banner load through AdManager.loadBanner.
 */
package i.e.ads;

class BannerLoadTask implements Runnable {

    final AdManager manager;

    BannerLoadTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        AdManager.loadBanner(manager);
    }
}
