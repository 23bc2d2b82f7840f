/*
 * Two shared int constants, holding zero and one, exposed as public static finals.
 */
package com.netease.next.tvgame.dualcommon;

public class Constants {
     public static final int VALUE_0 = 0;
     public static final int VALUE_1 = 1;
 }
