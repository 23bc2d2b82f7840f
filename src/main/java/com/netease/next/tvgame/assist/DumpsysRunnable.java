package com.netease.next.tvgame.assist;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class DumpsysRunnable implements Runnable {
    final AssistMainActivity activity;

    DumpsysRunnable(AssistMainActivity paramAssistMainActivity) {
        this.activity = paramAssistMainActivity;
    }

    @Override
    public void run() {
        try {
            Process localProcess = Runtime.getRuntime().exec("sh");
            DataOutputStream localDataOutputStream = new DataOutputStream(localProcess.getOutputStream());
            DataInputStream localDataInputStream = new DataInputStream(localProcess.getInputStream());
            localDataOutputStream.writeBytes("id\n");
            localDataOutputStream.flush();
            localDataOutputStream.writeBytes("dumpsys activity top\n");
            localDataOutputStream.flush();
            localDataOutputStream.writeBytes("exit\n");
            localDataOutputStream.flush();
            // Output is read while the shell runs, so a full pipe never blocks it. It is collected
            // 1 KB at a time until read returns -1, then logged as UTF-8.
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            byte[] arrayOfByte = new byte[1024];
            while (true) {
                int i = localDataInputStream.read(arrayOfByte);
                if (i == -1)
                    break;
                localByteArrayOutputStream.write(arrayOfByte, 0, i);
            }
            localProcess.waitFor();
            String str = localByteArrayOutputStream.toString("UTF-8");
            Log.d(AssistMainActivity.LOG_TAG, str);
        } catch (IOException | InterruptedException localIOException) {
        }
    }
}
