package com.netease.next.tvgame.dualcommon;

/**
 * LogPrinter that discards every message; Logger installs it when setEnabled(false) is called.
 */
class NoOpLogPrinter implements LogPrinter {
    NoOpLogPrinter() {
    }

    @Override
    public void error(String tag, String message) {

    }

    @Override
    public void info(String tag, String message) {

    }

    @Override
    public void debug(String tag, String message) {

    }
}
