/*
 * Walks the app's screens from the splash activity onward inside a single Robolectric test. The
 * @BeforeClass method brings up ControllerBackend once and points ControllerApi.initUrl at it. run
 * starts a TvHall, makes the active network a connected Wi-Fi one, then follows each
 * started-activity intent. show prints a screen's visible texts and renders it to a PNG, and
 * NATIVE graphics mode is what lets View.draw produce real pixels.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.next.tvgame.assist.AssistSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.update.ControllerApi;
import backend.ControllerBackend;
import tvhall.TvHall;

/**
 * Starts the app the way Android does, with Robolectric as its host: the stand-ins it needs
 * first (controller backend, TV hall), then GameAssistApplication and the launcher activity on
 * a phone held in landscape (robolectric.properties), following each screen that comes up. Each
 * screen is printed and written to target/screens/NAME.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static ControllerBackend backend;

    @BeforeClass
    public static void startStandIns() throws Exception {
        backend = new ControllerBackend();
        ControllerApi.initUrl = backend.initUrl();
        System.out.println("controller backend stand-in: " + backend.baseUrl());
    }

    @Test
    public void run() throws Exception {
        // The hall lives for this run only; the printed URL has the same format the scanner test
        // encodes.
        String tv = new TvHall(1, 1).start("127.0.0.1");
        System.out.println("TV hall stand-in: " + tv + " (its QR code reads http://127.0.0.1/connect?a=" + tv + ")");

        // A phone on the TV's Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registers a connected Wi-Fi network (TYPE_WIFI, subtype 0, available) as the active one
        // before any activity is created.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // setup() takes the activity through create, start, resume and visible, so the splash
        // screen is laid out before show measures it.
        Activity screen = Robolectric.buildActivity(AssistSplashActivity.class).setup().get();
        // At most 5 screens are followed; the loop also stops when a screen starts nothing within
        // its wait.
        for (int shown = 0; shown < 5 && screen != null; shown++) {
            show(screen);
            Intent next = null;
            // Up to 100 rounds of 50 ms sleep plus 100 ms of looper time give a screen about 5 s
            // of real time and 10 s of looper time to start the next one. getNextStartedActivity
            // consumes the intent, so each intent is seen once.
            for (int i = 0; i < 100 && (next = shadowOf(screen).getNextStartedActivity()) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // The next screen is built from the intent's component class, with the intent itself
            // so its extras reach the new activity; a class that is not an Activity makes
            // asSubclass throw ClassCastException.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen: " + activity.getClass().getSimpleName() + texts);
        // The decor view has its laid-out size after setup; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // If the directory cannot be made, the FileOutputStream below fails with
        // FileNotFoundException.
        dir.mkdirs();
        // The file is named after the activity's simple class name, so a rerun overwrites the
        // earlier picture of the same screen.
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        // Children are visited depth first in child order, so texts are printed in the layout's
        // child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
