package i.e.ads;

import static com.gallefen.example.ExampleRun.idle;

import android.view.View;

import com.gallefen.example.ExampleRun;
import com.gallefen.example.GameActivity;
import com.gallefen.jni.GalleFenSdkManager;

import adpool.NativeAdPool;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the example host for a test, with settings that make the ads' draws certain.
 */
class TestHost {
    /**
     * Replaced on each start; kept so a test can drive later lifecycle steps such as pause.
     */
    static ActivityController<GameActivity> controller;

    static AdManager start() {
        GameConfig.adEnabled = true;
        GameConfig.customNativeRate = 0;
        GameConfig.insertRate = 100;
        GameConfig.nativeInsertRate = 100;
        GameConfig.progressInsertRate = 100;
        GameConfig.firstStageNativeInsertRate = 100;
        GameConfig.secondStageNativeInsertRate = 100;
        GameConfig.insertDelay = 20;
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        return GalleFenSdkManager.getInstance().GameAdSdk();
    }

    /**
     * Empties the native ad pool; its loads arrive at the next idle.
     */
    static void drainPool() {
        while (NativeAdPool.INSTANCE.getAd() != null) ;
    }

    static void loadPool() {
        drainPool();
        idle();
    }

    /**
     * Waits for init to make the interstitial and video holders, whose loads arrive at the next idle.
     */
    static void waitForHolders(AdManager manager) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s, and returns without failing if rewardVideoAd
        // is still null.
        for (int i = 0; i < 500 && manager.rewardVideoAd == null; i++) Thread.sleep(10);
    }

    static void waitForFullScreenLoads(AdManager manager) throws InterruptedException {
        waitForHolders(manager);
        idle();
    }

    /**
     * Lets the insert delay pass and runs what it posted.
     */
    static void settle() throws InterruptedException {
        Thread.sleep(150);
        idle();
    }

    static List<String> talkingData() {
        List<String> calls = new ArrayList<>();
        // Only the message strings are kept, in log order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingData")) calls.add(item.msg);
        return calls;
    }

    /**
     * The window view showing a stand-in ad whose text starts with prefix, or null.
     */
    static View adOnWindow(String prefix) {
        for (View view : ExampleRun.windowViews()) {
            for (String text : ExampleRun.texts(view)) {
                // Only a view that is currently shown counts, and the first match is returned.
                if (text.startsWith(prefix) && view.isShown()) return view;
            }
        }
        return null;
    }
}
