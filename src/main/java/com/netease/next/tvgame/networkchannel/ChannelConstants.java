/*
 * Holds the prefix that starts every log tag in this package.
 */
package com.netease.next.tvgame.networkchannel;

public final class ChannelConstants {

    public final static String LOG_PREFIX = "TvGameNetworkChannel-";
}
