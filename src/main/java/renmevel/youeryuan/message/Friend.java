package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一条园务通知（NoticeListParser 生成，经 "intent_taskInfoVo" 传给详情页）。
 * avatar 存发布日期，bio 存标题，status 存内容，region 存通知 ID，online 表示是否已读，
 * name 存发送人姓名，remark 存 tsid；age 与 level 是详情页上先显示的两个计数，之后由阅读统计覆盖。
 */
public class Friend implements Serializable {

	private static final long serialVersionUID = 1L;

	private String avatar;// 发布日期
	private String bio;// 标题
	private String status;// 内容
	private String region;// 通知 ID
	private boolean online;// 是否已读
	private String name;// 发送人
	private String remark;// tsid
	private int age;// 计数
	private int level;// 已读计数

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getBio() {
		return bio;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public boolean getOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getAge() {
		return age;
	}

	public int getLevel() {
		return level;
	}
}
