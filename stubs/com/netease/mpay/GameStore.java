package com.netease.mpay;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the payment/sign-in SDK's per-game store and its record types. The stored config
 * lives in the preferences file "mpay_game_GAMEID"; error reports are on when its boolean
 * "error_report_enabled" is true.
 */
public class GameStore {
	private final SharedPreferences prefs;

	public GameStore(Context context, String gameId) {
		prefs = context.getSharedPreferences("mpay_game_" + gameId, Context.MODE_PRIVATE);
	}

	public Config loadConfig() {
		Config config = new Config();
		config.errorReportEnabled = prefs.getBoolean("error_report_enabled", false);
		return config;
	}

	public static class Config {
		public boolean errorReportEnabled;
	}

	/** Where to open the web mail of addresses that match pattern. */
	public static class EmailWebUrl {
		public String pattern;
		public String url;
	}

	/**
	 * The verify options of a game: the names of the checks it asks for, comma-separated, out of
	 * "email", "password" and "sms". null asks for none.
	 */
	public static final class VerifyOptions {
		public static boolean isEmailVerifyEnabled(String options) {
			return has(options, "email");
		}

		public static boolean isPasswordVerifyEnabled(String options) {
			return has(options, "password");
		}

		public static boolean isSmsVerifyEnabled(String options) {
			return has(options, "sms");
		}

		private static boolean has(String options, String name) {
			if (options == null) {
				return false;
			}
			List<String> names = Arrays.asList(options.replace(" ", "").split(","));
			return names.contains(name);
		}
	}

	/** A message of the game's mailbox; the most recently updated comes first. */
	public static class Message implements Comparable<Message> {
		public String id;
		public String title;
		public String summary;
		public String image;
		public int status;
		public String url;
		public boolean needTicket;
		public String sharedContent;
		public long createTime;
		public long updateTime;

		@Override
		public int compareTo(Message other) {
			return Long.compare(other.updateTime, updateTime);
		}
	}

	/** What to do to one message: its id and the operation's type. */
	public static class MessageOperation {
		public String id;
		public int type;
	}
}
