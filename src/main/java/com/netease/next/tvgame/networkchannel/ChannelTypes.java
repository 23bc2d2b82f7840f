/*
 * Groups the channel's shared callback interfaces and its integer message codes. Every code sets
 * bit 31 through RESPONSE_FLAG (0x80000000). The G_ login codes, written as 0xC000000n, also carry
 * bit 30, the ERROR_FLAG. isResponse and isError only test those bits, so isResponse is true for
 * every listed code and isError is true for the six G_ codes. getCodeName turns a code into a
 * readable name for logs.
 */
package com.netease.next.tvgame.networkchannel;

public class ChannelTypes {
	//包装所有的Message code
    public static interface BoolCallback {
        public void onResult(boolean result);
    }
    public static interface IntConverter {
        int convert(int in);
    }
    public static final class MessageCodes {
        /**
         * Bit 31; as an int this equals Integer.MIN_VALUE, so every code built from it is
         * negative.
         */
        public static final int RESPONSE_FLAG = 0x80000000;
        public static final int ERROR_FLAG = 0x40000000;
    	/**
    	 * Hall codes are RESPONSE_FLAG plus a small number; for example GET_VERSION is 0x80000000
    	 * | 0x01 = 0x80000001.
    	 */
    	public static final int GET_VERSION = RESPONSE_FLAG | 0x01;
    	public static final int EXIT_HALL = RESPONSE_FLAG | 0x02;
    	public static final int SET_TOUCH_MODE = RESPONSE_FLAG | 0x03;
        public static final int GET_EVENT_INFO = RESPONSE_FLAG | 0x14;
        public static final int EVENT_PREPARED = RESPONSE_FLAG | 0x15;
    	//通用网络层协议
    	public static final int VERSION_MATCH = RESPONSE_FLAG | 0x1E;
    	public static final int KEY_EXCHANGE = RESPONSE_FLAG | 0x1F;
    	public static final int SERVER_HOLD_ON = RESPONSE_FLAG | 0x20;
    	public static final int HEART_BEAT = RESPONSE_FLAG | 0x03E7;
    	public static final int TEST = RESPONSE_FLAG | 0x03E8;
        /**
         * Tests bit 31 only, so any negative int counts as a response.
         */
        public static final boolean isResponse(int code) {
        	return (code & RESPONSE_FLAG) != 0;
        }
        public static final boolean isError(int code) {
        	return (code & ERROR_FLAG) != 0;
        }
        /**
         * Returns the H_-prefixed name for a known code and an empty string for anything else, so
         * callers never get null. For example 0x80000014 gives "H_GET_EVENT_INFO", while 0x14
         * without the flag gives "".
         */
        public static final String getCodeName(int code) {
        	String codeName = "";
        	switch (code) {
        	case GET_VERSION:
        		codeName = "H_GET_VERSION";
        		break;
        	case EXIT_HALL:
        		codeName = "H_EXIT_HALL";
        		break;
        	case SET_TOUCH_MODE:
        		codeName = "H_SET_TOUCH_MODE";
        		break;
			case GET_EVENT_INFO:
				codeName = "H_GET_EVENT_INFO";
				break;
			case EVENT_PREPARED:
				codeName = "H_EVENT_PREPARED";
				break;
                case VERSION_MATCH:
                    codeName = "H_VERSION_MATCH";
                    break;
                case KEY_EXCHANGE:
                    codeName = "H_KEY_EXCHANGE";
                    break;
                case SERVER_HOLD_ON:
                    codeName = "H_SERVER_HOLD_ON";
                    break;
                case HEART_BEAT:
                    codeName = "H_HEART_BEAT";
                    break;
                case TEST:
                    codeName = "H_TEST";
                    break;
                // The G_ constants are declared further down; as compile-time constants they can
                // still label these cases.
                case G_LOGIN:
                    codeName = "H_G_LOGIN";
                    break;
                case G_BIND:
                    codeName = "H_G_BIND";
                    break;
                case G_LOGOUT:
                    codeName = "H_G_LOGOUT";
                    break;
                case G_SHOW_USER:
                    codeName = "H_G_SHOW_USER";
                    break;
                case G_PREPAY_NETEASE_COIN:
                    codeName = "H_G_PREPAY_NETEASE_COIN";
                    break;
                case G_PAY:
                    codeName = "H_G_PAY";
                    break;
        	default:
        		break;
        	}
        		
        	return codeName;
        	
        }



        /**
         * 用于登录的消息号
         */
        public static final int G_LOGIN = 0xC0000001;
        /**
         * Login codes are written out in full; 0xC0000002 equals RESPONSE_FLAG | ERROR_FLAG |
         * 0x02.
         */
        public static final int G_BIND = 0xC0000002;
        public static final int G_LOGOUT = 0xC0000003;
        public static final int G_SHOW_USER = 0xC0000004;
        public static final int G_PREPAY_NETEASE_COIN = 0xC0000005;
        public static final int G_PAY = 0xC0000006;
    }
}
