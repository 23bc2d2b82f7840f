/*
 * Round-trips Android key and motion events and the UserInfo and OrderInfo account objects through
 * their protobuf messages. Each object is converted, serialized to bytes and parsed back before
 * its fields are compared with the original, so the wire form is checked and not just the builder.
 * Robolectric supplies working KeyEvent and MotionEvent objects on the JVM.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.netease.next.tvgame.dualcommon.OrderInfo;
import com.netease.next.tvgame.dualcommon.UserInfo;
import com.netease.next.tvgame.proto.EventProtos;
import com.netease.next.tvgame.proto.MpayProtos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Events and account data to their protobuf messages and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConvertTest {

    @Test
    public void keyAndMotionEventsSurviveTheirProtos() throws Exception {
        KeyEvent key = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);
        EventProtos.PKeyEvent keyProto = EventProtos.PKeyEvent.parseFrom(EventToProto.toKeyProto(key).toByteArray());
        assertEquals(key.getAction(), keyProto.getAction());
        assertEquals(key.getKeyCode(), keyProto.getKeyCode());

        // A move to 123.5, 456 with downTime 1000 and eventTime 1040; the fractional x and the
        // zero delta in the checks below catch any rounding.
        MotionEvent touch = MotionEvent.obtain(1000L, 1040L, MotionEvent.ACTION_MOVE, 123.5f, 456f, 0);
        MotionEvent back = ProtoToMotionEvent.toMotionEvent(
                EventProtos.PMotionEvent.parseFrom(EventToProto.toMotionProto(touch).toByteArray()));
        assertEquals(touch.getAction(), back.getAction());
        assertEquals(touch.getDownTime(), back.getDownTime());
        assertEquals(touch.getEventTime(), back.getEventTime());
        assertEquals(touch.getPointerCount(), back.getPointerCount());
        assertEquals(touch.getX(), back.getX(), 0f);
        assertEquals(touch.getY(), back.getY(), 0f);

        // The given times 5 and 9 replace the event's own, and the expected coordinates equal x
        // times 2 (123.5 to 247) and y times 0.5 (456 to 228).
        EventProtos.PMotionEvent scaled = EventToProto.toMotionProtoScaled(touch, 5L, 9L, 3, 0, 2f, 0.5f);
        assertEquals(5L, scaled.getDownTime());
        assertEquals(9L, scaled.getEventTime());
        assertEquals(247f, scaled.getCoords(0).getX(), 0f);
        assertEquals(228f, scaled.getCoords(0).getY(), 0f);
    }

    @Test
    public void usersAndOrdersSurviveTheirProtos() throws Exception {
        // Runs once with a guest uid and once with null. Null is expected back as an empty string,
        // since a protobuf string field that is not set reads as empty.
        for (String guest : new String[] {"guest-7", null}) {
            UserInfo user = new UserInfo();
            user.uid = "alice";
            user.devId = "device-1";
            user.token = "t0k3n";
            user.type = 1;
            user.originGuestUid = guest;
            UserInfo back = ProtoToDualInfo.protoToUserInfo(
                    MpayProtos.UserInfo.parseFrom(DualInfoToProto.userInfoToProto(user).toByteArray()));
            assertEquals(user.uid, back.uid);
            assertEquals(user.devId, back.devId);
            assertEquals(user.token, back.token);
            assertEquals(user.type, back.type);
            assertEquals(guest == null ? "" : guest, back.originGuestUid);
        }

        OrderInfo order = new OrderInfo();
        order.valid = true;
        order.orderId = "order-1";
        order.orderName = "coins";
        order.orderUrl = "http://127.0.0.1/order-1";
        OrderInfo back = ProtoToDualInfo.protoToOrderInfo(
                MpayProtos.OrderInfo.parseFrom(DualInfoToProto.orderInfoToProto(order).toByteArray()));
        assertEquals(order.valid, back.valid);
        assertEquals(order.orderId, back.orderId);
        assertEquals(order.orderName, back.orderName);
        assertEquals(order.orderUrl, back.orderUrl);
        // A null UserInfo is expected to convert to null rather than throw.
        assertNull(DualInfoToProto.userInfoToProto(null));
    }
}
