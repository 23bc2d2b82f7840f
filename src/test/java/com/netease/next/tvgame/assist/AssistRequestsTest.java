/*
 * Connects the phone app to a TvHall on the local host, has the TV enter a game so the game
 * control screen opens, and initialises the payment SDK for that game. The tests then send CMD,
 * TEST and MPAY requests from the TV and check both each direct reply and the MPAY notifications
 * the phone sends to the TV afterwards. Requests that open an SDK dialog are finished in two
 * steps: the test starts that dialog from the game screen's started intent, then either fills in
 * its form or cancels it. Teardown stops the TV first and waits for the active game session to
 * clear before the screens are destroyed.
 */
package com.netease.next.tvgame.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.netease.next.tvgame.assist.AppHarness.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.protobuf.Message;
import com.netease.mpay.MpayApi;
import com.netease.mpay.MpayDialogActivity;
import com.netease.next.tvgame.assist.view.DisplayScale;
import com.netease.next.tvgame.proto.AssistProtos;
import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.MpayProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import tvhall.TvHall;

/** The TV's info, account and payment requests, answered through the payment/sign-in SDK. */
@RunWith(RobolectricTestRunner.class)
public class AssistRequestsTest {
    private static final String GAME = "com.netease.tjo.ntv";
    /**
     * Group number shared by every payment request the tests send from the TV.
     */
    private static final int MPAY = AssistProtos.Type.Group.MPAY.getNumber();
    private final AppHarness app = new AppHarness();
    private TvHall tv;
    private GameControlActivity game;

    @Before
    public void connectAndEnterAGame() throws Exception {
        AssistSettings.getInstance().setHasShownGuide(true);
        tv = new TvHall(1, 1);
        String address = tv.start("127.0.0.1");
        AssistMainActivity main = app.mainConnectingTo(address);
        // Requests are sent only after the TV reports a connected phone.
        assertTrue(await(() -> tv.phone() != null));
        tv.request(AssistProtos.Type.Group.CMD.getNumber(), AssistProtos.Type.SubCmd.ENTER_GAME.getNumber(),
                AssistProtos.EnterGame.newBuilder().setPackageName(GAME).build());
        // Entering a game makes the main screen start an activity. Robolectric records that intent
        // but does not launch it, so the test waits for it and starts the game screen itself.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        game = app.start(GameControlActivity.class, shadowOf(main).getNextStartedActivity());
        // Every test begins with the SDK initialised for GAME with game id "g1", before any of its
        // own MPAY requests.
        request(MPAY, AssistProtos.Type.SubMPay.INIT_API.getNumber(),
                MpayProtos.InitApi.newBuilder().setPackageName(GAME).setGameId("g1").build());
    }

    @After
    public void tearDown() throws InterruptedException {
        // Puts back the unpaid answer, so no test leaves another answer in place for the next one.
        MpayApi.answerPaidForTest(false);
        // The TV goes first: the phone forgets its games when it hears the TV is gone.
        tv.stop();
        // The result is ignored, so teardown goes on even if the session never clears.
        await(() -> GameSessionManager.getInstance().getActiveSession() == null);
        app.destroyAll();
    }



