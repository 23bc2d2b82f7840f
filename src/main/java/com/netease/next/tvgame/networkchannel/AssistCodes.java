/*
 * Defines fixed integer command codes for the assist channel and maps each code back to a readable
 * name. The codes are grouped by tens, and each cancellable action sits at a multiple of ten with
 * its cancel at the next value (20/21 login, 30/31 guest binding, 40/41 pay, 50/51 show user,
 * 60/61 coin prepay).
 */
package com.netease.next.tvgame.networkchannel;

public class AssistCodes {

    /**
     * Holds only constants and a static lookup; the codes are plain ints, so nothing stops an
     * unknown value from reaching nameOf.
     */
    public static final class Command {

        /**
         * 获取版本
         */
        public static final int CMD_GET_VERSION = 1;
        /**
         * 退出大厅
         */
        public static final int CMD_EXIT_HALL = 2;

        /**
         * 进入游戏
         */
        public static final int CMD_ENTER_GAME = 3;

        /**
         * 设置触摸交互
         */
        public static final int CMD_SET_TOUCH_MODE = 4;

        /**
         * 获取屏幕的宽高
         */
        public static final int CMD_GET_SCREEN_WH = 5;

        /**
         * 获取init信息
         */
        public static final int CMD_INIT_API = 6;

        /**
         * 获取用户信息
         */
        public static final int CMD_GET_AUTH_USER = 7;

        /**
         * Asks whether a notification is pending; like the codes above it, its value sits in the 1
         * to 9 block of general commands.
         */
        public static final int CMD_HAS_NOTIFICATION = 8;

        /**
         * 退出游戏
         */
        public static final int CMD_EXIT_GAME = 9;

        // User

        /**
         * 登陆
         */
        public static final int CMD_LOGIN = 20;

        /**
         * 取消登陆
         */
        public static final int CMD_CANCEL_LOGIN = 21;

        // User

        public static final int CMD_BIND_GUEST = 30;

        public static final int CMD_CANCEL_BIND_GUEST = 31;


        // Pay

        public static final int CMD_PAY = 40;

        public static final int CMD_CANCEL_PAY = 41;

        // Show User

        public static final int CMD_SHOW_USER = 50;

        public static final int CMD_CANCEL_SHOW_USER = 51;

        // 预充值网易币

        public static final int CMD_PREPAY_NETEASE_COIN = 60;

        public static final int CMD_CANCEL_PREPAY_NETEASE_COIN = 61;

        // 退出登录

        public static final int CMD_LOGOUT = 90;

        // CMD to Alitv to exchange orderInfo

        public static final int CMD_EXCHANGE_ALITV_ORDER_INFO = 100;

        /**
         * The test code is placed far above every other block, so it cannot collide with any of
         * them; nameOf maps it to A_TEST.
         */
        public static final int CMD_TEST = 1000;

        /**
         * Looks the code up in a switch and returns its name prefixed with A_; for example 41
         * gives A_CANCEL_PAY. Any value not listed, such as 0 or 42, falls through every case and
         * returns the empty string instead of throwing, so callers must treat an empty result as
         * unknown.
         */
        public static final String nameOf(int command) {
            String str = "";
            switch (command) {
                case CMD_GET_VERSION:
                    str = "A_GET_VERSION";
                    break;
                case CMD_EXIT_HALL:
                    str = "A_EXIT_HALL";
                    break;
                case CMD_ENTER_GAME:
                    str = "A_ENTER_GAME";
                    break;
                case CMD_SET_TOUCH_MODE:
                    str = "A_SET_TOUCH_MODE";
                    break;
                case CMD_GET_SCREEN_WH:
                    // The name returned here is A_GET_A_SCREEN_WH, not A_GET_SCREEN_WH; it is the
                    // same text the responder logs for the screen-size request, so keep the two in
                    // step if either changes.
                    str = "A_GET_A_SCREEN_WH";
                    break;
                case CMD_INIT_API:
                    str = "A_INIT_API";
                    break;
                case CMD_GET_AUTH_USER:
                    str = "A_GET_AUTH_USER";
                    break;
                case CMD_HAS_NOTIFICATION:
                    str = "A_HAS_NOTIFICATION";
                    break;
                case CMD_EXIT_GAME:
                    str = "A_EXIT_GAME";
                    break;
                case CMD_LOGIN:
                    str = "A_LOGIN";
                    break;
                case CMD_CANCEL_LOGIN:
                    str = "A_CANCEL_LOGIN";
                    break;
                case CMD_BIND_GUEST:
                    str = "A_BIND_GUEST";
                    break;
                case CMD_CANCEL_BIND_GUEST:
                    str = "A_CANCEL_BIND_GUEST";
                    break;
                case CMD_PAY:
                    str = "A_PAY";
                    break;
                case CMD_CANCEL_PAY:
                    str = "A_CANCEL_PAY";
                    break;
                case CMD_SHOW_USER:
                    str = "A_SHOW_USER";
                    break;
                case CMD_CANCEL_SHOW_USER:
                    str = "A_CANCEL_SHOW_USER";
                    break;
                case CMD_PREPAY_NETEASE_COIN:
                    str = "A_PREPAY_NETEASE_COIN";
                    break;
                case CMD_CANCEL_PREPAY_NETEASE_COIN:
                    str = "A_CANCEL_PREPAY_NETEASE_COIN";
                    break;
                case CMD_LOGOUT:
                    str = "A_LOGOUT";
                    break;
                case CMD_EXCHANGE_ALITV_ORDER_INFO:
                    str = "A_EXCHANGE_ALITV_ORDER_INFO";
                    break;
                case CMD_TEST:
                    str = "A_TEST";
                    break;
            }
            return str;
        }

    }
}
