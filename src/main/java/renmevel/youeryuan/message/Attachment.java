/*
 * Holds one reader row of a notice's read status as three mutable slots with plain getters and
 * setters. The flag defaults to false, so a row that is never marked reads as unread. It is
 * Serializable so rows can travel in an Intent.
 */
package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 通知阅读情况的一行（ReaderDetailParser 生成，ReadStatusAdapter 显示）：
 * fileName 存阅读人姓名，checksum 存阅读时间，uploaded 表示是否已读。
 */
public class Attachment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileName;// 阅读人姓名
	private String checksum;// 阅读时间
	private boolean uploaded;// 是否已读

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getChecksum() {
		return checksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public boolean isUploaded() {
		return uploaded;
	}

	public void setUploaded(boolean uploaded) {
		this.uploaded = uploaded;
	}
}
