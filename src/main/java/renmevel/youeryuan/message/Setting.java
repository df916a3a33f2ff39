/*
 * Represents one inbox document as four string slots and two flags, with getters and setters. The
 * booleans default to false, so a row built without setEnabled or setLocked counts as not
 * important and unread. It is Serializable for passing between screens.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 收文箱里的一封来文（com.xd.inbox.remote.NoticeListParser 生成）。
 * group 存来文 ID，key 存发送日期，description 存发送人，value 存标题，enabled 表示重要，
 * locked 表示已读，hint 存 tsid。
 */
public class Setting implements Serializable {

	/**
	 * Serialization version kept at 1; streams written under another value cannot be read back
	 * into this class.
	 */
	private static final long serialVersionUID = 1L;

	private String group;// 来文 ID
	private String key;// 发送日期
	private String description;// 发送人
	private String value;// 标题
	private boolean enabled;// 是否重要
	private boolean locked;// 是否已读
	private String hint;// tsid

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
