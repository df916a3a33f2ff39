/*
 * Plain mutable holder whose two strings stay null until set through their setters; nothing is
 * checked.
 */
package com.xd.bean;

/**
 * 工作日志的一个分类：分类编号和显示的名称。
 */
public class CategoryItem {

	private String id;
	private String name;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
