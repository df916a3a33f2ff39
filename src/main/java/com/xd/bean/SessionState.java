/*
 * Mutable two-field holder; until set, message stays null and loggedIn stays false, the same as an
 * unsuccessful result.
 */
package com.xd.bean;

/**
 * 新建相册的返回结果：message 是服务器给的相册编号（AlbumSerID），loggedIn 是成功标志（Flag）。
 */
public class SessionState {

	private String message;
	private boolean loggedIn;

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isLoggedIn() {
		return loggedIn;
	}
	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
}
