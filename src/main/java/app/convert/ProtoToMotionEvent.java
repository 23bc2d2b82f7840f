/*
 * Rebuilds Android touch events from protobuf messages that carry only pointer ids, x, y,
 * orientation, action and times. Every other field gets a fixed value: each pointer is a finger
 * with pressure and size 1.0, meta state, button state and flags are 0, and precision is 1.0.
 * toMotionEvent uses the message's own times, with device id -1 and a touchscreen source.
 * toMotionEventScaled takes the times, device and source from the caller and multiplies x and y by
 * the given factors. Both methods run checkPointerCount first.
 */
package app.convert;

import android.view.InputDevice;
import android.view.MotionEvent;

import com.netease.next.tvgame.proto.EventProtos.PMotionEvent;

public class ProtoToMotionEvent {

    public static MotionEvent toMotionEvent(PMotionEvent pevent){
        // Validating first means a count larger than either list throws IllegalArgumentException
        // here, instead of an index error partway through the loop.
        checkPointerCount(pevent);
        MotionEvent.PointerProperties properties[] = new MotionEvent.PointerProperties[pevent.getPointerCount()];
        MotionEvent.PointerCoords coords[] = new MotionEvent.PointerCoords[pevent.getPointerCount()];

        for(int i = 0; i < pevent.getPointerCount(); i++){
            MotionEvent.PointerProperties property = new MotionEvent.PointerProperties();
            property.id = pevent.getProperties(i).getId();
            // The message carries no tool type, so every pointer is reported as a finger.
            property.toolType = MotionEvent.TOOL_TYPE_FINGER;
            properties[i] = property;
            MotionEvent.PointerCoords origin = new MotionEvent.PointerCoords();
            origin.x = pevent.getCoords(i).getX();
            origin.y = pevent.getCoords(i).getY();
            origin.orientation = pevent.getCoords(i).getOrientation();
            origin.pressure = 1.0f;
            origin.size = 1.0f;
            // The message has no contact-size data, so all four axes get the same fixed value.
            origin.toolMajor = 39;
            origin.toolMinor = 39;
            origin.touchMajor = 39;
            origin.touchMinor = 39;
            coords[i] = origin;
        }

        return MotionEvent.obtain(
                pevent.getDownTime(),
                pevent.getEventTime(),
                pevent.getAction(),
                pevent.getPointerCount(),
                properties,
                coords,
                0,
                0,
                1.0f,
                1.0f,
                -1,
                0,
                InputDevice.SOURCE_TOUCHSCREEN,
                0
        );
    }

    /**
     * Accepts counts from 0 up to the smaller of the property and coordinate list sizes. For
     * example, count 3 with 3 properties but only 2 coords is rejected.
     */
    private static void checkPointerCount(PMotionEvent pevent){
        int count = pevent.getPointerCount();
        if(count < 0 || count > pevent.getPropertiesCount() || count > pevent.getCoordsCount()){
            throw new IllegalArgumentException("pointerCount out of range: " + count);
        }
    }

    public static MotionEvent toMotionEventScaled(PMotionEvent pevent, long downTime, long eventTime,int deviceId, int source, float xFactor, float yFactor){
        checkPointerCount(pevent);
        MotionEvent.PointerProperties properties[] = new MotionEvent.PointerProperties[pevent.getPointerCount()];
        MotionEvent.PointerCoords coords[] = new MotionEvent.PointerCoords[pevent.getPointerCount()];

        for(int i = 0; i < pevent.getPointerCount(); i++){
            MotionEvent.PointerProperties property = new MotionEvent.PointerProperties();
            property.id = pevent.getProperties(i).getId();
            property.toolType = MotionEvent.TOOL_TYPE_FINGER;
            properties[i] = property;
            MotionEvent.PointerCoords origin = new MotionEvent.PointerCoords();
            // Example: x=200 with xFactor=2.0 becomes 400, which undoes EventToProto's scaling at
            // 0.5.
            origin.x = pevent.getCoords(i).getX()*xFactor;
            origin.y = pevent.getCoords(i).getY()*yFactor;
            origin.orientation = pevent.getCoords(i).getOrientation();
            origin.pressure = 1.0f;
            origin.size = 1.0f;
            origin.toolMajor = 39;
            origin.toolMinor = 39;
            origin.touchMajor = 39;
            origin.touchMinor = 39;
            coords[i] = origin;
        }

        return MotionEvent.obtain(
                downTime,
                eventTime,
                pevent.getAction(),
                pevent.getPointerCount(),
                properties,
                coords,
                0,
                0,
                1.0f,
                1.0f,
                deviceId,
                0,
                source,
                0
        );
    }
}
