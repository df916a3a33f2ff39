/*
 * Holds one row of the leave-message list: the commenter's name, the comment text, the avatar URL
 * and the avatar drawable. LeaveMsgHandler fills the drawable in when the matching
 * CommentAvatarThread delivers it.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class CommentItem implements Serializable
{
	final MainSnapshotAlbumImagesLeaveMsgActivity	activity;
	private String		userName;
	private String		content;
	private String		avatarUrl;
	/**
	 * Stays null until a download yields a drawable, because the handler skips null results.
	 */
	private Drawable	avatar;


	public CommentItem(MainSnapshotAlbumImagesLeaveMsgActivity a)
	{
		this.activity = a;
		this.avatar = null;
	}

	public String getAvatarUrl()
	{
		return avatarUrl;
	}

	public void setAvatar(Drawable avatar)
	{
		this.avatar = avatar;
	}

	public void setAvatarUrl(String avatarUrl)
	{
		this.avatarUrl = avatarUrl;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public Drawable getAvatar()
	{
		return avatar;
	}
}
