/*
 * Holds one photo album as six slots with plain getters and setters and no logic; it is
 * Serializable so an album can be passed as an Intent extra.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一个相册（各相册解析器生成，新建相册时由 NewFolderHandler 填写，经 "intent_album_vo" 传递）。
 * author 存相册名，id 存相册 ID，location 存封面地址，parentId 存照片张数，
 * content 存相册描述，createDate 存创建日期。
 */
public class Reply implements Serializable {

	private static final long serialVersionUID = 1L;

	private String author;// 相册名
	/**
	 * A boxed Integer, so it reads null until set, and unboxing that null into an int throws
	 * NullPointerException.
	 */
	private Integer id;// 相册 ID
	private String location;// 封面地址
	/**
	 * A primitive int, so an album that is never given a count reads as 0 photos.
	 */
	private int parentId;// 照片张数
	private String content;// 相册描述
	private String createDate;// 创建日期

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
