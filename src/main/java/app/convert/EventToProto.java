/*
 * Converts Android touch and key events into protobuf messages that carry only part of their data.
 * For a touch event, each pointer's id goes into one list and its x, y and orientation into a
 * parallel list at the same index; pressure, size and tool type are dropped. toMotionProtoScaled
 * differs in two ways: it multiplies x and y by the given factors, and it takes the down and event
 * times from the caller. toKeyProto keeps only the action and the key code.
 */
package app.convert;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.netease.next.tvgame.proto.EventProtos.PKeyEvent;
import com.netease.next.tvgame.proto.EventProtos.PMotionEvent;
import com.netease.next.tvgame.proto.EventProtos.PPointerCoords;
import com.netease.next.tvgame.proto.EventProtos.PPointerProperties;

import java.util.ArrayList;
import java.util.List;

public class EventToProto {
    public static PMotionEvent toMotionProto(MotionEvent e){
        List<PPointerProperties> properties = new ArrayList<>(e.getPointerCount());
        List<PPointerCoords> coords = new ArrayList<>(e.getPointerCount());
        // Pointer index i fills both lists in the same order, so properties[i] and coords[i]
        // describe the same pointer. The id, not the index, is what stays stable across a gesture.
        for(int i = 0; i < e.getPointerCount(); i++){
            properties.add(PPointerProperties.newBuilder().setId(e.getPointerId(i)).build());

            MotionEvent.PointerCoords origin = new MotionEvent.PointerCoords();
            e.getPointerCoords(i, origin);
            coords.add(PPointerCoords.newBuilder()
                    .setX(origin.x)
                    .setY(origin.y)
                    .setOrientation(origin.orientation).build());
        }

        // This uses getAction rather than getActionMasked, so when a secondary pointer goes down
        // or up, its pointer index bits are sent along with the action.
        return PMotionEvent.newBuilder()
                .setAction(e.getAction())
                .setDownTime(e.getDownTime())
                .setEventTime(e.getEventTime())
                .setPointerCount(e.getPointerCount())
                .addAllProperties(properties)
                .addAllCoords(coords)
                .build();
    }

    public static PMotionEvent toMotionProtoScaled(MotionEvent e, long downTime, long eventTime, int deviceId, int source, float xFactor, float yFactor ){
        List<PPointerProperties> properties = new ArrayList<>(e.getPointerCount());
        List<PPointerCoords> coords = new ArrayList<>(e.getPointerCount());

        for(int i = 0; i < e.getPointerCount(); i++){
            properties.add(PPointerProperties.newBuilder().setId(e.getPointerId(i)).build());
            MotionEvent.PointerCoords origin = new MotionEvent.PointerCoords();
            e.getPointerCoords(i, origin);
            // Example: a pointer at x=400 with xFactor=0.5 is sent as x=200. Orientation is never
            // scaled.
            coords.add(PPointerCoords.newBuilder()
                    .setX(origin.x * xFactor)
                    .setY(origin.y * yFactor)
                    .setOrientation(origin.orientation).build());
        }

        return PMotionEvent.newBuilder()
                .setAction(e.getAction())
                .setDownTime(downTime)
                .setEventTime(eventTime)
                .setPointerCount(e.getPointerCount())
                .addAllProperties(properties)
                .addAllCoords(coords)
                .build();
    }
    public static PKeyEvent toKeyProto(KeyEvent e){
        return PKeyEvent.newBuilder().setAction(e.getAction()).setKeyCode(e.getKeyCode()).build();
    }
}
