/*
 * Models one meal cell in a weekly diet table as string slots plus a list of nested Conversation
 * entries of the same type. isActive reports whether that list is non-empty, and this decides
 * whether a tap opens details or upload. It is Serializable so a cell and its nested entries can
 * be passed whole.
 */
package renmevel.youeryuan.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 营养膳食表中的一格（某天的某一餐）。字段名沿用会话的名称，按槽位存放（见 MealListFetcher）：
 * subtitle 为星期几，lastMessage 为餐次，title 为膳食 id，description 为膳食名称，url 为图片地址，
 * uploadDate 为上传日期，messages 为这一格中的各份膳食（格子本身取第一份的 id、名称与图片）。
 */
public class Conversation implements Serializable {

	private static final long serialVersionUID = 1L;

	private String subtitle;
	private String lastMessage;
	private String title;
	private String description;
	private String url;
	private String uploadDate;
	/**
	 * Created eagerly as an empty list and, with no setter, never replaced, so getMessages and
	 * isActive never see null. Entries are added through the live list that getMessages returns.
	 */
	private List<Conversation> messages = new ArrayList<Conversation>();

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 上传日期（膳食列表的 MealDate），没有时为 null。
	 */
	public String getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(String uploadDate) {
		this.uploadDate = uploadDate;
	}

	public List<Conversation> getMessages() {
		return messages;
	}

	/**
	 * 这一格是否已有膳食：至少有一份膳食时为 true，点击时打开详情，否则进入上传。
	 */
	public boolean isActive() {
		return !messages.isEmpty();
	}
}
