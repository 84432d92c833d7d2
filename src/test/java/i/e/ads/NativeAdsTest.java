/*
 * Checks, under Robolectric, which AdManager views the JsbApi and UnityApi native-ad calls put on
 * the window and where. Every test begins with TestHost.start, which fixes the config so the draws
 * are certain, and with loadPool, which empties the native pool and runs the loads that refill it.
 * idle() runs posted main-thread work, so it sits wherever a load or a show must land before the
 * next step.
 */
package i.e.ads;

import static com.gallefen.example.ExampleRun.idle;
import static com.gallefen.example.ExampleRun.tapClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallefen.R;
import com.gallefen.ad.NativeAdShow;
import com.gallefen.jni.GalleFenSdkManager;
import com.gallefen.jni.JsbApi;
import com.gallefen.jni.UnityApi;

import gamesdk.core.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    private AdManager manager;

    @Before
    public void setUp() {
        manager = TestHost.start();
        TestHost.loadPool();
    }

    /**
     * The cast holds only for a view added straight to the window; the title check ties the view
     * to manager.nativeAd's current feed ad, and the closing idle lets the show's posted work run
     * before the next call.
     */
    private void assertShownAt(NativeAdShow view, int gravity) {
        assertTrue(view.isShown());
        assertEquals(gravity, ((WindowManager.LayoutParams) view.getLayoutParams()).gravity);
        assertEquals(manager.nativeAd.feedAd.getTitle(),
                ((TextView) view.findViewById(R.id.ad_title)).getText().toString());
        idle();
    }

    private SharedPrefs prefs() {
        return SharedPrefs.getInstance(GalleFenSdkManager.mActivity);
    }

    @Test
    public void showAppNativeAdPutsEachTypeOnTheWindowAtItsPlace() {
        // Types 4 to 7 each pick one view: bottom centre for 4, 5 and 7, bottom left for 6.
        JsbApi.showAppNativeAd("", 4);
        assertShownAt(manager.nativeBannerAd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        JsbApi.showAppNativeAd("", 5);
        assertShownAt(manager.nativeBigAd, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        JsbApi.showAppNativeAd("", 6);
        assertShownAt(manager.nativeBannerTwoAd, Gravity.LEFT | Gravity.BOTTOM);
        JsbApi.showAppNativeAd("", 7);
        assertShownAt(manager.nativeBannerMiniAd, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    @Test
    public void anEmptyPoolShowsTheMediationBannerUntilHideBannerAd() {
        TestHost.drainPool();
        UnityApi.showNativeBannerAd(0);
        idle();
        assertNotNull(TestHost.adOnWindow("Banner ad"));

        // hideBannerAd takes the banner off at once, with no idle.
        JsbApi.hideBannerAd("");
        assertNull(TestHost.adOnWindow("Banner ad"));
    }

    @Test
    public void hideAllNativeAdViewTakesEveryViewOff() {
        JsbApi.showAppNativeAd("", 4);
        idle();
        JsbApi.showAppNativeAd("", 7);
        JsbApi.hideAllNativeAdView("");

        assertFalse(manager.nativeBannerAd.isShown());
        assertFalse(manager.nativeBannerMiniAd.isShown());
    }

    @Test
    public void theViewAdButtonPausesTheViews() {
        JsbApi.showAppNativeAd("", 5);
        JsbApi.onClickViewAdBtn("");
        assertFalse(manager.nativeBigAd.isShown());
    }

    @Test
    public void getNativeAdIconGivesTheShownAdsIcon() {
        assertEquals("", JsbApi.getNativeAdIcon(""));
        JsbApi.showAppNativeAd("", 4);
        assertTrue(JsbApi.getNativeAdIcon("").startsWith("https://ads.invalid/"));
        assertEquals(manager.nativeAd.feedAd.getIcon().getUrl(), JsbApi.getNativeAdIcon(""));
    }

    @Test
    public void aTapOnAShownAdHidesTheViewsAndTakesTheBannerOff() {
        TestHost.drainPool();
        // With the pool empty this show falls back to the mediation banner; the idle answers that
        // load and refills the pool, so the next show gets the native big view.
        JsbApi.showAppNativeAd("", 4);
        idle();
        JsbApi.showAppNativeAd("", 5);
        ((ViewGroup) manager.nativeBigAd).getChildAt(0).performClick();

        assertFalse(manager.nativeBigAd.isShown());
        assertNull(TestHost.adOnWindow("Banner ad"));
    }

    @Test
    public void theCloseButtonClosesTheAdAndRecordsTheTime() {
        JsbApi.showAppNativeAd("", 4);
        tapClose(manager.nativeBannerAd);

        assertFalse(manager.nativeBannerAd.isShown());
        // TimeShowAd holds epoch seconds, within 5 s of the close.
        long recorded = prefs().getLong("TimeShowAd", 0);
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - recorded) < 5);
    }

    @Test
    public void withTheSwitchOffTheStoredTimeDecides() {
        // With the switch off, showing depends on TimeShowAd: none stored blocks, -1 allows, a
        // close just now blocks, and a close 30 s ago allows.
        GameConfig.adEnabled = false;
        JsbApi.showAppNativeAd("", 4);
        assertFalse("no time stored", manager.nativeBannerAd.isShown());

        prefs().putLong("TimeShowAd", -1);
        idle();
        JsbApi.showAppNativeAd("", 4);
        assertTrue("-1 stored", manager.nativeBannerAd.isShown());

        // The view is hidden first, so the next assertion tests the new time and not the earlier
        // show.
        manager.nativeBannerAd.hide();
        prefs().putLong("TimeShowAd", System.currentTimeMillis() / 1000);
        idle();
        JsbApi.showAppNativeAd("", 4);
        assertFalse("closed just now", manager.nativeBannerAd.isShown());

        prefs().putLong("TimeShowAd", System.currentTimeMillis() / 1000 - 30);
        idle();
        JsbApi.showAppNativeAd("", 4);
        assertTrue("closed 30 s ago", manager.nativeBannerAd.isShown());
    }

    @Test
    public void aFullCustomRateShowsTheCustomViews() {
        // A rate of 100 always takes the custom views; TestHost.start sets 0, so the other tests
        // get the standard ones.
        GameConfig.customNativeRate = 100;
        JsbApi.showAppNativeAd("", 4);
        idle();
        JsbApi.showAppNativeAd("", 5);

        assertTrue(manager.nativeBannerCustomAd.isShown());
        assertTrue(manager.nativeBigCustomAd.isShown());
        assertFalse(manager.nativeBannerAd.isShown());
    }

    @Test
    public void noBottomViewShowsOverAVisibleInsert() throws InterruptedException {
        JsbApi.showInsertAd("");
        // settle waits out the insert delay set in TestHost.start and runs the posted show.
        TestHost.settle();
        assertTrue(manager.nativeInsertAd.isShown());

        JsbApi.showAppNativeAd("", 4);
        assertFalse(manager.nativeBannerAd.isShown());
    }

    @Test
    public void theDailyCloseCountSurvivesARestartTheSameDayOnly() {
        // With a limit of 1, one close reaches it, and a fresh start still sees it, so the count
        // is stored; writing another day under SAVE_DAY_KEY_NAME clears it at the next start.
        GameConfig.maxCloseClicks = 1;
        GalleFenSdkManager.getInstance().GameAdSdk().increaseCloseCount();
        assertFalse(TestHost.start().isUnderClickLimit());

        prefs().putString("SAVE_DAY_KEY_NAME", "20000101");
        assertTrue(TestHost.start().isUnderClickLimit());
    }
}
