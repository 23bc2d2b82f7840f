package com.netease.next.tvgame.assist;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class DumpsysRunnable implements Runnable {
    final AssistMainActivity activity;

    DumpsysRunnable(AssistMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Process process = Runtime.getRuntime().exec("sh");
            DataOutputStream out = new DataOutputStream(process.getOutputStream());
            DataInputStream in = new DataInputStream(process.getInputStream());
            out.writeBytes("id\n");
            out.flush();
            out.writeBytes("dumpsys activity top\n");
            out.flush();
            out.writeBytes("exit\n");
            out.flush();
            // Output is read while the shell runs, so a full pipe never blocks it. It is collected
            // 1 KB at a time until read returns -1, then logged as UTF-8.
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int count = in.read(buffer);
                if (count == -1)
                    break;
                output.write(buffer, 0, count);
            }
            process.waitFor();
            String str = output.toString("UTF-8");
            Log.d(AssistMainActivity.LOG_TAG, str);
        } catch (IOException | InterruptedException e) {
        }
    }
}
