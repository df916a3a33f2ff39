package renmevel.youeryuan.message;

import java.io.Serializable;

/**
 * 一条刷卡记录（SwipingRecordParser 生成，CardSwipeAdapter 显示）。
 * name 存人员 ID，url 存姓名，mimeType 存刷卡日期，path 存刷卡时间，ready 为 true 表示签到、false 表示签离。
 */
public class Media implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;// 人员 ID
	private String url;// 姓名
	private String mimeType;// 刷卡日期
	private String path;// 刷卡时间
	private boolean ready;// 签到(true)/签离(false)

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMimeType() {
		return mimeType;
	}

	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
}
