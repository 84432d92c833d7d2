/*
 * Robolectric tests for inserts and rewarded video. Each starts a host, waits for the interstitial
 * and video loads and fills the native pool, then drives the bridges and reads the window. Rates
 * of 0 and 100 make ProbabilityUtil.isHit certain, so the tests set them to choose a branch. The
 * handler records every result code the game would get.
 */
package i.e.ads;

import static com.gallefen.example.ExampleRun.idle;
import static com.gallefen.example.ExampleRun.tapClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallefen.jni.CompletionHandler;
import com.gallefen.jni.GalleFenSdkManager;
import com.gallefen.jni.JniApi;
import com.gallefen.jni.JsbApi;
import com.gallefen.jni.UnityApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    private AdManager manager;
    private final List<Integer> heard = new ArrayList<>();
    private final CompletionHandler<Integer> handler = heard::add;

    @Before
    public void setUp() throws InterruptedException {
        manager = TestHost.start();
        // Without these loads, a show would find no ad and the checks would only see the
        // not-loaded paths.
        TestHost.waitForFullScreenLoads(manager);
        TestHost.loadPool();
    }

    /**
     * Whether an insert, native or interstitial, is on screen once the insert delay has passed.
     */
    private boolean insertShown() throws InterruptedException {
        // An insert appears only after GameConfig.insertDelay, so the looper has to run past it
        // before looking.
        TestHost.settle();
        return manager.nativeInsertAd.isShown() || TestHost.adOnWindow("Interstitial ad") != null;
    }

    @Test
    public void showInsertAdShowsTheNativeInsertAfterTheDelay() throws InterruptedException {
        UnityApi.showInsertAd(0);
        // Still hidden right after the call, because the show waits for the insert delay.
        assertFalse(manager.nativeInsertAd.isShown());
        TestHost.settle();
        assertTrue(manager.nativeInsertAd.isShown());
    }

    @Test
    public void aFinishedVideoAnswersZeroAndTheNextLoads() {
        UnityApi.showVideoAd(1, handler);
        // Closing a finished video answers 0, the reward code.
        tapClose(TestHost.adOnWindow("Reward video"));
        assertEquals(Collections.singletonList(0), heard);

        // Lets the next video load land before the JsbApi show.
        idle();
        // JsbApi shows report through this static handler, so it is set before the call.
        JsbApi.videoCallBackHandler = handler;
        JsbApi.showVideoAd("");
        assertNotNull(TestHost.adOnWindow("Reward video"));
    }

    @Test
    public void aLevelOnTheFirstStagesIntervalOpensAnInsert() throws InterruptedException {
        // With firstStageLevel 3 and firstStageInterval 2, level 5 is expected to open an insert
        // and level 6, one level later, not to.
        JsbApi.startGameEvent(5);
        assertTrue(insertShown());
        // Hidden so the level 6 check sees only a new insert.
        manager.nativeInsertAd.hide();

        JsbApi.startGameEvent(6);
        assertFalse(insertShown());
    }

    @Test
    public void finishGameVideoShowsAVideoEveryIntervalWithNoHandler() {
        UnityApi.showVideoAd(1, handler);
        tapClose(TestHost.adOnWindow("Reward video"));
        idle();
        // With videoStartLevel 5 and videoInterval 3, level 6 is expected to bring no video and
        // level 8 one.
        JsbApi.finishGameVideo(6);
        assertNull(TestHost.adOnWindow("Reward video"));

        JsbApi.finishGameVideo(8);
        tapClose(TestHost.adOnWindow("Reward video"));
        // Two videos are closed but only one 0 is heard, because the video from finishGameVideo
        // reports to no handler.
        assertEquals(Collections.singletonList(0), heard);
    }

    @Test
    public void modeZeroUsesTheStartRates() throws InterruptedException {
        // A rate of 0 never hits, since nextInt(100) is never below 0, so no insert may show.
        GameConfig.startInsertRate = 0;
        GalleFenSdkManager.getInstance().startGameEvent(0, 5);
        assertFalse(insertShown());

        GameConfig.startInsertRate = 100;
        // Both at 100 always hit, so the insert must show at level 4.
        GameConfig.startNativeInsertRate = 100;
        GalleFenSdkManager.getInstance().startGameEvent(0, 4);
        assertTrue(insertShown());
    }

    @Test
    public void theSecondStageHasItsOwnInterval() throws InterruptedException {
        JniApi h5 = new JniApi();
        // Past secondStageLevel 10 the interval is secondStageInterval 3: level 11 is expected to
        // show nothing and level 13 an insert.
        h5.startGameEvent("11");
        assertFalse(insertShown());
        h5.endGameEvent("13");
        assertTrue(insertShown());
    }

    @Test
    public void adEnabledOffStopsThemAll() throws InterruptedException {
        // One switch is expected to stop inserts from a level start, a direct insert call and a
        // finished-game video.
        GameConfig.adEnabled = false;
        JsbApi.startGameEvent(3);
        JsbApi.showInsertAd("");
        JsbApi.finishGameVideo(5);

        assertFalse(insertShown());
        assertNull(TestHost.adOnWindow("Reward video"));
    }

    @Test
    public void aNativeInsertRateOfZeroShowsTheInterstitialOverTheNativeView() throws InterruptedException {
        // Rate 0 means the native insert never wins, so the interstitial is chosen.
        GameConfig.nativeInsertRate = 0;
        JsbApi.showAppNativeAd("", 4);
        JsbApi.showInsertAd("");
        TestHost.settle();

        // The banner shown by showAppNativeAd is expected hidden while the interstitial covers it.
        assertFalse(manager.nativeInsertAd.isShown());
        assertFalse(manager.nativeBannerAd.isShown());
        tapClose(TestHost.adOnWindow("Interstitial ad"));
        idle();
        assertTrue("the covered view is back", manager.nativeBannerAd.isShown());
    }

    @Test
    public void aVideoShownBeforeAnyLoadedAnswersOneAndLoadsAgain() throws InterruptedException {
        // A fresh host, waited on until its holders exist but before any video has loaded.
        TestHost.waitForHolders(TestHost.start());
        UnityApi.showVideoAd(1, handler);
        // RewardVideoAdHolder answers onAdError when no video is loaded, which reaches the game as
        // 1; the failed show also starts a new load.
        assertEquals(Arrays.asList(1), heard);

        idle();
        // After the looper runs, the new load has landed and the video shows.
        UnityApi.showVideoAd(1, handler);
        assertNotNull(TestHost.adOnWindow("Reward video"));
    }
}
