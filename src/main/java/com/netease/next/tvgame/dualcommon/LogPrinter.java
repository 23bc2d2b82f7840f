package com.netease.next.tvgame.dualcommon;

/**
 * Output target that Logger forwards error, info and debug messages to.
 */
interface LogPrinter {
      void info(String tag, String message);

      void error(String tag, String message);

      void debug(String tag, String message);
 }