    /** Sends a request from the TV; returns the phone's reply body (empty when it sends none). */
    private byte[] request(int group, int subtype, Message body) throws Exception {
        // The future is completed with the body of the phone's reply.
        CompletableFuture<byte[]> reply = tv.request(group, subtype, body);
        // Up to 40 rounds of a 25 ms real sleep with 10 ms of looper time each, roughly 1 s; a
        // request still unanswered after that is treated as one with no reply.
        for (int i = 0; i < 40 && !reply.isDone(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return reply.getNow(new byte[0]);
    }

    private byte[] mpay(AssistProtos.Type.SubMPay request) throws Exception {
        // Only for requests whose body needs nothing beyond the package name (and, for LOGIN, the
        // game id); PAY builds its own body through request.
        return request(MPAY, request.getNumber(), packageOnly(request));
    }

    private static Message packageOnly(AssistProtos.Type.SubMPay request) {
        switch (request) {
            case LOGIN: return MpayProtos.Login.newBuilder().setPackageName(GAME).setGameId("g1").build();
            case BIND_GUEST: return MpayProtos.BindGuest.newBuilder().setPackageName(GAME).build();
            case GET_AUTH_USER: return MpayProtos.GetAuthUser.newBuilder().setPackageName(GAME).build();
            case SHOW_USER: return MpayProtos.ShowUser.newBuilder().setPackageName(GAME).build();
            case HAS_NOTIFICATION: return MpayProtos.HasNotification.newBuilder().setPackageName(GAME).build();
            case PREPAY_NETEASE_COIN: return MpayProtos.PrepayNeteaseCoin.newBuilder().setPackageName(GAME).build();
            case LOGOUT: return MpayProtos.Logout.newBuilder().setPackageName(GAME).build();
            case EXIT_GAME: return MpayProtos.ExitGame.newBuilder().setPackageName(GAME).build();
            // Any other subtype, such as PAY or INIT_API, has no body here and fails at once with
            // its name.
            default: throw new IllegalArgumentException(request.name());
        }
    }

    /** The SDK's dialog that the request opened on the game screen. */
    private MpayDialogActivity dialog() throws InterruptedException {
        assertTrue(await(() -> shadowOf(game).peekNextStartedActivity() != null));
        // The dialog is built from the game screen's intent and kept by the harness, so destroyAll
        // closes it too.
        return app.start(MpayDialogActivity.class, shadowOf(game).getNextStartedActivity());
    }

    private static void confirm(MpayDialogActivity dialog, String account) {
        // The SDK's form is the first child of the content frame; its child 0 is the account field
        // and child 1 the confirm button. An empty account is used by the tests as a guest login.
        ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(account);
        form.getChildAt(1).performClick();
    }

    /** Closes the dialog; the game screen hears of it as Android tells it. */
    private void cancel(MpayDialogActivity dialog, int requestCode) {
        dialog.onBackPressed();
        // The intent names the dialog class and carries RESULT_CANCELED with no data; this is the
        // form in which the game screen gets a closed dialog's result.
        shadowOf(game).receiveResult(new Intent(game, MpayDialogActivity.class), Activity.RESULT_CANCELED, null);
    }

    /** The newest MPAY notification of that kind that the TV got. */
    private NtvProtos.NEMessage notified(HallProtos.Type.SubMPay kind, int count) throws InterruptedException {
        // count lets a caller wait for a later notification of the same kind, such as count 2 for
        // a second login, instead of getting the first one again; the kind's name labels a failed
        // wait.
        assertTrue(kind.name(), await(() -> notifications(kind).size() >= count));
        List<NtvProtos.NEMessage> found = notifications(kind);
        return found.get(found.size() - 1);
    }

    private List<NtvProtos.NEMessage> notifications(HallProtos.Type.SubMPay kind) {
        // A new list is built on every call, so a caller's earlier result stays a fixed snapshot.
        List<NtvProtos.NEMessage> found = new CopyOnWriteArrayList<>();
        // Only messages in the MPAY group with the wanted subtype are kept from everything the TV
        // received.
        for (NtvProtos.NEMessage m : tv.requests) {
            if (m.getGroup() == HallProtos.Type.Group.MPAY.getNumber() && m.getSubtype() == kind.getNumber()) {
                found.add(m);
            }
        }
        return found;
    }

    private static boolean ok(byte[] reply) throws Exception {
        return NtvProtos.NormalResult.parseFrom(reply).getResult() == NtvProtos.NormalResult.Code.OK;
    }

    @Test
    public void infoRequestsAreAnswered() throws Exception {
        int cmd = AssistProtos.Type.Group.CMD.getNumber();
        NtvProtos.VersionInfo version = NtvProtos.VersionInfo.parseFrom(
                request(cmd, AssistProtos.Type.SubCmd.GET_VERSION.getNumber(), null));
        assertEquals(1, version.getVersionCode());
        assertEquals("1.0", version.getVersionName());
        NtvProtos.ScreenSize size = NtvProtos.ScreenSize.parseFrom(
                request(cmd, AssistProtos.Type.SubCmd.GET_SCREEN_WH.getNumber(), null));
        assertEquals(DisplayScale.getScreenWidth(), size.getWidth());
        assertEquals(DisplayScale.getScreenHeight(), size.getHeight());
        NtvProtos.TestText text = NtvProtos.TestText.parseFrom(request(AssistProtos.Type.Group.TEST.getNumber(),
                AssistProtos.Type.SubTest.SEND_TEXT.getNumber(), NtvProtos.TestText.newBuilder().setText("hi").build()));
        // SEND_TEXT is checked only for a non-empty answer, not for an echo of "hi".
        assertFalse(text.getText().isEmpty());
    }

    @Test
    public void loginAccountAndLogoutAreReported() throws Exception {
        // The LOGIN reply only acknowledges the request; the login itself is reported later
        // through NOTIFY_LOGIN, once the dialog is confirmed.
        assertTrue(ok(mpay(AssistProtos.Type.SubMPay.LOGIN)));
        confirm(dialog(), "alice");
        MpayProtos.LoginStatus login = MpayProtos.LoginStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_LOGIN, 1).getMsgData());
        assertEquals(MpayProtos.ResultCode.NO_ERROR, login.getCode());
        assertEquals("alice", login.getUserInfo().getUid());

        // GET_AUTH_USER answers in its direct reply, with no dialog or notification involved.
        MpayProtos.UserInfoResult user = MpayProtos.UserInfoResult.parseFrom(mpay(AssistProtos.Type.SubMPay.GET_AUTH_USER));
        assertEquals("alice", user.getInfo().getUid());
        assertFalse(MpayProtos.HasNotificationResult.parseFrom(mpay(AssistProtos.Type.SubMPay.HAS_NOTIFICATION)).getResult());

        assertTrue(ok(mpay(AssistProtos.Type.SubMPay.SHOW_USER)));
        // SHOW_USER also opens a dialog, and closing it must be reported as USER_CANCEL.
        cancel(dialog(), 1005);
        assertEquals(MpayProtos.ResultCode.USER_CANCEL, MpayProtos.ShowUserStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_SHOW_USER, 1).getMsgData()).getCode());

        mpay(AssistProtos.Type.SubMPay.LOGOUT);
        MpayProtos.LogoutStatus logout = MpayProtos.LogoutStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_LOGOUT, 1).getMsgData());
        assertEquals("alice", logout.getUid());
        // After logout there is no signed-in user, so the same request now reports UNKNOWN_EROOR
        // instead of a user.
        assertEquals(MpayProtos.ResultCode.UNKNOWN_EROOR,
                MpayProtos.UserInfoResult.parseFrom(mpay(AssistProtos.Type.SubMPay.GET_AUTH_USER)).getCode());
    }

    @Test
    public void aCancelledLoginAndABoundGuestAreReported() throws Exception {
        mpay(AssistProtos.Type.SubMPay.LOGIN);
        cancel(dialog(), 1000);
        assertEquals(MpayProtos.ResultCode.USER_CANCEL, MpayProtos.LoginStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_LOGIN, 1).getMsgData()).getCode());

        mpay(AssistProtos.Type.SubMPay.LOGIN);
        // An empty account signs in as a guest. Its uid is read from the second NOTIFY_LOGIN
        // (count 2), because the cancelled login produced the first.
        confirm(dialog(), "");
        String guest = MpayProtos.LoginStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_LOGIN, 2).getMsgData()).getUserInfo().getUid();
        assertTrue(ok(mpay(AssistProtos.Type.SubMPay.BIND_GUEST)));
        confirm(dialog(), "bob");
        MpayProtos.BindStatus bind = MpayProtos.BindStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_BIND, 1).getMsgData());
        assertEquals(MpayProtos.ResultCode.NO_ERROR, bind.getCode());
        assertEquals("bob", bind.getUserInfo().getUid());
        // The bind must report both the new account and the guest uid it replaced.
        assertEquals(guest, bind.getUserInfo().getOriginGuestUid());
    }

    @Test
    public void aPaymentIsReportedUnpaidAndACancelledPrepayAsCancelled() throws Exception {
        mpay(AssistProtos.Type.SubMPay.LOGIN);
        confirm(dialog(), "alice");
        // Waiting for NOTIFY_LOGIN makes sure alice's login has completed before the payment is
        // sent as her.
        notified(HallProtos.Type.SubMPay.NOTIFY_LOGIN, 1);

        MpayProtos.OrderInfo order = MpayProtos.OrderInfo.newBuilder().setOrderId("order-1").setPrice("6").build();
        assertTrue(ok(request(MPAY, AssistProtos.Type.SubMPay.PAY.getNumber(),
                MpayProtos.Pay.newBuilder().setPackageName(GAME).setUid("alice").setInfo(order).build())));
        MpayProtos.PayStatus pay = MpayProtos.PayStatus.parseFrom(notified(HallProtos.Type.SubMPay.NOTIFY_PAY, 1).getMsgData());
        // The order must come back with its id, alongside the unpaid status.
        assertEquals(MpayApi.PAY_UNPAID, pay.getStatus());
        assertEquals("order-1", pay.getOrderInfo().getOrderId());

        assertTrue(ok(mpay(AssistProtos.Type.SubMPay.PREPAY_NETEASE_COIN)));
        cancel(dialog(), 1006);
        assertEquals(MpayProtos.ResultCode.USER_CANCEL, MpayProtos.PrepayStatus.parseFrom(
                notified(HallProtos.Type.SubMPay.NOTIFY_PREPAY_NETEASE_COIN, 1).getMsgData()).getCode());

        // EXIT_GAME ends the game, leaving no active session.
        mpay(AssistProtos.Type.SubMPay.EXIT_GAME);
        assertEquals(null, GameSessionManager.getInstance().getActiveSession());

        // Removing no package leaves the other sessions in place.
        AppStateInfo other = GameSessionManager.getInstance().getSession("com.netease.rz");
        // Runs off the test thread with a 5 s bound, so a removal that blocks or throws fails the
        // test instead of hanging it.
        CompletableFuture.runAsync(() -> GameSessionManager.getInstance().removeSession(null)).get(5, TimeUnit.SECONDS);
        assertSame(other, GameSessionManager.getInstance().getSession("com.netease.rz"));
    }
}
