// Stand-in for the pay channel's SDK: not its code.
package sdk.core.ads;

import android.util.Log;

import com.gallefen.jni.CompletionHandler;
import com.gallefen.jni.GalleFenSdkManager;

/**
 * It has no payments and no exit dialog of its own, so an exit is confirmed at once and ends the
 * game's activity.
 */
public class PaySdk {
    private static final String TAG = "PaySdk";
    /**
     * What exitWithCallback's handler hears: the player chose to exit.
     */
    private static final int EXIT_CONFIRMED = 0;

    public void init() {
        Log.i(TAG, "init");
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void exitWithCallback(CompletionHandler handler) {
        handler.complete(EXIT_CONFIRMED);
        exit();
    }

    public void exit() {
        Log.i(TAG, "exit");
        GalleFenSdkManager.mActivity.finish();
    }
}
