package com.netease.mpay.model;

/**
 * Stand-in for the payment/sign-in SDK's scanned QR code: what it asks the phone to do (log the
 * TV in, or pay an order), for which game, and the user and order when the server names them.
 */
public class QrcodeInfo {
	public enum Action {
		LOGIN(1), PAY(2);

		private final int value;

		Action(int value) {
			this.value = value;
		}

		/** null for a value no action has. */
		public static Action fromValue(int value) {
			for (Action action : values()) {
				if (action.value == value) {
					return action;
				}
			}
			return null;
		}
	}

	public class User {
		public String id;
		public int loginType;
		public String username;
	}

	public Action action;
	public String uuid;
	public String gameId;
	public String gameName;
	public User user;
	public String orderId;
}
