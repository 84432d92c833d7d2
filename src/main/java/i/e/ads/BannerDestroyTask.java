/*
 * Runs on the UI thread to take the banner window away and destroy the current banner, but only
 * when a banner exists.
 */
package i.e.ads;

class BannerDestroyTask implements Runnable {

    final AdManager manager;

    BannerDestroyTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.currentBanner != null) {
            manager.removeFromWindow();
            manager.currentBanner.destroy();
        }
    }
}
