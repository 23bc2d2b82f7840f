package com.netease.mpay.social;

/**
 * Stand-in for the payment/sign-in SDK's Weibo friend: the friend's Weibo uid, the kind of fan
 * it is, and the game user id when the friend plays too.
 */
public class WeiboFriend {
	public String uid;
	public int fansType;
	public String userId;

	public boolean hasUserId() {
		return userId != null && !userId.isEmpty();
	}
}
