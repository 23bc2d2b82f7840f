package com.netease.next.tvgame.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.netease.next.tvgame.assist.AppHarness.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.next.tvgame.dualcommon.DeviceInfo;
import com.netease.next.tvgame.networkchannel.MulticastDeviceManager;
import com.netease.next.tvgame.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tvhall.TvHall;

/** TVs announce themselves on the multicast group (on the loopback interface here). */
@RunWith(RobolectricTestRunner.class)
public class TvDiscoveryTest {
    /**
     * Records the activities each test starts, so tearDown can destroy them.
     */
    private final AppHarness app = new AppHarness();
    /**
     * Null unless a TV is running.
     */
    private TvHall tv;

    @After
    public void tearDown() {
        app.destroyAll();
        if (tv != null) {
            tv.stop();
        }
    }



    @Test
    public void theTvAnnouncesItselfAnswersPhonesAndSaysGoodbye() throws Exception {
        app.start(AssistMainActivity.class, null);
        // Copy-on-write because the listener adds from network callbacks while the test thread
        // reads and clears.
        List<String> heard = new CopyOnWriteArrayList<>();
        MulticastDeviceManager phone = MulticastDeviceManager.getInstance();
        phone.setListener(new MulticastDeviceManager.DeviceListener() {
            public void onDeviceOnline(DeviceInfo info) {
                heard.add("online " + info.getAddress());
            }

            public void onDeviceOffline(DeviceInfo info) {
                heard.add("offline " + info.getAddress());
            }
        });
        tv = new TvHall(1, 1);
        // start returns the TV's address; the assertions below rely on the listener reporting the
        // same string.
        String address = tv.start("127.0.0.1");
        String online = "online " + address;

        assertTrue(await(() -> heard.contains(online)));
        // Cleared so the next assertion passes only on a new announcement.
        heard.clear();
        // Moves the main looper's clock 10 s ahead, so work timed on it fires without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue("again every 10 s", await(() -> heard.contains(online)));
        heard.clear();
        // The phone announces itself; the TV must answer with its own announcement.
        phone.sendOnline();
        assertTrue("answers a phone", await(() -> heard.contains(online)));
        // A stopped TV must announce that it is going.
        tv.stop();
        tv = null;
        assertTrue(await(() -> heard.contains("offline " + address)));
    }

    @Test
    public void theListShowsTheTvsFoundDropsOneThatLeftAndATapConnects() throws Exception {
        tv = new TvHall(1, 1);
        String address = tv.start("127.0.0.1");
        AssistMainActivity main = app.start(AssistMainActivity.class, null);
        // The connect button starts the scanner for a result; its intent is kept so the list's
        // answer can be delivered later as that result.
        main.findViewById(R.id.connect_layout).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent forList = new Intent(main, TVDeviceListActivity.class);
        // Built with Robolectric directly, so it is handed to app.keep, which lets tearDown
        // destroy it too.
        ActivityController<TVDeviceListActivity> controller = Robolectric.buildActivity(TVDeviceListActivity.class, forList).setup();
        app.keep(controller);
        TVDeviceListActivity list = controller.get();
        ListView rows = list.findViewById(R.id.device_listview);

        DeviceManager devices = DeviceManager.getInstance();
        assertTrue(await(() -> devices.scanningDeviceList.size() == 1));
        // The device list has the TV, but the adapter is only checked after 1.5 s of main-looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(await(() -> rows.getAdapter().getCount() == 1));
        // getView builds the row for position 0, so the name it shows can be read.
        TextView name = rows.getAdapter().getView(0, null, rows).findViewById(R.id.device_name);
        assertEquals(((DeviceInfo) devices.getDeviceList().get(0)).getName(), name.getText().toString());

        // A tap answers the caller with the TV's address, and the main screen connects to it.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent answer = shadowOf(list).getResultIntent();
        assertEquals(AssistConstants.METHOD_CONNECT_IP, answer.getIntExtra(AssistConstants.METHOD_KEY, 0));
        assertEquals(address, answer.getStringExtra(AssistConstants.CONNECT_IP_KEY));
        // Delivers the list's result code and intent to the main screen, as the answer to the scan
        // request.
        shadowOf(main).receiveResult(scan, shadowOf(list).getResultCode(), answer);
        // Passes only once the latest toast has exactly this text.
        assertTrue(await(() -> "助手连接成功".equals(ShadowToast.getTextOfLatestToast())));

        // The next scan: the TV answers, then says it is going; the list ends up without it.
        controller.pause().resume();
        assertTrue(await(() -> devices.scanningDeviceList.size() == 1));
        tv.stop();
        tv = null;
        // The TV's leaving first empties the scan list; another 1.5 s of looper time then lets the
        // adapter drop the row.
        assertTrue(await(() -> devices.scanningDeviceList.isEmpty()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(await(() -> rows.getAdapter().getCount() == 0));
    }

    @Test
    public void theListsScanButtonOpensTheScannerForTheSameCaller() {
        TVDeviceListActivity list = app.start(TVDeviceListActivity.class, null);
        // The button with id zxing_back_btn opens CaptureActivity. FLAG_ACTIVITY_FORWARD_RESULT
        // sends its result to whoever started the list, and the list finishes.
        list.findViewById(R.id.zxing_back_btn).performClick();
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue((scan.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(list.isFinishing());
    }
}
