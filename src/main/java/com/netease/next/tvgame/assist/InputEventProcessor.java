/*
 * Turns local key and touch input into event protobuf messages and sends them over the data
 * channel. Key events are forwarded as they are. Motion events are sent raw in HANDER mode. In
 * mouse mode, motion events are also sent raw, while a cursor position and a drag offset are
 * tracked alongside. setInputMode stores the mode and can tell the hall to switch its touch mode.
 * Several private helpers time and log the motion stream.
 */
package com.netease.next.tvgame.assist;

import android.graphics.PointF;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.convert.EventToProto;
import com.netease.next.tvgame.dualcommon.FileLogger;
import com.netease.next.tvgame.networkchannel.NetworkTask;
import com.netease.next.tvgame.proto.EventProtos;
import com.netease.next.tvgame.proto.EventProtos.EventType;
import com.netease.next.tvgame.proto.EventProtos.PKeyEvent;
import com.netease.next.tvgame.proto.EventProtos.PMotionEvent;
import com.netease.next.tvgame.proto.HallProtos.Type;
import com.netease.next.tvgame.proto.NtvProtos;
import com.netease.next.tvgame.proto.NtvProtos.DeviceType;
import com.netease.next.tvgame.proto.NtvProtos.SetTouchMode;
import com.netease.next.tvgame.proto.NtvProtos.SourceCode;
import com.netease.next.tvgame.proto.NtvProtos.TouchMode;
import com.netease.next.tvgame.assist.view.DisplayScale;

/**
 * Singleton that shares the DataControlManager instance for all sends.
 */
public class InputEventProcessor {
    private static final String LOG_TAG = "InputEventProcessor";
    private static InputEventProcessor instance = null;

    private DataControlManager dataControlManager;

    private InputEventProcessor() {
        dataControlManager = DataControlManager.getInstance();
    }

    public static synchronized InputEventProcessor getInstance() {
        if( instance == null ) {
            instance = new InputEventProcessor();
        }
        return instance;
    }

    /**
     * modeCode maps MOUSE to 0 and anything else, including HANDER, to 1.
     */
    public enum InputMode {
        MOUSE,
        HANDER;

        public static int modeCode(InputMode m) {
            return (m == MOUSE) ? 0 : 1;
        }
    }
    /**
     * -100 marks an unset position. multiTouchCenter.x is compared against it before a two-finger
     * move is computed.
     */
    private PointF cursorPos = new PointF(-100, -100);
    private PointF lastTouchPos = new PointF(-100, -100);
    private PointF dragOffset = new PointF(-100, -100);
    private PointF multiTouchCenter = new PointF(-100, -100);
    private boolean pointerUpSeen = false;

    /**
     * Stays null until setInputMode is called. A null mode takes the mouse branch in
     * onMotionEvent.
     */
    private InputMode inputMode;

    /**
     * Always records the mode. Only when sendMsg is true does it send a SET_TOUCH_MODE command:
     * MOUSE becomes TouchMode.MOUSE and HANDER becomes TOUCH_SCREEN. The command is not broadcast
     * and is dropped if there is no connection.
     */
    public void setInputMode(InputMode inputMode, boolean sendMsg) {
        this.inputMode = inputMode;

        if(sendMsg) {
            TouchMode touchMode;
            if (inputMode == InputMode.MOUSE) {
                touchMode = TouchMode.MOUSE;
            } else {
                touchMode = TouchMode.TOUCH_SCREEN;
            }

            SetTouchMode requestObj = SetTouchMode.newBuilder()
                    .setTouchMode(touchMode)
                    .build();

            NtvProtos.NEMessage req = NetworkTask.buildRequest(Type.Group.CMD_VALUE, Type.SubCmd.SET_TOUCH_MODE_VALUE, SourceCode.HALL, requestObj);

            dataControlManager.sendMessage(req, false);
        }
    }

