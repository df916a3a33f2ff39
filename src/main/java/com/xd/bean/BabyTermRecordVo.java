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
	private String growth;
	private String motion;
	private String healthHabit;
	private String mood;
	private String cognitiveAbility;
	private String count;
	private String commonSense;
	private String practicalAbility;
	private String listening;
	private String speaking;
	private String emotion;
	private String selfAwareness;
	private String socialAwareness;
	private String expression;
	private String sensibility;
	private String remark;

	/**
	 * Names the slots of a parsed term record: account is the date shown as the term name, the
	 * fifteen ratings follow the XML order from growth to sensibility, and token is the
	 * TeacherComment.
	 */
	public BabyTermRecordVo(AccountInfo2 record) {
		termName = record.getAccount();
		growth = record.getPassword();
		motion = record.getNickname();
		healthHabit = record.getPhone();
		mood = record.getEmailAddress();
		cognitiveAbility = record.getAvatar();
		count = record.getBirthday();
		commonSense = record.getGender();
		practicalAbility = record.getAddress();
		listening = record.getCity();
		speaking = record.getProvince();
		emotion = record.getZipCode();
		selfAwareness = record.getSchool();
		socialAwareness = record.getGrade();
		expression = record.getClassNo();
		sensibility = record.getRemark();
		remark = record.getToken();
	}

	public String getTermName() {
		return termName;
	}
	public String getGrowth() {
		return growth;
	}
	public String getMotion() {
		return motion;
	}
	public String getHealthHabit() {
		return healthHabit;
	}
	public String getMood() {
		return mood;
	}
	public String getCognitiveAbility() {
		return cognitiveAbility;
	}
	public String getCount() {
		return count;
	}
	public String getCommonSense() {
		return commonSense;
	}
	public String getPracticalAbility() {
		return practicalAbility;
	}
	public String getListening() {
		return listening;
	}
	public String getSpeaking() {
		return speaking;
	}
	public String getEmotion() {
		return emotion;
	}
	public String getSelfAwareness() {
		return selfAwareness;
	}
	public String getSocialAwareness() {
		return socialAwareness;
	}
	public String getExpression() {
		return expression;
	}
	public String getSensibility() {
		return sensibility;
	}
	public String getRemark() {
		return remark;
	}
}
