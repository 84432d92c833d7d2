/*
 * Waits GameConfig.insertDelay milliseconds, then shows the native insert view on the UI thread
 * with the manager's nativeAd. The ad is read when the UI task runs, and an interrupt skips the
 * show.
 */
package i.e.ads;

import com.gallefen.jni.GalleFenSdkManager;

class NativeAdDelayThread extends Thread {

    final AdManager manager;

    NativeAdDelayThread(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            sleep(GameConfig.insertDelay);
            if (manager.nativeInsertAd != null) {
                GalleFenSdkManager.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        manager.nativeInsertAd.show(manager.nativeAd);
                    }
                });
            }
        } catch (InterruptedException ignored) {
        }
    }
}
