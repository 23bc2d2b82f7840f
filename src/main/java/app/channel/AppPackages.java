/*
 * Holds, as constants, the application package name used by each distribution channel's build.
 */
package app.channel;

/****
 * 不同渠道的APP包名
 */
public class AppPackages {
    public static final String RZ_PACKAGE = "com.netease.rz";
     public static final String TJO_NTV_PACKAGE = "com.netease.tjo.ntv";
    public static final String ALI_TV_PACKAGE = "com.netease.ldxy.ali_tv";


}
