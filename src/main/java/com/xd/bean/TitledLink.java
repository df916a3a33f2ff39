package com.xd.bean;

/**
 * 标题加链接的一对文本。As an appraisal cycle (CycleParser, CycleListParser, the school home
 * book) title holds the cycle code ("1" 一天 ... "4" 一个月) and url holds the cycle's name.
 */
public class TitledLink {

	private String title;
	private String url;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
