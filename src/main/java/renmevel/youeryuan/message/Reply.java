package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一个相册（各相册解析器生成，新建相册时由 NewFolderHandler 填写，经 "intent_album_vo" 传递）。
 * author 存相册名，id 存相册 ID，location 存封面地址，parentId 存照片张数，
 * content 存相册描述，createDate 存创建日期。
 * 相册名与相册 ID 另有按原名写读的入口（setAlbumName / setAlbumId / getTitle / b），读写的是同一字段。
 */
public class Reply implements Serializable {

	private static final long serialVersionUID = 1L;

	private String author;// 相册名
	private Integer id;// 相册 ID
	private String location;// 封面地址
	private int parentId;// 照片张数
	private String content;// 相册描述
	private String createDate;// 创建日期

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	/** 相册名，同 {@link #getAuthor()} */
	public String getTitle() {
		return author;
	}

	/** 相册名，同 {@link #getAuthor()} */
	public String b() {
		return author;
	}

	/** 相册名，同 {@link #setAuthor(String)} */
	public void setAlbumName(String albumName) {
		this.author = albumName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/** 相册 ID，同 {@link #setId(Integer)} */
	public void setAlbumId(Integer albumId) {
		this.id = albumId;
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

	/** 相册描述 */
	public String getContent() {
		return content;
	}

	/** 相册描述，同 {@link #getContent()} 读出 */
	public void setAlbumDesc(String albumDesc) {
		this.content = albumDesc;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
}
