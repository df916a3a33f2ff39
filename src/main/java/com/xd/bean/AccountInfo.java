package com.xd.bean;

/**
 * 一条图片评论的账号信息：评论人的头像地址、名称、时间和内容。
 * CommentListParser fills it from a Comment element: CommentURL goes to username, CommentName to
 * token, CommentTime to userId and CommentContent to role, so readers must use the matching getter.
 * The CommentURL set as username is the commenter's avatar address and is read by getAvatarUrl().
 */
public class AccountInfo {

	private String username;
	private String token;
	private String userId;
	private String role;

	/** 评论人头像地址（CommentURL），由 setUsername 存入 */
	public String getAvatarUrl() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}

	@Override
	public String toString() {
		return "AccountInfo [username=" + username + ", token=" + token
				+ ", userId=" + userId + ", role=" + role + "]";
	}
}
