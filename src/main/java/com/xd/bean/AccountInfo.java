package com.xd.bean;

/**
 * 一条图片评论的账号信息：评论人的头像地址、名称、时间和内容。
 * CommentListParser fills it from a Comment element: CommentURL goes to avatarUrl, CommentName to
 * token, CommentTime to userId and CommentContent to role, so readers must use the matching getter.
 */
public class AccountInfo {

	private String avatarUrl;
	private String token;
	private String userId;
	private String role;

	/** 评论人头像地址（CommentURL） */
	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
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
		return "AccountInfo [avatarUrl=" + avatarUrl + ", token=" + token
				+ ", userId=" + userId + ", role=" + role + "]";
	}
}
