package com.xd.bean;

/**
 * 班级信息：班级编号、班级类型和班级名称。
 * LoginParser builds it from the OAClasses/WebClasses entries of the login reply (ClassID,
 * ClassType, ClassName); ClassInfoDao stores id and name in web_class_info/oa_class_info and reads
 * them back without a type. Spinners show it through toString(), which is the class name.
 */
public class ClassInfo {

	private String id;
	private String type;
	private String name;

	public ClassInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public ClassInfo(String id, String type, String name) {
		this.id = id;
		this.type = type;
		this.name = name;
	}

	public String getClassId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getClassName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
