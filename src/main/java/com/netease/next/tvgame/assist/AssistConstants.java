/*
 * Shared constants: the intent extra keys and values used to choose how a hall address is found,
 * handler message codes, a retry limit, a log prefix and the package names.
 */
package com.netease.next.tvgame.assist;

public final class AssistConstants
{
    public static final String PACKAGE_NAME = "com.netease.next.tvgame.assist";
    public static final String LOG_PREFIX = "TvGameAssist-";
    public static final int MAX_RETRY_COUNT = 100;
    /**
     * The extra under this key holds METHOD_SCAN or METHOD_CONNECT_IP. With METHOD_CONNECT_IP, the
     * address travels under CONNECT_IP_KEY.
     */
    public static final String METHOD_KEY = "get_ip_port_info_method";
    /**
     * Passed as a result code. Its value -1 equals Activity.RESULT_OK.
     */
    public static final int RESULT_NONE = -1;
    public static final int METHOD_SCAN = 1;
    public static final int METHOD_CONNECT_IP = 2;
    public static final String URL_KEY = "URL";
    public static final String CONNECT_IP_KEY = "connect_ip";
    public static final String SERVICE_FRAMEWORK_PACKAGE = "com.netease.next.tvgame.serviceframework";
    public static final int MSG_CONNECT_START = 1000;
    public static final int MSG_CONNECT_DONE = 1001;
    public static final int MSG_SEARCH_DONE = 1005;
    public static final int MSG_UPDATE_CHECK = 1006;
    public static final String UPDATE_VERSION_INFO_KEY = "update_version_info_key";
}
