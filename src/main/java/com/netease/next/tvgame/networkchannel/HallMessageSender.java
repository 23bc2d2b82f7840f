/*
 * Builds hall command messages and posts each one, wrapped in a task that handles its reply, to a
 * TaskDispatcher. setTaskDispatcher must be called before any send method, because each of them
 * posts straight to mTaskDispatcher. Each request sets needResponse to true, and answers come back
 * only through the task's callback, so the methods return at once.
 */
package com.netease.next.tvgame.networkchannel;

import android.content.Context;
import android.util.Log;

import com.netease.next.tvgame.proto.HallProtos;
import com.netease.next.tvgame.proto.NtvProtos;

public class HallMessageSender {
    static final String TAG = "TvGameNetworkChannel-" + HallMessageSender.class.getSimpleName();
    private TaskDispatcher mTaskDispatcher;

    /**
     * The context is not stored.
     */
    public HallMessageSender(Context context) {
    }

    public void setTaskDispatcher(TaskDispatcher taskDispatcher) {
        mTaskDispatcher = taskDispatcher;
    }

    /**
     * 获取当前设备上安装的游戏大厅的VersionCode
     */
    public void getVersion(HallCallbacks.VersionCallback callback) {
        // The last argument carries the message body: sendTestText passes its TestText there, and
        // this command has none, so null is passed.
        NtvProtos.NEMessage message = NetworkTask.buildRequest(HallProtos.Type.Group.CMD.getNumber(),
                HallProtos.Type.SubCmd.GET_VERSION.getNumber(), NtvProtos.SourceCode.HALL, null);
        GetVersionTask task = new GetVersionTask(this, message, true, callback);
        mTaskDispatcher.postTask(task);
    }

    /**
     * 退出游戏大厅
     */
    public void exitHall(ChannelTypes.BoolCallback callback) {
        NtvProtos.NEMessage message = NetworkTask.buildRequest(HallProtos.Type.Group.CMD.getNumber(),
                HallProtos.Type.SubCmd.EXIT_HALL.getNumber(), NtvProtos.SourceCode.HALL, null);
        ExitHallTask task = new ExitHallTask(this, message, true, callback);
        mTaskDispatcher.postTask(task);
    }

    /**
     * 测试开发用的消息发送
     * @param text 消息内容为text
     */
    public void sendTestText(String text) {
        Log.i(TAG, "test: " + text);
        // The text is wrapped in a TestText and sent in the TEST group, not the CMD group that the
        // other requests use.
        NtvProtos.TestText testText = NtvProtos.TestText.newBuilder().setText(text).build();
        NtvProtos.NEMessage message = NetworkTask.buildRequest(HallProtos.Type.Group.TEST.getNumber(),
                HallProtos.Type.SubTest.SEND_TEXT.getNumber(), NtvProtos.SourceCode.HALL, testText);
        SendTestTextTask task = new SendTestTextTask(this, message, true);
        mTaskDispatcher.postTask(task);
    }

}
