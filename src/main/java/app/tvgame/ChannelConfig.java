/*
 * Holds the app's distribution channel ID in a lazily created singleton. getInstance builds the
 * object once from the application context, and load sets the default ID, then overwrites it with
 * the ChannelId text found under a ChannelConfigInfo root in a bundled asset. Parsing writes
 * straight into the singleton's field, so it relies on instance being assigned before load runs. A
 * separate writer can save the current ID as XML at the root of external storage.
 */
package app.tvgame;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 渠道配置
 */
public class ChannelConfig {
	
	public static final String defaultChannel = "netease_ntv";
	public static final String alitvChannel = "netease_ntv_alitv";
	
	private static ChannelConfig instance;
	
	private Context context;
	private String channelId;
	
	private static final String configFileName = "channel_config_info.xml";
	private static final String rootElement = "ChannelConfigInfo";
	private static final String channelIdTag = "ChannelId";
	private static final String tag = ChannelConfig.class.getSimpleName();
	
	private ChannelConfig(Context context) {
		this.context = context;
	}
	
	/**
	 * The class lock makes creation and loading happen once, even with concurrent callers. The
	 * caller's context is swapped for the application context, so the singleton holds no Activity.
	 */
	public static ChannelConfig getInstance(Context context) {
		synchronized (ChannelConfig.class) {
			if (instance == null) {
				instance = new ChannelConfig(context.getApplicationContext());
				instance.load();
			}
			return instance;
		}
	}
	
	public String getChannelId() {
		return this.channelId;
	}
	
	private void load() {
		// The default stays in place if the asset is missing or holds no matching element, because
		// a failed open is only logged.
		this.channelId = defaultChannel;
		AssetManager assetManager = context.getAssets();
		try {
            InputStream is = assetManager.open("ntv_channel_config_info.xml");
            ChannelConfigFile.parseChannelId(is);
            if (is != null) {
            	try {
            		is.close();
            	} catch(IOException e) {
            		e.printStackTrace();
            	}
            }
		} catch (IOException e) {
			Log.e(tag, "parse channel config", e);
		}

	}
	
	private static class ChannelConfigFile {
		private static String getSdCardPath() {  
	        String strPath = null;  
	        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);  
	        if (sdCardExist) {  
	        	strPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	        } else {
	        	Log.e(tag, "SD card not mounted");
	        }
	        return strPath;  
		}
		
		private static FileOutputStream openOutputFile() {  
	        String sdcard = getSdCardPath();
	        if (sdcard == null) {  
	            return null;  
	        }  
	        File file_ext = new File(sdcard + File.separator + configFileName);
	        FileOutputStream out = null;
	        try {  
	        	file_ext.createNewFile();
	        	out = new FileOutputStream(file_ext);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        	out = null;
	        }  
	        return out;
	    }    

		/**
		 * Returns false for a null stream or when parsing throws, and any value stored before the
		 * failure is kept. Element names match case-insensitively, ChannelId counts only between
		 * the root's start and end tags, and a later ChannelId replaces an earlier one.
		 */
		public static boolean parseChannelId(InputStream is) {
			boolean bResult = false;
			if (is != null) {
			try {  
			XmlPullParser parser = Xml.newPullParser(); 
			parser.setInput(is, "UTF-8"); 
			int eventType = parser.getEventType();
			boolean bInConfig = false;
			while (eventType != XmlPullParser.END_DOCUMENT) {  
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					Log.i(tag, "START_DOCUMENT");
					break;
				case XmlPullParser.START_TAG:
					// This local shadows the static tag used for logging, which is why the log
					// call below names ChannelConfig.tag.
					String tag = parser.getName();
					if (tag.equalsIgnoreCase(rootElement)) {
						bInConfig = true;
					} else if (bInConfig && tag.equalsIgnoreCase(channelIdTag)) {
						// nextText consumes the element's text and its end tag, so the END_TAG
						// branch never sees ChannelId.
						String channelId = parser.nextText();
						Log.i(ChannelConfig.tag, tag + ":" + channelId);
						instance.channelId = channelId;
					}
					break;
				case XmlPullParser.END_TAG:
					String endTag = parser.getName();
					if (endTag.equalsIgnoreCase(rootElement) && bInConfig) {
						bInConfig = false;
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
			} catch (Exception e) { 
				e.printStackTrace(); 
				return bResult;
			}
			Log.i(tag, "Pull End");
			bResult = true;
			}
			return bResult;
		}
		
		/**
		 * Returns false when external storage is not mounted, the file cannot be opened, or
		 * serialization throws. An existing file is truncated by the output stream.
		 */
		public static boolean writeChannelId() {
			boolean bResult = false;
			FileOutputStream os = openOutputFile();
			if (os != null) {
				try {  
				    XmlSerializer serializer = Xml.newSerializer();  
				    serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);  
				    serializer.setOutput(os, "utf-8");  
				    
				    serializer.startDocument("utf-8", true);  
				    serializer.startTag(null, rootElement);
				    serializer.startTag(null, channelIdTag);
				    serializer.text(instance.channelId);
				    serializer.endTag(null, channelIdTag);
				    serializer.endTag(null, rootElement);
				    serializer.endDocument();
				    os.close();
				    bResult = true;
				} catch (Exception e) {  
					e.printStackTrace();  
				}
			}
			return bResult;
		}

	}
}
