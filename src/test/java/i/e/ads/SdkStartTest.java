package i.e.ads;

import static org.junit.Assert.assertTrue;

import com.gallefen.jni.GalleFenSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void initThroughUnityApiBuildsTheViewsAndForwardsTheLifecycle() {
        TestHost.start();
        GalleFenSdkManager.getInstance().hideAllNativeAdView();
        // setup already resumed the activity; pause drives onPause, which gives the "onPause
        // GameActivity" line.
        TestHost.controller.pause();

        assertTrue(TestHost.talkingData().containsAll(Arrays.asList(
                "init GALLEFEN-TD-APP xiaomi", "onResume GameActivity", "onPause GameActivity")));
    }
}
