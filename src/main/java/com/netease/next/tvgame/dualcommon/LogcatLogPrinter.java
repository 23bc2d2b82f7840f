package com.netease.next.tvgame.dualcommon;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * LogPrinter that writes to logcat and skips null messages. Only debug also appends a timestamped
 * copy to the shared file through Logger.appendToFile.
 */
class LogcatLogPrinter implements LogPrinter {
     LogcatLogPrinter() {
     }

     @Override
     public void error(String tag, String message) {
         if (message != null) {
             Log.e(tag, message);
         }

     }

     @Override
     public void debug(String tag, String log) {
         if (log != null) {
             Log.d(tag, log);

             // A new SimpleDateFormat is created on each call; the file line is time, tag and
             // message separated by spaces and ended with CRLF.
             SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
             String time = dateFormat.format(new Date(System.currentTimeMillis()));
             StringBuilder logBuilder = new StringBuilder();
             logBuilder.append(time).append(" ").append(tag).append(" ").append(log).append("\r\n");
             String logMsg = logBuilder.toString();

             // appendToFile opens and closes the file for each debug line, so file output is
             // unbuffered here.
             Logger.appendToFile(logMsg);
         }


     }

     @Override
     public void info(String tag, String log) {
         if (log != null) {
             Log.i(tag, log);
         }
     }

 }
