package com.xd.bean;

/**
 * 通知的阅读统计。ReadCountParser puts ReadedCount into pageNumber and UnreadedCount into
 * pageSize; the detail screen shows them in that order.
 */
public class PagingInfo {

	private int pageNumber;
	private int pageSize;

	public int getPageNumber() {
		return pageNumber;
	}
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
