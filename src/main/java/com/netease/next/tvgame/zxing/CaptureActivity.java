/*
 * Shows the camera preview on the activity's surface and passes preview frames to a decode thread,
 * which posts each outcome to a main-thread handler. The decoding flag gates the hand-off:
 * onPreviewFrame sets it and sends one frame, and only a failed decode clears it, so frames
 * arriving in between are dropped. A success leaves the flag set and finishes the activity. The
 * camera and the decode thread are created in onResume and released or quit in onPause, so each
 * resume starts both afresh.
 */
package com.netease.next.tvgame.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.netease.next.tvgame.assist.AssistConstants;
import com.netease.next.tvgame.assist.R;
import com.netease.next.tvgame.assist.TVDeviceListActivity;

import java.io.IOException;

import app.util.ConnectLogger;

/**
 * Scans the TV's QR code with the camera. Preview frames are decoded on a thread of their own,
 * one at a time; the first QR code found ends the scan with RESULT_OK, the extra
 * "get_ip_port_info_method" = 1 and the code's text as "URL". The back button cancels; the
 * connect button hands over to the TV list (TVDeviceListActivity), which answers the caller.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = "TvGameAssist-CaptureActivity";

    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Handler resultHandler;
    /**
     * Touched only on the main thread: the camera is opened there, so preview callbacks arrive on
     * it, and decode results are posted to the main looper.
     */
    private boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.preview_view)).getHolder().addCallback(this);
        findViewById(R.id.back_btn).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        findViewById(R.id.connect_btn).setOnClickListener(v -> {
            Intent intent = new Intent(this, TVDeviceListActivity.class);
            // FLAG_ACTIVITY_FORWARD_RESULT passes the list activity's result to whoever started
            // this scan, which is why this activity can finish at once.
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        });
        // Results come back on the main looper so that setResult, finish and the decoding flag are
        // handled on the UI thread.
        resultHandler = new Handler(Looper.getMainLooper(), this::onDecodeResult);
        ConnectLogger.logConnectStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new thread on every resume, because onPause quits the previous one and a finished
        // thread cannot be started again.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper(), this::decode);
        try {
            // open() throws when the camera cannot be opened; on a device with no back camera it
            // returns null and the next call throws NullPointerException. Both are
            // RuntimeExceptions, so either way camera is null and the screen shows no preview.
            camera = Camera.open();
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException e) {
            Log.e(TAG, "no camera", e);
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed first so that no frame reaches onPreviewFrame during or
            // after release.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Quitting drops any frame message still queued; a decode already running finishes and
        // still posts its result.
        decodeThread.quit();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the preview to the surface; if the camera failed to open there is nothing to
        // attach.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.e(TAG, "preview display", e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera previewCamera) {
        // A frame that arrives while another is with the decode thread is dropped, not queued, so
        // at most one frame buffer is in flight.
        if (decoding || data == null) {
            return;
        }
        decoding = true;
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        // Width travels in arg1, height in arg2 and the frame bytes in obj; the size is read from
        // the camera parameters on every frame.
        decodeHandler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
    }

    /** On the decode thread: the frame's luminance plane comes first in the preview's NV21 data. */
    private boolean decode(Message message) {
        byte[] data = (byte[]) message.obj;
        String text = null;
        try {
            // The crop is the whole frame from 0,0 at full width and height, with no horizontal
            // flip. For a 640 by 480 preview the luminance is the first 307200 bytes; the chroma
            // bytes after it are ignored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, message.arg1, message.arg2,
                    0, 0, message.arg1, message.arg2, false);
            // HybridBinarizer turns the luminance into black and white before QRCodeReader
            // searches it; a fresh reader per frame carries nothing from one frame to the next.
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            Log.d(TAG, "no QR code in this frame");
        }
        // Every frame yields exactly one result message, which is what lets the main thread clear
        // the decoding flag after a miss.
        resultHandler.obtainMessage(text == null ? R.id.decode_failed : R.id.decode_succeeded, text).sendToTarget();
        return true;
    }

    private boolean onDecodeResult(Message message) {
        // After a success decoding stays true, so no further frame is sent while the activity
        // finishes.
        if (message.what == R.id.decode_succeeded) {
            ConnectLogger.logConnectSuccess(this);
            Intent result = new Intent();
            result.putExtra(AssistConstants.METHOD_KEY, AssistConstants.METHOD_SCAN);
            result.putExtra(AssistConstants.URL_KEY, (String) message.obj);
            setResult(RESULT_OK, result);
            finish();
        } else {
            decoding = false;
        }
        return true;
    }
}
