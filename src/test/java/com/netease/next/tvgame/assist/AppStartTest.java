/*
 * Runs the splash and main screens against a local ControllerBackend that serves the init request.
 * It checks that the splash always moves on to the main screen, that a successful init result is
 * stored in ControllerApi, and how the main screen handles the back key and a non-Wi-Fi network.
 * The backend lives for the whole class. Before each test, ControllerApi is pointed back at it,
 * its stored result is cleared and the failure flag is reset, and every screen started through the
 * harness is destroyed after the test.
 */
package com.netease.next.tvgame.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.update.ControllerApi;
import backend.ControllerBackend;

/** The app started as Android starts it: Application, splash, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ControllerBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ControllerBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private final AppHarness app = new AppHarness();

    @After
    public void destroyScreens() {
        app.destroyAll();
    }

    private AssistMainActivity startMain() {
        return app.start(AssistMainActivity.class, null);
    }

    @Before
    public void pointAtBackend() {
        ControllerApi.initUrl = backend.initUrl();
        // Cleared so that a stored result can only come from this test's own splash run, never
        // from an earlier test.
        ControllerApi.initResult = null;
        // One test sets failInit on the shared backend, so it has to be reset before each test.
        backend.failInit = false;
        // This test's Application (Robolectric makes one per test) is the one the requests use.
        ControllerApi.init(RuntimeEnvironment.getApplication(), null);
    }

    /** Runs the splash until it starts the next screen; returns that intent. */
    private Intent runSplash() throws InterruptedException {
        ActivityController<AssistSplashActivity> splash = app.keep(Robolectric.buildActivity(AssistSplashActivity.class).setup());
        // Up to 100 rounds run. In each, a 50 ms real sleep lets the init request finish off the
        // main thread, then 100 ms of looper time lets the splash's delayed work run, so up to 10
        // s of looper time pass before giving up.
        for (int i = 0; i < 100 && shadowOf(splash.get()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Starting the next screen is not enough; the splash must also have finished itself.
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity();
    }

    @Test
    public void startReachesTheMainScreenWithTheInitResultStored() throws Exception {
        Intent next = runSplash();

        assertEquals(AssistMainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ControllerApi.initResult);
        // The stored result must carry the apk info URL under this backend's base address, which
        // shows it came from this run's init.
        assertEquals(backend.baseUrl() + "/apk", ControllerApi.initResult.controllerApkInfoUrl);
        assertTrue(backend.requests.contains("/init"));
    }

    @Test
    public void aFailedInitStillReachesTheMainScreen() throws Exception {
        backend.failInit = true;
        assertEquals(AssistMainActivity.class.getName(), runSplash().getComponent().getClassName());

        // The second run moves init off the backend to another local URL, and the splash must
        // still reach the main screen.
        ControllerApi.initUrl = "http://127.0.0.1:9/init";
        assertEquals(AssistMainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        AssistMainActivity main = startMain();

        main.onBackPressed();
        assertEquals(main.getString(R.string.hint_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        // After 3100 ms the first press has lapsed, so this press counts as a new first press and
        // the screen stays; the next press, 1000 ms later, falls inside the window and finishes
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void offWifiThePromptShowsAndItsConfirmOpensTheSettings() {
        // Set before the screen starts, because the prompt's visibility is checked right after
        // start.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        AssistMainActivity main = startMain();
        View prompt = main.findViewById(R.id.nonwifi_layout);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        main.findViewById(R.id.non_wifi_sure_layout).performClick();
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // A fresh main screen started on Wi-Fi must keep the prompt hidden.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        main = startMain();
        assertEquals(View.GONE, main.findViewById(R.id.nonwifi_layout).getVisibility());
    }

    private static void setNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a connected one of the given type, for example
        // ConnectivityManager.TYPE_MOBILE, which the main screen reads when it starts.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
