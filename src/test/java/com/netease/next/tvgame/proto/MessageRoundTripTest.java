/*
 * Checks that the app's protobuf messages keep their fields through a byte round trip, and that
 * bytes cut short are rejected. The request test wraps a HallProtos body in an NtvProtos envelope
 * with NetworkTask.buildRequest and reads it back with NetworkTask.parseFrom. The pack test puts a
 * serialized EventProtos event, built from a MotionEvent by EventToProto, inside a pack's repeated
 * bytes field. The last test truncates each kind of message. Robolectric runs the class so that
 * MotionEvent.obtain has a working Android implementation.
 */
package com.netease.next.tvgame.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.MotionEvent;

import com.google.protobuf.InvalidProtocolBufferException;

import com.netease.next.tvgame.networkchannel.NetworkTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.convert.EventToProto;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageRoundTripTest {

    @Test
    public void requestWithHallBodySurvivesBytes() throws Exception {
        HallProtos.VersionMatch body = HallProtos.VersionMatch.newBuilder()
                .setCurVersion(NtvProtos.VersionInfo.newBuilder().setVersionCode(3).setVersionName("1.3"))
                .setLatestVersion(NtvProtos.VersionInfo.newBuilder().setVersionCode(5))
                .build();
        NtvProtos.NEMessage sent = NetworkTask.buildRequest(HallProtos.Type.Group.CONNECT.getNumber(),
                HallProtos.Type.SubConnect.VERSION_MATCH.getNumber(), NtvProtos.SourceCode.ASSIST, body);

        // The message id compared below is whatever buildRequest assigned; the test only needs it
        // to survive serialization, not to have a set value.
        NtvProtos.NEMessage got = NetworkTask.parseFrom(sent.toByteArray());

        assertEquals(sent.getMsgId(), got.getMsgId());
        assertEquals(HallProtos.Type.Group.CONNECT.getNumber(), got.getGroup());
        assertEquals(HallProtos.Type.SubConnect.VERSION_MATCH.getNumber(), got.getSubtype());
        assertEquals(NtvProtos.SourceCode.ASSIST, got.getSource());
        assertFalse(got.getIsRespond());
        // msg_data holds the body's own bytes, so parsing them as VersionMatch must give an equal
        // message, including a latest version that carries only its code.
        assertEquals(body, HallProtos.VersionMatch.parseFrom(got.getMsgData().toByteArray()));
    }

    @Test
    public void packWithMotionEventSurvivesBytes() throws Exception {
        // The arguments are downTime 100, eventTime 120, ACTION_MOVE, x 12.5, y 40 and metaState
        // 0, which gives a one-pointer event whose position comes back as coords(0).
        MotionEvent touch = MotionEvent.obtain(100L, 120L, MotionEvent.ACTION_MOVE, 12.5f, 40f, 0);
        EventProtos.NEMessage event = EventProtos.NEMessage.newBuilder()
                .setType(EventProtos.EventType.TypeMotionEvent)
                .setMotionEvent(EventToProto.toMotionProto(touch))
                .build();
        // The pack stores each event as opaque bytes, so the inner message has to be parsed a
        // second time after the pack itself.
        EventProtos.NEMessagePack pack = EventProtos.NEMessagePack.newBuilder()
                .addMessages(event.toByteString()).build();

        EventProtos.NEMessagePack got = EventProtos.NEMessagePack.parseFrom(pack.toByteArray());

        assertEquals(1, got.getMessagesCount());
        EventProtos.NEMessage gotEvent = EventProtos.NEMessage.parseFrom(got.getMessages(0));
        assertEquals(EventProtos.EventType.TypeMotionEvent, gotEvent.getType());
        assertEquals(MotionEvent.ACTION_MOVE, gotEvent.getMotionEvent().getAction());
        // A delta of 0 demands exact equality; 12.5 and 40 are exact in float, so no rounding can
        // intervene.
        assertEquals(12.5f, gotEvent.getMotionEvent().getCoords(0).getX(), 0f);
        assertEquals(40f, gotEvent.getMotionEvent().getCoords(0).getY(), 0f);
    }

    @Test
    public void truncatedMessagesAreParseErrors() {
        byte[] bytes = NetworkTask.buildRequest(1, 2, NtvProtos.SourceCode.HALL,
                NtvProtos.TestText.newBuilder().setText("hello").build()).toByteArray();
        // NetworkTask.parseFrom reports the cut envelope as null instead of throwing, unlike the
        // generated parseFrom calls below.
        assertNull(NetworkTask.parseFrom(java.util.Arrays.copyOf(bytes, 4)));

        byte[] pack = EventProtos.NEMessagePack.newBuilder()
                .addMessages(com.google.protobuf.ByteString.copyFromUtf8("key event")).build().toByteArray();
        assertThrows(InvalidProtocolBufferException.class,
                () -> EventProtos.NEMessagePack.parseFrom(java.util.Arrays.copyOf(pack, 4)));
        // Whether the tag takes one or two bytes, three bytes end inside the field of the
        // two-character identifier, so parsing runs out of input.
        byte[] device = MulticastProtos.Device.newBuilder().setIdentifier("TV").build().toByteArray();
        assertThrows(InvalidProtocolBufferException.class,
                () -> MulticastProtos.Device.parseFrom(java.util.Arrays.copyOf(device, 3)));
    }
}
