/*
 * Starts the guide screens directly through Robolectric and tracks every controller so teardown
 * can pause, stop and destroy them. One test makes a game control screen open the first-run guide
 * on the first start after a version change, then walks the guide's pager. Another pauses the
 * choreographer to watch a guide arrow move only while its screen is resumed. The last checks the
 * help guide's close button and, when the guide is started with no intent, its page that leads to
 * the main screen.
 */
package com.netease.next.tvgame.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowUiAutomation;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The first-run guide and the help guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    private final List<ActivityController<?>> started = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Idling after setup means anything the screen posted while starting has run before the
        // test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Intent game() {
        return new Intent(RuntimeEnvironment.getApplication(), GameControlActivity.class)
                .putExtra(GameControlActivity.EXTRA_GAME_PACKAGE_NAME, "com.netease.tjo.ntv");
    }

    @Test
    public void theFirstControlScreenOfThisVersionShowsTheFirstRunGuideOnce() {
        // The guide was seen under the previous version; this start is the first of a new one.
        AssistSettings.getInstance().setHasShownGuide(true);
        // Version 0 makes this run count as a new version; onCreate runs again after the change so
        // the app's start-up sees these settings.
        AssistSettings.getInstance().setLastRunningVersion(0);
        RuntimeEnvironment.getApplication().onCreate();

        Intent guide = shadowOf(start(GameControlActivity.class, game())).getNextStartedActivity();
        assertEquals(FirstAssistGuideActivity.class.getName(), guide.getComponent().getClassName());
        // A second control screen in the same version must not start the guide again.
        assertNull(shadowOf(start(GameControlActivity.class, game())).getNextStartedActivity());

        FirstAssistGuideActivity first = start(FirstAssistGuideActivity.class, guide);
        ViewPager pager = first.findViewById(R.id.aag_pager);
        View indicator = first.findViewById(R.id.aag_indicator);
        assertEquals(0, pager.getCurrentItem());
        // Two nexts move from page 0 to page 2 and one prior moves back to 1; skip then jumps to
        // page 4, where the indicator is hidden.
        first.onGuideShowNext(null);
        first.onGuideShowNext(null);
        assertEquals(2, pager.getCurrentItem());
        first.onGuideShowPrior(null);
        assertEquals(1, pager.getCurrentItem());
        first.onSkip(null);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, indicator.getVisibility());
        // Pending work is run so the last page's view exists before its button is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.pg_5_to_use).performClick();
        assertTrue(first.isFinishing());
    }

    /** Moves the clock on in 100 ms steps, a frame each. */
    private static void play(int millis) {
        // play(1500) advances the looper 15 times and play(100) once; a value that is not a
        // multiple of 100 rounds up, so 150 gives two steps.
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theGuidePagesAnimateOnlyWhileShown() {
        // Frames come only as the clock is moved on, so a running animation shows part way.
        ShadowUiAutomation.setAnimationScaleCompat(1f);
        ShadowChoreographer.setPaused(true);
        ActivityController<FirstAssistGuideActivity> guide = Robolectric.buildActivity(FirstAssistGuideActivity.class).setup();
        started.add(guide);
        // One 100 ms step lets the first frame lay the arrow out, so its starting X is read after
        // layout.
        play(100);
        View arrow = guide.get().findViewById(R.id.pager_guide_arrow);
        float start = arrow.getX();
        play(1500);
        float moved = arrow.getX();
        // A delta of 0 makes any change in X count as movement.
        assertNotEquals(start, moved, 0);

        guide.pause();
        play(1500);
        // While the screen is paused, 1500 ms must leave X exactly where it was, so the animation
        // must stop on pause and start again on resume.
        assertEquals(moved, arrow.getX(), 0);
        guide.resume();
        play(1000);
        assertNotEquals(moved, arrow.getX(), 0);
    }

    @Test
    public void theHelpGuideClosesAndItsToUseOpensTheMainScreen() {
        AssistGuideActivity help = start(AssistGuideActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AssistGuideActivity.class).putExtra(AssistGuideActivity.CANCELABLE_KEY, true));
        // With the cancelable extra set, the help guide has 2 pages.
        assertEquals(2, ((ViewPager) help.findViewById(R.id.aag_pager)).getAdapter().getCount());
        help.findViewById(R.id.aag_close).performClick();
        assertTrue(help.isFinishing());

        AssistGuideActivity guide = start(AssistGuideActivity.class, null);
        ViewPager pager = guide.findViewById(R.id.aag_pager);
        pager.setCurrentItem(1);
        // Idling after the page change builds the second page's views before its button is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        View toUse = pager.findViewById(R.id.pg2_to_use);
        assertEquals(View.VISIBLE, toUse.getVisibility());
        toUse.performClick();
        assertEquals(AssistMainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
