/*
 * Base for a queued work item: it keeps an arbitrary payload and leaves encode() to subclasses,
 * which EventChannel calls to get the bytes it sends.
 */
package com.netease.next.tvgame.networkchannel;

public abstract class EncodableTask {
	protected Object payload;
	public EncodableTask(Object payload) {
		this.payload = payload;
	}
	public Object getPayload() {
		return this.payload;
	}
	public abstract byte[] encode();
    private static final String TAG = "TvGameNetworkChannel-" + EncodableTask.class.getSimpleName();

}
