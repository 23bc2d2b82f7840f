/*
 * Builds activities through Robolectric's full create-start-resume setup, remembers each
 * controller so a test's teardown can destroy them all, and offers a polling wait that keeps the
 * main looper moving while background threads work. mainConnectingTo chains these steps: it starts
 * the main screen, clicks its connect entry and feeds back the result the TV list would return, so
 * the app begins connecting to the given address.
 */
package com.netease.next.tvgame.assist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Starts the app's screens as Android does, and waits for what the app does in the background. */
final class AppHarness {
    /**
     * Iteration in destroyAll walks a snapshot of this list, so an add made during that walk
     * cannot throw.
     */
    private final List<ActivityController<?>> started = new CopyOnWriteArrayList<>();

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return keep(Robolectric.buildActivity(type, intent).setup()).get();
    }

    <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        started.add(controller);
        return controller;
    }

    /** Destroys the screens started, so that their listeners leave the app's singletons. */
    void destroyAll() {
        for (ActivityController<?> controller : started) {
            // Pause and stop run before destroy so each screen passes through the same callbacks
            // it gets when Android closes it.
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Waits up to 5 s, letting the main thread run meanwhile. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // There are 200 rounds of a 25 ms real sleep plus 10 ms of looper time, so the looper
        // clock moves at most 2 s; the final check returns false if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return condition.getAsBoolean();
    }

    /** The main screen, connecting to the TV at address as when the user picks it from the TV list. */
    AssistMainActivity mainConnectingTo(String address) {
        AssistMainActivity main = start(AssistMainActivity.class, null);
        main.findViewById(R.id.connect_layout).performClick();
        // getNextStartedActivity returns and consumes the intent the click started, and
        // receiveResult answers it with RESULT_OK plus the connect-by-IP method and the address.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(AssistConstants.METHOD_KEY, AssistConstants.METHOD_CONNECT_IP)
                .putExtra(AssistConstants.CONNECT_IP_KEY, address));
        return main;
    }
}
