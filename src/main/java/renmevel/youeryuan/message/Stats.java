package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 相册里的一张图片（PhotoListParser 生成；上传时由选图页面填写）。
 * likes 存图片服务器 ID，shares 存相册服务器 ID，replies 存相册本地 ID，label 存图片名称，
 * caption 存上传日期，tagline 存图片说明，source 存图片本地路径（解析时为缩略图地址），
 * link 存图片网络地址，rating 存图片大小（KB），level 存上传进度（0~100），views 存本地图片 ID。
 * replies 与 title 没有写入的地方，读出为 null（详情页与留言页此时以图片名称为标题）。
 */
public class Stats implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer likes;// 图片服务器 ID
	private Integer shares;// 相册服务器 ID
	private Integer replies;// 相册本地 ID
	private String label;// 图片名称
	private String caption;// 上传日期
	private String tagline;// 图片说明
	private String source;// 图片本地路径 / 缩略图地址
	private String link;// 图片网络地址
	private double rating;// 图片大小（KB）
	private int level;// 上传进度
	private Integer views;// 本地图片 ID
	private String title;// 标题

	public Integer getLikes() {
		return likes;
	}

	public void setLikes(Integer likes) {
		this.likes = likes;
	}

	public Integer getShares() {
		return shares;
	}

	public void setShares(Integer shares) {
		this.shares = shares;
	}

	public Integer getReplies() {
		return replies;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getTagline() {
		return tagline;
	}

	public void setTagline(String tagline) {
		this.tagline = tagline;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setViews(Integer views) {
		this.views = views;
	}

	public String getTitle() {
		return title;
	}
}