    private long lastMotionTime = -1;
    /**
     * Logs the gap between successive motion events. A down resets the baseline to its down time.
     * For example, a down at 1000 ms followed by a move at 1016 ms logs 16.
     */
    private void logMotionDelta(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastMotionTime = event.getDownTime();
            Log.e(LOG_TAG, "MotionDelta: Down");
        } else {
            long thisTime = event.getEventTime();
            long dTime = thisTime - lastMotionTime;
            Log.e(LOG_TAG, "MotionDelta:" + dTime);
            lastMotionTime = thisTime;
        }
    }

    private long lastIntervalTime = -1;
    private void logIntervalDelta(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastIntervalTime = event.getDownTime();
            Log.d(LOG_TAG, "Interval MotionDelta: Down");
        } else {
            long thisTime = event.getEventTime();
            long dTime = thisTime - lastIntervalTime;
            Log.d(LOG_TAG, "Interval MotionDelta:" + dTime);
            lastIntervalTime = thisTime;
        }
    }

    private long lastEventTime = -1;
    private StringBuffer logBuffer = new StringBuffer();

    /**
     * Writes motion events to the file log, timed with uptime rather than event time. Adding delta
     * makes lastEventTime equal currentTime, so each delta measures from the previous logged
     * event.
     */
    private void logTouchEvent(EventProtos.NEMessage msg) {
        if (msg.getType() == EventType.TypeMotionEvent) {
            if (msg.getMotionEvent().getAction() == MotionEvent.ACTION_DOWN) {
                FileLogger.log(LOG_TAG, msg.toString());
                lastEventTime = SystemClock.uptimeMillis();
            } else {
                long currentTime = SystemClock.uptimeMillis();
                long delta = currentTime - lastEventTime;
                FileLogger.log(LOG_TAG, "delta:" + delta + ", " + msg.toString());
                lastEventTime += delta;
            }
        }
    }

    private int frameCounter = 0;
    /**
     * Wraps the message in an EventMessageRequest. The bytes are produced later by encode.
     */
    private void sendMessage(EventProtos.NEMessage msg) {
        EventMessageRequest request = new EventMessageRequest(this, msg);
        dataControlManager.sendRequest(request);
    }

    /**
     * Key events are always tagged TouchMode.MOUSE, whatever the current input mode.
     */
    public void onKeyEvent(KeyEvent event) {
        PKeyEvent keyEvent = EventToProto.toKeyProto(event);
        EventProtos.NEMessage msg = EventProtos.NEMessage.newBuilder().
                setType(EventType.TypeKeyEvent).
                setDevice(DeviceType.ANDROID).
                setTouchMode(TouchMode.MOUSE).
                setKeyEvent(keyEvent).
                build();

        sendMessage(msg);
    }

    public void onMotionEvent(MotionEvent event) {
        // Move events are only forwarded when the frame counter wraps; all other actions always pass.
        ++frameCounter;
        // With modulus 1 the counter is 0 after every event, so threshold is true for every move
        // as well.
        frameCounter = frameCounter % 1;
        boolean threshold = false;
        if (frameCounter == 0) {
            threshold = true;
        }
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            threshold = true;
        }

        if (!threshold) {
            return;
        }

        // HANDER mode forwards the event unchanged as a touch-screen message.
        if (inputMode == InputMode.HANDER) {
            PMotionEvent motionEvent = EventToProto.toMotionProto(event);
            EventProtos.NEMessage msg = EventProtos.NEMessage.newBuilder().
                    setType(EventType.TypeMotionEvent).
                    setDevice(DeviceType.ANDROID).
                    setTouchMode(TouchMode.TOUCH_SCREEN).
                    setMotionEvent(motionEvent).
                    build();
            sendMessage(msg);
            Log.d(LOG_TAG, "Hander: " + event.toString());

            // The event is recycled here and in the mouse branch, so callers must not use it after
            // this call returns.
            event.recycle();
        } else {
            // Mouse.

            if (event.getPointerCount() == 1) {
                // On a down, the last position is set to the current one, so the shift below is
                // zero and the cursor does not jump.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchPos.x = event.getX();
                    lastTouchPos.y = event.getY();

                    pointerUpSeen = false;
                }

                // Relative movement since the previous event. For example, last (100,200) and now
                // (130,190) move the cursor by (+30,-10).
                float xshift = event.getX() - lastTouchPos.x;
                float yshift = event.getY() - lastTouchPos.y;

                cursorPos.x += xshift;
                cursorPos.y += yshift;

                // Clamps the cursor to 0..width and 0..height. For example, x of 1950 on a
                // 1920-wide screen becomes 1920, and -5 becomes 0.
                if (cursorPos.x > DisplayScale.getScreenWidth()) {
                    cursorPos.x = DisplayScale.getScreenWidth();
                } else if (cursorPos.x < 0) {
                    cursorPos.x = 0;
                }
                if (cursorPos.y > DisplayScale.getScreenHeight()) {
                    cursorPos.y = DisplayScale.getScreenHeight();
                } else if (cursorPos.y < 0) {
                    cursorPos.y = 0;
                }

                PMotionEvent motionEvent = EventToProto.toMotionProto(event);
                EventProtos.NEMessage msg = EventProtos.NEMessage.newBuilder().
                        setType(EventType.TypeMotionEvent).
                        setDevice(DeviceType.ANDROID).
                        setTouchMode(TouchMode.MOUSE).
                        setMotionEvent(motionEvent).
                        build();
                sendMessage(msg);

                // Stores the position as the baseline for the next shift.
                lastTouchPos.x = event.getX();
                lastTouchPos.y = event.getY();
            } else {
                Log.d(LOG_TAG, event.toString());
                // A second finger lifting marks the gesture, so the final ACTION_UP will not
                // overwrite dragOffset.
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    pointerUpSeen = true;
                }

                // getX() reads pointer index 0, so the recorded center is the first finger's
                // position, not the midpoint.
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                    multiTouchCenter.x = (event.getX());
                    multiTouchCenter.y = (event.getY());
                }

                float newX = 0, newY = 0;
                // Only a move after a recorded pointer down gives an offset: the midpoint of
                // pointers 0 and 1 minus that center. Otherwise the value starts at 0.
                if (multiTouchCenter.x != -100 && event.getAction() == MotionEvent.ACTION_MOVE) {
                    newX = (event.getX(0) + event.getX(1)) * 0.5f - multiTouchCenter.x;
                    newY = (event.getY(0) + event.getY(1)) * 0.5f - multiTouchCenter.y;
                }


                // The offset is clamped only at the upper bound. There is no lower clamp at 0,
                // unlike the single-pointer cursor.
                newX += (dragOffset.x);
                newY += (dragOffset.y);


                if (newX > DisplayScale.getScreenWidth()) {
                    newX = DisplayScale.getScreenWidth();
                }
                if (newY > DisplayScale.getScreenHeight()) {
                    newY = DisplayScale.getScreenHeight();
                }

                // As in the single-pointer case, the message carries the raw event, not newX, newY
                // or the cursor.
                PMotionEvent motionEvent = EventToProto.toMotionProto(event);
                EventProtos.NEMessage msg = EventProtos.NEMessage.newBuilder().
                        setType(EventType.TypeMotionEvent).
                        setDevice(DeviceType.ANDROID).
                        setTouchMode(TouchMode.MOUSE).
                        setMotionEvent(motionEvent).
                        build();
                sendMessage(msg);
            }

            // At the end of a one-finger gesture with no pointer-up, the cursor is saved as the
            // drag offset. For example, a cursor at (400,300) gives a dragOffset of (400,300).
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!pointerUpSeen) {
                    dragOffset.x = cursorPos.x;
                    dragOffset.y = cursorPos.y;
                }
            }
            event.recycle();
        }
    }
}
