/*
 * Holds two int states, sync and link, both 0 until set, with no range checks.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduLinkState {

	private int mSync = 0;
	private int mLink = 0;

	public int getLink() {
		return mLink;
	}

	public int getSync() {
		return mSync;
	}

	public void setLink(int link) {
		mLink = link;
	}

	public void setSync(int sync) {
		mSync = sync;
	}

}
