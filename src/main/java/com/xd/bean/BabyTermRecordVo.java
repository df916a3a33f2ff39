package com.xd.bean;

import java.io.Serializable;

/**
 * 学期评估记录（TermRecord），给学期详情页显示：学期名、15 项评分代码（1 优秀、2 一般、其它欠佳）
 * 和老师评语。TermReportParser keeps a term record in the AccountInfo2 slots (see its comment);
 * the constructor reads each slot through its matching getter and names it here.
 */
public class BabyTermRecordVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String termName;
	private String rating1;
	private String rating2;
	private String rating3;
	private String rating4;
	private String rating5;
	private String rating6;
	private String rating7;
	private String rating8;
	private String rating9;
	private String rating10;
	private String rating11;
	private String rating12;
	private String rating13;
	private String rating14;
	private String rating15;
	private String remark;

	/**
	 * Names the slots of a parsed term record: account is the date shown as the term name, the
	 * fifteen ratings follow the XML order from growth to sensibility, and token is the
	 * TeacherComment.
	 */
	public BabyTermRecordVo(AccountInfo2 record) {
		termName = record.getAccount();
		rating1 = record.getPassword();	// growth
		rating2 = record.getNickname();	// motion
		rating3 = record.getPhone();	// healthHabit
		rating4 = record.getEmailAddress();	// mood
		rating5 = record.getAvatar();	// cognitiveAbility
		rating6 = record.getBirthday();	// count
		rating7 = record.getGender();	// commonSense
		rating8 = record.getAddress();	// practicalAbility
		rating9 = record.getCity();	// listening
		rating10 = record.getProvince();	// speaking
		rating11 = record.getZipCode();	// emotion
		rating12 = record.getSchool();	// selfAwareness
		rating13 = record.getGrade();	// socialAwareness
		rating14 = record.getClassNo();	// expression
		rating15 = record.getRemark();	// sensibility
		remark = record.getToken();
	}

	public String getTermName() {
		return termName;
	}
	public String getRating1() {
		return rating1;
	}
	public String getRating2() {
		return rating2;
	}
	public String getRating3() {
		return rating3;
	}
	public String getRating4() {
		return rating4;
	}
	public String getRating5() {
		return rating5;
	}
	public String getRating6() {
		return rating6;
	}
	public String getRating7() {
		return rating7;
	}
	public String getRating8() {
		return rating8;
	}
	public String getRating9() {
		return rating9;
	}
	public String getRating10() {
		return rating10;
	}
	public String getRating11() {
		return rating11;
	}
	public String getRating12() {
		return rating12;
	}
	public String getRating13() {
		return rating13;
	}
	public String getRating14() {
		return rating14;
	}
	public String getRating15() {
		return rating15;
	}
	public String getRemark() {
		return remark;
	}
}
