/*
 * Tests the update flow: the check against a ControllerBackend, the 24-hour reuse of the last
 * check, the upgrade dialog's download and install, and the hall version check on connect. One
 * backend serves the whole class. Before each test, ControllerApi is pointed at it and initialised
 * with this test's Application, and the installed app is marked as signed with key "app". Tests
 * publish APKs built by TestApks, start the main screen, and look at the activity it starts.
 */
package com.netease.next.tvgame.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.netease.next.tvgame.assist.AppHarness.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.netease.next.tvgame.dualcommon.UpdateVersionInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import app.update.ControllerApi;
import app.update.UpdateChecker;
import backend.ControllerBackend;
import tvhall.TvHall;

/** Update check against the backend stand-in, the upgrade download and install, version mismatch. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The app's own package; APKs built under any other name must not be installed.
     */
    private static final String PACKAGE = "com.netease.next.tvgame.assist";
    /**
     * Static and shared by all tests; created in startBackend, stopped in stopBackend.
     */
    private static ControllerBackend backend;
    private final AppHarness app = new AppHarness();
    private TvHall tv;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new ControllerBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAtBackend() throws Exception {
        // Static fields, reset so the previous test's values do not carry over.
        ControllerApi.initUrl = backend.initUrl();
        ControllerApi.initResult = null;
        // This test's Application (Robolectric makes one per test) is the one the requests use.
        ControllerApi.init(RuntimeEnvironment.getApplication(), null);
        // The installed app now reports the "app" certificate, so a download signed with "app"
        // matches and one signed with "other" does not.
        TestApks.installAppSignedWith("app");
    }

    @After
    public void tearDown() {
        app.destroyAll();
        if (tv != null) {
            tv.stop();
        }
    }



    /** The main screen comes up, checks for an update, and opens what the check leads to (or null). */
    private Intent mainScreenOpens() throws InterruptedException {
        AssistMainActivity main = app.start(AssistMainActivity.class, null);
        // The await result is ignored: if nothing starts within the wait, getNextStartedActivity
        // gives null, which callers treat as no update.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aNewerApkOpensTheUpgradeDialogAndAnEqualOneDoesNot() throws Exception {
        backend.publish(PACKAGE, 1, "1.0", TestApks.build(PACKAGE, 1, "app"));
        // Publishing version 1 starts nothing; publishing version 2 starts the upgrade dialog,
        // with versionCode 2 in its extra.
        assertNull(mainScreenOpens());

        backend.publish(PACKAGE, 2, "2.0", TestApks.build(PACKAGE, 2, "app"));
        Intent dialog = mainScreenOpens();
        assertEquals(AssistUpgradeDialogActivity.class.getName(), dialog.getComponent().getClassName());
        UpdateVersionInfo info = dialog.getParcelableExtra(AssistConstants.UPDATE_VERSION_INFO_KEY);
        assertEquals(2, info.versionCode);
    }

    @Test
    public void withoutForceACheckWithin24HoursAnswersFromTheLastOne() throws Exception {
        backend.publish(PACKAGE, 3, "3.0", TestApks.build(PACKAGE, 3, "app"));
        AssistSettings settings = AssistSettings.getInstance();
        UpdateChecker checker = UpdateChecker.getInstance(settings);
        // A forced check asks the backend; the request count after it is the baseline.
        assertEquals(3, check(checker, true).versionCode);
        int asked = backend.requests.size();

        backend.publish(PACKAGE, 4, "4.0", TestApks.build(PACKAGE, 4, "app"));
        // Version 4 is now published, yet an unforced check right after still gives 3 and sends no
        // request.
        assertEquals(3, check(checker, false).versionCode);
        assertEquals(asked, backend.requests.size());

        // Sets the last check 25 hours back, past the 24-hour window, so the next unforced check
        // asks again and gets 4.
        settings.saveLastCheckTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        assertEquals(4, check(checker, false).versionCode);
    }

    private static UpdateVersionInfo check(UpdateChecker checker, boolean force) throws InterruptedException {
        // checkAsync answers through the callback; the reference holds the result until await sees
        // it, and a result still null after the wait fails the assertion.
        AtomicReference<UpdateVersionInfo> result = new AtomicReference<>();
        checker.checkAsync(result::set, force);
        assertTrue(await(() -> result.get() != null));
        return result.get();
    }

    /** Opens the upgrade dialog for an update to apk, lets it download, and returns the dialog. */
    private AssistUpgradeDialogActivity download(File apk) throws Exception {
        // Every download test publishes its APK as version 5.
        backend.publish(PACKAGE, 5, "5.0", apk);
        // Registered before the download starts, so once the file exists the package manager
        // reports its manifest and verified certificates.
        TestApks.registerArchive(apk, downloaded(apk));
        // The main screen's check result becomes the dialog's start intent; the dialog finishing
        // marks the end of the download handling.
        AssistUpgradeDialogActivity dialog = app.start(AssistUpgradeDialogActivity.class, mainScreenOpens());
        assertTrue(await(dialog::isFinishing));
        return dialog;
    }

    /** Where the upgrade dialog puts a download of apk. */
    private static File downloaded(File apk) {
        // getExternalFilesDir(null) plus the APK's own file name.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), apk.getName());
    }

    @Test
    public void theDownloadedUpdateIsInstalled() throws Exception {
        File apk = TestApks.build(PACKAGE, 5, "app");
        AssistUpgradeDialogActivity dialog = download(apk);

        // The install request is an ACTION_VIEW of the downloaded file's file URI, with the
        // package-archive MIME type.
        Intent install = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(downloaded(apk)), install.getData());
    }

    @Test
    public void aDownloadOfAnotherPackageOrKeyIsDeletedAndNotInstalled() throws Exception {
        // One APK has the wrong package, the other the wrong key; neither may start an install,
        // and the downloaded file must be gone.
        for (File apk : new File[] {TestApks.build("com.example.other", 5, "app"), TestApks.build(PACKAGE, 5, "other")}) {
            AssistUpgradeDialogActivity dialog = download(apk);
            assertNull(shadowOf(dialog).getNextStartedActivity());
            assertFalse(downloaded(apk).exists());
        }
    }

    @Test
    public void aTvThatNeedsANewerHallOpensTheHallUpgradeHint() throws Exception {
        backend.publish(PACKAGE, 1, "1.0", TestApks.build(PACKAGE, 1, "app"));
        // The main screen connects to a TvHall made with (1, 2) and must start
        // HallUpgradeHintActivity.
        tv = new TvHall(1, 2);
        String address = tv.start("127.0.0.1");
        AssistMainActivity main = app.mainConnectingTo(address);
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(HallUpgradeHintActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
