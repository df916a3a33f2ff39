/*
 * Groups a local album's cover path, name and Item list. It is Serializable so a selection can be
 * passed between screens, provided the list set here is itself serializable.
 */
package renmevel.youeryuan.model;

import java.io.Serializable;
import java.util.List;

/**
 * 本地相册：groupId 为封面图片路径，groupName 为相册名，members 为其中的图片。
 * 也用来在页面之间传递选中的图片。
 */
public class Group implements Serializable {

	private static final long serialVersionUID = 1L;

	private String groupId;
	private String groupName;
	/**
	 * Null until setMembers is called.
	 */
	private List<Item> members;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<Item> getMembers() {
		return members;
	}

	public void setMembers(List<Item> members) {
		this.members = members;
	}
}
