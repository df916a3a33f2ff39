package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一条收到的短信回执（MessageReplyListParser 生成，ChildRecordAdapter 显示，
 * 经 "intent_receiveReportVo" 传给详情页）。
 * title 存 tsid，author 存消息 ID，tags 存回复次数/回复时间，slug 存发送时间，category 存发送人，
 * summary 存短信内容，body 存手机号，cover 存姓名，thumbnail 存班级，location 存图片，
 * archived 表示是否已回复，mood 存回复内容。
 */
public class Post implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;// tsid
	private String author;// 消息 ID
	private String tags;// 回复次数 / 回复时间
	private String slug;// 发送时间
	private String category;// 发送人
	private String summary;// 短信内容
	private String body;// 手机号
	private String cover;// 姓名
	private String thumbnail;// 班级
	private String location;// 图片
	private boolean archived;// 是否已回复
	private String mood;// 回复内容

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public boolean isArchived() {
		return archived;
	}

	public void setMood(String mood) {
		this.mood = mood;
	}
}
