/*
 * Drives the whole SDK end to end on Robolectric. A local login server answers the init's login,
 * then banner, rewarded-video, event and back-press calls go through UnityApi the way a game would
 * make them. Each step runs the main looper before it reads the window, since views and callbacks
 * land there. The window is read through WindowManagerGlobal, so ad views the SDK adds straight to
 * the WindowManager are seen, not just the activity's layout. The static helpers below are shared
 * with the tests.
 */
package com.gallefen.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.gallefen.jni.CompletionHandler;
import com.gallefen.jni.UnityApi;

import i.e.ads.GameConfig;
import loginserver.LoginServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the example host under Robolectric, with the login stand-in on this machine's loopback,
 * makes a few of a game's calls and prints what came back. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws Exception {
        LoginServer loginServer = new LoginServer();
        // Set before the activity is built, because its onCreate starts the SDK init, which reads
        // the login address.
        GameConfig.loginUrl = loginServer.url();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The login runs off the main thread, and uid stays null until its reply is stored.
        waitFor(() -> GameConfig.userInfo.uid != null);
        System.out.println("login " + loginServer.url() + " -> uid " + GameConfig.userInfo.uid + ", flag "
                + GameConfig.userInfo.flag + ", " + GameConfig.userInfo.prov + " " + GameConfig.userInfo.city);

        // NativeAdPool hands out null on its first call and starts a load, so this first show has
        // no ad to put up; hiding and showing again takes the ad that load brought in.
        UnityApi.showNativeBannerAd(0);
        idle();
        System.out.println("native banner, empty pool -> on the window: " + texts(topWindowView()));
        UnityApi.hideBannerAd();
        UnityApi.showNativeBannerAd(0);
        idle();
        System.out.println("native banner, loaded pool -> on the window: " + texts(topWindowView()));

        List<Integer> heard = new ArrayList<>();
        CompletionHandler<Integer> handler = heard::add;
        // Real time passes for work running off the main thread, then the looper runs what it
        // posted, before the video is asked for.
        Thread.sleep(1000);
        idle();
        UnityApi.showVideoAd(1, handler);
        System.out.println("rewarded video -> on the window: " + texts(topWindowView()));
        // Closing the video is what makes the handler hear its result, 0 for a reward.
        tapClose(topWindowView());
        System.out.println("rewarded video closed -> handler heard " + heard);

        UnityApi.onEvent("level_up", Collections.singletonMap("level", 3));
        // Goes through the SDK's exit instead of the platform's default, and the printed flag
        // shows whether that exit finished the activity.
        game.onBackPressed();
        System.out.println("back pressed -> activity finishing: " + game.isFinishing());
        // ShadowLog keeps the log lines, so this prints the ones written under the TalkingData tag
        // during the calls above.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TalkingData")) {
            System.out.println("TalkingData: " + item.msg);
        }
        loginServer.stop();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds; fails after 5 s.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms make the 5 s, and each round runs the looper so a result posted to
        // the main thread is seen.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more so a condition met in the last round does not count as a timeout.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static List<View> windowViews() {
        return WindowManagerGlobal.getInstance().getWindowViews();
    }

    public static View topWindowView() {
        List<View> views = windowViews();
        // The last window added is the top one; an empty list throws IndexOutOfBoundsException.
        return views.get(views.size() - 1);
    }

    /**
     * A person's tap on the close button of an ad view.
     */
    public static void tapClose(View adView) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the word, ignoring case; get(0) throws when nothing
        // matched.
        adView.findViewsWithText(found, "Close", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Only the view's own visibility is checked, so a visible TextView inside a GONE parent is
        // still listed; buttons are TextViews, so their labels count too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first, so the texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
