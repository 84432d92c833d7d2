/*
 * Robolectric tests for the non-ad paths. Analytics calls from the three bridges, JsbApi, JniApi
 * and UnityApi, are checked against TalkingData's log. The login thread is run against local HTTP
 * servers, and the privacy screen and the back-press exit are checked too. Each test starts from
 * TestHost.start and a cleared uid; the login tests run LoginRequestThread directly and join it so
 * they can assert on its result.
 */
package i.e.ads;

import static com.gallefen.example.ExampleRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gallefen.R;
import com.gallefen.activity.PrivacyInGameActivity;
import com.gallefen.data.UrlData;
import com.gallefen.jni.GalleFenSdkManager;
import com.gallefen.jni.JniApi;
import com.gallefen.jni.JsbApi;
import com.gallefen.jni.UnityApi;
import com.sun.net.httpserver.HttpServer;

import loginserver.LoginServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsLoginExitTest {
    private final JniApi h5 = new JniApi();

    @Before
    public void setUp() {
        TestHost.start();
        // userInfo is static and shared by every test, so a uid left by an earlier login would
        // make the checks below pass or fail wrongly.
        GameConfig.userInfo.uid = null;
    }

    /**
     * Runs one login against url, once the logins of earlier inits, which read the same setting,
     * have ended.
     */
    private void login(String url) throws InterruptedException {
        // getAllStackTraces lists only live threads, and join waits for each login still running.
        for (Thread earlier : Thread.getAllStackTraces().keySet()) {
            if (earlier instanceof LoginRequestThread) earlier.join();
        }
        GameConfig.loginUrl = url;
        // Built directly rather than through init, so exactly one login runs against url.
        LoginRequestThread thread = new LoginRequestThread(new GameConfig(), new UrlData(GalleFenSdkManager.mActivity));
        thread.start();
        // join makes the login synchronous, so the asserts after it see its outcome.
        thread.join();
    }

    @Test
    public void anEventReachesTalkingDataWithoutItsId() {
        // The JsbApi event carries its id inside the JSON and is expected without it in the map;
        // the JniApi event has no id, so null is expected as the id, and the number is expected as
        // 3, not 3.0.
        JsbApi.onEvent("{\"eventId\":\"win\",\"level\":3}");
        h5.onEvent("{\"level\":4}");
        assertTrue(TestHost.talkingData().containsAll(Arrays.asList("onEvent win {level=3}", "onEvent null {level=4}")));
    }

    @Test
    public void missionsReachTalkingData() {
        JsbApi.onBegin("m1");
        JsbApi.onCompleted("m1");
        // isStop is a number in this JSON and is expected back as the text 1; the m4 JSON has no
        // isStop and is expected as 0.
        h5.onFailed("{\"missionId\":\"m2\",\"isStop\":1}");
        UnityApi.onFailed("m3", "1");
        JsbApi.onFailed("{\"missionId\":\"m4\"}");
        assertTrue(TestHost.talkingData().containsAll(Arrays.asList(
                "onBegin m1", "onCompleted m1", "onFailed m2 1", "onFailed m3 1", "onFailed m4 0")));
    }

    @Test
    public void initLogsInAndKeepsTheUser() throws Exception {
        LoginServer server = new LoginServer();
        GameConfig.loginUrl = server.url();
        // Starts the host again after the url is set, so this init logs in to the local server.
        TestHost.start();
        waitFor(() -> GameConfig.userInfo.uid != null);
        server.stop();

        // These expect the values the local LoginServer replies with.
        assertEquals(1, GameConfig.userInfo.flag);
        assertEquals("local", GameConfig.userInfo.prov);
    }

    @Test
    public void anotherCodeLeavesTheUser() throws Exception {
        // Port 0 lets the system pick a free loopback port; the server answers 200 with a code of
        // 1, which must leave uid unset.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] reply = "{\"code\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        login("http://" + refusing.getAddress().getHostString() + ":" + refusing.getAddress().getPort() + "/");
        refusing.stop(0);
        assertNull(GameConfig.userInfo.uid);
    }

    @Test
    public void withNoServerTheLoginGivesUpAfterThreeTries() throws Exception {
        int closedPort;
        // A port picked by the system and closed again, so nothing listens on it when the login
        // runs.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/login";
        login(url);

        int tries = 0;
        // HttpClient writes one post failed warning per try under the SDK's tag, so counting them
        // counts tries.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GalleFenSdk")) {
            if (item.msg.startsWith("post " + url + " failed")) tries++;
        }
        assertEquals(3, tries);
        assertNull(GameConfig.userInfo.uid);
    }

    @Test
    public void showAppPrivacyOpensThePrivacyScreen() {
        // The activity launch is only recorded by Robolectric, so the test picks up the intent and
        // builds the privacy activity from it.
        JsbApi.showAppPrivacy("");
        Intent started = shadowOf(GalleFenSdkManager.mActivity).getNextStartedActivity();
        assertEquals(PrivacyInGameActivity.class.getName(), started.getComponent().getClassName());

        Activity privacy = Robolectric.buildActivity(PrivacyInGameActivity.class, started).setup().get();
        assertEquals(privacy.getString(R.string.privacy_text),
                ((TextView) privacy.findViewById(R.id.privacy_text)).getText().toString());
        // The close button's listener calls finish.
        privacy.findViewById(R.id.privacy_close).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void backPressExitsThroughThePaySdk() {
        List<Integer> heard = new ArrayList<>();
        // The back press is expected to be answered with 0 and to finish the host activity.
        UnityApi.onBackPressed(heard::add);
        assertEquals(Collections.singletonList(0), heard);
        assertTrue(GalleFenSdkManager.mActivity.isFinishing());

        // A fresh host, so exitApp's finish is checked on an activity not already finishing.
        TestHost.start();
        GalleFenSdkManager.getInstance().exitApp();
        assertTrue(GalleFenSdkManager.mActivity.isFinishing());
    }
}
