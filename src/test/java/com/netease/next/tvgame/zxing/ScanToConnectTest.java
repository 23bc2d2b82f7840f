/*
 * Drives the phone's scan-to-connect flow under Robolectric. openScanner clicks the main screen's
 * connect area and then builds the CaptureActivity that the click asked for. showFrame pushes a
 * synthetic NV21 preview frame through the shadow camera's preview callback, await polls while
 * advancing the main looper, and returnResult feeds the scanner's result back to the main screen.
 * The fields main, capture and tv are shared with tearDown, which destroys main without a null
 * check, so every test must call openScanner first.
 */
package com.netease.next.tvgame.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.next.tvgame.assist.AssistMainActivity;
import com.netease.next.tvgame.assist.R;
import com.netease.next.tvgame.assist.TVDeviceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import tvhall.TvHall;

/** The main screen's connect area, the QR scanner and the connection it makes. */
@RunWith(RobolectricTestRunner.class)
public class ScanToConnectTest {
    /**
     * The preview is 640x480, and the QR code is drawn as a 480x480 square so that it fills the
     * frame's height.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private ActivityController<AssistMainActivity> main;
    private ActivityController<CaptureActivity> capture;
    private TvHall tv;

    @After
    public void tearDown() {
        // The back-button test reassigns capture after destroying its first instance, so this
        // tears down only the controller that is still live.
        if (capture != null) {
            capture.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        if (tv != null) {
            // Only the connect test starts a TvHall; the other tests leave tv null.
            tv.stop();
        }
    }

    /** The main screen's connect area opens the scanner; returns it, showing the camera preview. */
    private CaptureActivity openScanner() {
        main = Robolectric.buildActivity(AssistMainActivity.class).setup();
        main.get().findViewById(R.id.connect_layout).performClick();
        // The click must have asked for a result, because the scanned URL comes back through
        // onActivityResult. Robolectric does not start the activity by itself, so it is built here
        // from that intent.
        Intent scan = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        return capture.get();
    }

    /** A camera preview frame (NV21) showing text as a QR code, or a blank frame for null. */
    private static byte[] frame(String text) throws Exception {
        // NV21 is a full-size luminance plane of 640 * 480 = 307200 bytes followed by half as many
        // interleaved chroma bytes, 460800 in all; chroma 128 means no colour.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        // Luma 255 paints the whole frame white before the dark modules are drawn.
        Arrays.fill(nv21, 0, WIDTH * HEIGHT, (byte) 255);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, HEIGHT, HEIGHT);
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < HEIGHT; x++) {
                    if (code.get(x, y)) {
                        // Each dark module becomes black luma in row y, which starts at y * 640.
                        // It is shifted right by (640 - 480) / 2 = 80 pixels so the code sits
                        // centred across the frame.
                        nv21[y * WIDTH + x + (WIDTH - HEIGHT) / 2] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    private static void showFrame(CaptureActivity activity, byte[] frame) throws Exception {
        // The scanner's camera is a private field, so reflection reaches it; the preview size is
        // set to 640x480 to match the byte layout that frame builds.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(activity);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        // The shadow camera hands the bytes to the preview callback the scanner registered, as a
        // camera frame would arrive.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each with 25 ms of real sleep and 10 ms of looper time, give at most
        // about 5 s before giving up. The sleep lets work on other threads progress, and idling
        // runs what it posted to the main thread.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more so the result also holds when the loop ran out.
        return condition.getAsBoolean();
    }

    /** Hands the scanner's result back to the main screen, as Android does when it finishes. */
    private void returnResult() {
        // The scanner's starting intent, its result code and its result intent are delivered to
        // the main screen's onActivityResult.
        shadowOf(main.get()).receiveResult(capture.getIntent(), shadowOf(capture.get()).getResultCode(),
                shadowOf(capture.get()).getResultIntent());
    }

    @Test
    public void aScannedTvCodeConnectsToThatTv() throws Exception {
        // The hall listens on loopback, and start returns the address that the QR URL carries in
        // its parameter a.
        tv = new TvHall(1, 1);
        String address = tv.start("127.0.0.1");
        CaptureActivity scanner = openScanner();

        showFrame(scanner, frame("http://127.0.0.1/connect?a=" + address));
        // The scanner finishes itself once it decodes the frame, and await gives the decode time
        // to happen.
        assertTrue(await(scanner::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        returnResult();

        // The success toast shows the phone's side of the connection, and the hall's event log
        // confirms it from the TV side.
        assertTrue(await(() -> "助手连接成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(tv.events.contains("connected 127.0.0.1"));
    }

    @Test
    public void aFrameWithNoCodeKeepsScanning() throws Exception {
        CaptureActivity scanner = openScanner();
        // A blank white frame holds no code. 300 ms of real time and a looper idle give any decode
        // result a chance to arrive before the test asserts that the scanner stays open.
        showFrame(scanner, frame(null));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scanner.isFinishing());

        // A code whose URL lacks parameter a still finishes the scanner, but the main screen must
        // stay open after it receives that result.
        showFrame(scanner, frame("http://127.0.0.1/connect?x=1"));
        assertTrue(await(scanner::isFinishing));
        returnResult();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.get().isFinishing());

        // So is a code whose address has no port.
        shadowOf(main.get()).receiveResult(capture.getIntent(), Activity.RESULT_OK,
                new Intent(shadowOf(scanner).getResultIntent()).putExtra("URL", "http://127.0.0.1/connect?a=127.0.0.1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.get().isFinishing());
    }

    @Test
    public void backCancelsAndConnectHandsOverToTheTvList() {
        openScanner().findViewById(R.id.connect_btn).performClick();
        Intent list = shadowOf(capture.get()).getNextStartedActivity();
        assertEquals(TVDeviceListActivity.class.getName(), list.getComponent().getClassName());
        // With FLAG_ACTIVITY_FORWARD_RESULT the TV list's result goes to the main screen that
        // started the scanner, not to the scanner.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        capture.pause().stop().destroy();

        // A scanner built without an intent is enough for the back button, which must answer
        // RESULT_CANCELED and finish.
        capture = Robolectric.buildActivity(CaptureActivity.class).setup();
        capture.get().findViewById(R.id.back_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture.get()).getResultCode());
        assertTrue(capture.get().isFinishing());
    }
}
