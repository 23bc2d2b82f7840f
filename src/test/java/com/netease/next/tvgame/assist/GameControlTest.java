/*
 * Connects the app to a local TvHall, then lets the TV enter a game or the hall service and starts
 * whichever control screen the main screen asks for. The tests touch those screens and read the
 * TV's received input events and SET_TOUCH_MODE requests to see what the phone forwarded. They
 * also check that a mode change made by the TV is not sent back to it. Each test gets a fresh TV,
 * and teardown destroys the screens before stopping it.
 */
package com.netease.next.tvgame.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.netease.next.tvgame.assist.AppHarness.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.netease.next.tvgame.proto.AssistProtos;
import com.netease.next.tvgame.proto.EventProtos;
import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tvhall.TvHall;

/** The TV drives the phone's control screens; what is done there reaches the TV. */
@RunWith(RobolectricTestRunner.class)
public class GameControlTest {
    private final AppHarness app = new AppHarness();
    private TvHall tv;
    private AssistMainActivity main;

    @Before
    public void connect() throws Exception {
        AssistSettings.getInstance().setHasShownGuide(true);
        tv = new TvHall(1, 1);
        String address = tv.start("127.0.0.1");
        main = app.mainConnectingTo(address);
        assertTrue(await(() -> tv.phone() != null));
    }

    @After
    public void tearDown() {
        app.destroyAll();
        tv.stop();
    }



    /** The TV enters a game; returns the screen the phone opens for it. */
    private Intent enterGame(String packageName) throws Exception {
        tv.request(AssistProtos.Type.Group.CMD.getNumber(), AssistProtos.Type.SubCmd.ENTER_GAME.getNumber(),
                AssistProtos.EnterGame.newBuilder().setPackageName(packageName).build());
        // getNextStartedActivity consumes the intent, so a later enterGame sees only the screen it
        // caused.
        assertTrue(await(() -> shadowOf(main).peekNextStartedActivity() != null));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void touch(Activity activity, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a single ACTION_DOWN is dispatched, with no move or up, and the tests expect that
        // alone to reach the TV.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private boolean tvHeardTouchAt(float x, float y) throws InterruptedException {
        // Matches the first pointer's exact coordinates, so the screen must forward them
        // unchanged: a touch at (40, 50) must reach the TV as (40, 50).
        return await(() -> tv.inputEvents.stream().anyMatch(e -> e.getType() == EventProtos.EventType.TypeMotionEvent
                && e.getMotionEvent().getCoords(0).getX() == x && e.getMotionEvent().getCoords(0).getY() == y));
    }

    private List<NtvProtos.NEMessage> touchModeRequests() {
        // Rebuilt on each call from everything the TV has received, so sizes taken at different
        // moments can be compared.
        List<NtvProtos.NEMessage> found = new CopyOnWriteArrayList<>();
        for (NtvProtos.NEMessage m : tv.requests) {
            if (m.getGroup() == HallProtos.Type.Group.CMD.getNumber()
                    && m.getSubtype() == HallProtos.Type.SubCmd.SET_TOUCH_MODE.getNumber()) {
                found.add(m);
            }
        }
        return found;
    }

    @Test
    public void aGameOpensItsControlScreenWhoseInputAndModeReachTheTv() throws Exception {
        Intent game = enterGame("com.netease.tjo.ntv");
        assertEquals(GameControlActivity.class.getName(), game.getComponent().getClassName());
        // The screen learns which game it controls from this extra.
        assertEquals("com.netease.tjo.ntv", game.getStringExtra(GameControlActivity.EXTRA_GAME_PACKAGE_NAME));
        GameControlActivity screen = app.start(GameControlActivity.class, game);
        View cat = screen.findViewById(R.id.control_cat_layout);
        // Hidden at start; the checks below show it appears only in touch mode.
        assertEquals(View.GONE, cat.getVisibility());

        touch(screen, 40f, 50f);
        assertTrue(tvHeardTouchAt(40f, 50f));

        // The user's first switch to touch mode shows the game's controls and is told to the TV.
        int told = touchModeRequests().size();
        ((CheckBox) screen.findViewById(R.id.change_mode_check)).performClick();
        assertEquals(View.VISIBLE, cat.getVisibility());
        // Exactly one more request must arrive, for example from told = 1 to 2, and the entry at
        // index told is the one parsed.
        assertTrue(await(() -> touchModeRequests().size() == told + 1));
        NtvProtos.SetTouchMode mode = NtvProtos.SetTouchMode.parseFrom(touchModeRequests().get(told).getMsgData());
        assertEquals(NtvProtos.TouchMode.TOUCH_SCREEN, mode.getTouchMode());

        // The TV switches the screen back to mouse mode; that is not told back to it.
        tv.request(AssistProtos.Type.Group.CMD.getNumber(), AssistProtos.Type.SubCmd.SET_TOUCH_MODE.getNumber(),
                NtvProtos.SetTouchMode.newBuilder().setTouchMode(NtvProtos.TouchMode.MOUSE).build());
        // Waiting for the layout to hide shows the TV's request was handled before the count is
        // checked again.
        assertTrue(await(() -> cat.getVisibility() == View.GONE));
        assertEquals(told + 1, touchModeRequests().size());
    }

    @Test
    public void theHallOpensTheRemoteWhoseTouchesReachTheTv() throws Exception {
        Intent hall = enterGame(AssistConstants.SERVICE_FRAMEWORK_PACKAGE);
        assertEquals(HallControlActivity.class.getName(), hall.getComponent().getClassName());
        ActivityController<HallControlActivity> controller = Robolectric.buildActivity(HallControlActivity.class, hall);
        // Set before setup, so the remote already counts as not being its task's root while it is
        // created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        app.keep(controller.setup());
        HallControlActivity remote = controller.get();

        touch(remote, 120f, 80f);
        assertTrue(tvHeardTouchAt(120f, 80f));
        // Index 0 is the first SET_TOUCH_MODE this test's fresh TV received, and it must ask for
        // mouse mode once the remote opens.
        NtvProtos.SetTouchMode mode = NtvProtos.SetTouchMode.parseFrom(touchModeRequests().get(0).getMsgData());
        assertEquals(NtvProtos.TouchMode.MOUSE, mode.getTouchMode());
    }
}
