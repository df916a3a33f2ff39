/*
 * Plain mutable record with six string slots and their getters and setters. It is not
 * Serializable, so unlike the message classes it cannot be put into an Intent extra as it stands.
 */
package renmevel.youeryuan.model;

/**
 * 账号式的记录，在家园联系册与随手拍中用来存放幼儿或班级：
 * 列表中 username 与 password 按槽位存放一对值（如幼儿 id 与幼儿名，各列表的注释写明）；
 * 作为当前选中的幼儿时，childId、childName、className 记录所选幼儿与班级，token 存保存过的班级名。
 */
public class Account {

	private String username;
	private String password;
	private String token;
	/**
	 * The child fields are separate from username and password, so one instance can serve as a
	 * list entry or as the current selection without the two uses sharing slots.
	 */
	private String childId;
	private String childName;
	private String className;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getChildId() {
		return childId;
	}

	public void setChildId(String childId) {
		this.childId = childId;
	}

	public String getChildName() {
		return childName;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
