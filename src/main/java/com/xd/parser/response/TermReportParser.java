/*
 * Parses a term-report XML response into a Section. One TermRecord element becomes the Section
 * owner, an AccountInfo2 whose setters hold the term's development ratings, and each PeriodRecord
 * child becomes a ProfileRecord in the Section item list. The root's property code goes into a
 * static status field that getStatus returns after the call. SYSTEM_ERROR replaces status with the
 * ErrDescribe text and, for the fixed login-failure text, clears cookie verification through
 * CookieVerifyUtil.
 */
package com.xd.parser.response;

import android.content.Context;

import com.xd.bean.AccountInfo2;
import com.xd.bean.ProfileRecord;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import renmevel.youeryuan.model.Section;

/**
 * 学期成长解析
 * @Title: TermReportParser.java
 */
public class TermReportParser {
	/**
	 * Shared by all calls and cleared only when the XML cannot be parsed. It keeps the previous
	 * call's value when a response has no property attribute.
	 */
	private static String status;
	public static String getStatus() {
		return status;
	}
	/**
	 * 解析返回xml中数据
	 */
	public static Section parseTermReport(InputStream stream,Context context){
		// Null only for a null stream or a root without property; SYSTEM_ERROR, other codes and
		// parse failures return an empty Section with no owner or items set.
		Section section = null;
		if (stream != null) {
			section = new Section();
			SAXReader reader = new SAXReader();
			// 不加载外部实体
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			try {
				Document doc = reader.read(stream);
				Element rootElement = doc.getRootElement();
				if (rootElement.attributeValue("property") != null) {
					status = rootElement.attributeValue("property").toString();
					if ("SUCCESS".equals(status)) {
						//“宝宝成长成长”TermRecord
						if ((rootElement.element("TermRecord")) != null) {
							// Only the first TermRecord child is read. Every group element, such
							// as HealthDevelopment, and each of its named children must be
							// present, otherwise NullPointerException escapes after the finally
							// block closes the stream.
							Element elementOwner = rootElement.element("TermRecord");
							AccountInfo2 owner = new AccountInfo2();
							// The report date is stored in the account field.
							owner.setAccount(elementOwner.element("date").getText());
							//健康与发展
							Element elementHealthDevelopment = elementOwner.element("HealthDevelopment");
							// growth, motion, healthHabit and mood go to password, nickname, phone
							// and emailAddress, in that order.
							owner.setPassword(elementHealthDevelopment.element("growth").getText());
							owner.setNickname(elementHealthDevelopment.element("motion").getText());
							owner.setPhone(elementHealthDevelopment.element("healthHabit").getText());
							owner.setEmailAddress(elementHealthDevelopment.element("mood").getText());
							//认识与发展
							Element elementRecognitionDevelopment = elementOwner.element("RecognitionDevelopment");
							// cognitiveAbility, count, commonSense and practicalAbility go to
							// avatar, birthday, gender and address.
							owner.setAvatar(elementRecognitionDevelopment.element("cognitiveAbility").getText());
							owner.setBirthday(elementRecognitionDevelopment.element("count").getText());
							owner.setGender(elementRecognitionDevelopment.element("commonSense").getText());
							owner.setAddress(elementRecognitionDevelopment.element("practicalAbility").getText());
							//语言与发展
							Element elementLanguageDevelopment = elementOwner.element("LanguageDevelopment");
							// Listening and speaking fill city and province; the social group then
							// fills zipCode, school and grade, and the art group fills classNo and
							// remark.
							owner.setCity(elementLanguageDevelopment.element("listening").getText());
							owner.setProvince(elementLanguageDevelopment.element("speaking").getText());
							//社会性与发展
							Element elementSocialDevelopment = elementOwner.element("SocialDevelopment");
							owner.setZipCode(elementSocialDevelopment.element("emotion").getText());
							owner.setSchool(elementSocialDevelopment.element("selfAwareness").getText());
							owner.setGrade(elementSocialDevelopment.element("socialAwareness").getText());
							//艺术与发展
							Element elementArtDevelopment = elementOwner.element("ArtDevelopment");
							owner.setClassNo(elementArtDevelopment.element("expression").getText());
							owner.setRemark(elementArtDevelopment.element("sensibility").getText());
							//TeacherComment
							owner.setToken(elementOwner.element("TeacherComment").getText());
							section.setOwner(owner);
						}
						//“一周点评点评”PeriodRecord
						if ((rootElement.elementIterator("PeriodRecord")) != null) {
							List<ProfileRecord> items = new ArrayList<ProfileRecord>();
								Iterator<?> appraises = rootElement.elementIterator("PeriodRecord");
								while (appraises.hasNext()) {
									ProfileRecord item = new ProfileRecord();
									Element element = (Element) appraises.next();
									// beginDate goes to idCard and endDate to remark, and the ten
									// following values are stored as raw text, without the
									// toLevelLabel conversion PeriodRecordParser applies.
									item.setIdCard(element.element("beginDate").getText());
									item.setRemark(element.element("endDate").getText());
									item.setClassName(element.element("mood").getText());
									item.setSchoolName(element.element("manners").getText());
									item.setBirthday(element.element("exercise").getText());
									item.setPhone(element.element("groupActivity").getText());
									item.setEmail(element.element("gameActivity").getText());
									item.setAddress(element.element("meal").getText());
									item.setNickname(element.element("readBook").getText());
									item.setAvatarUrl(element.element("personalHygiene").getText());
									item.setGender(element.element("sleep").getText());
									// The weekly teacher comment is stored in studentNo.
									item.setStudentNo(element.element("TeacherComment").getText());
									items.add(item);
								} 		
								section.setItems(items);
						}
					} else if ("SYSTEM_ERROR".equals(status)) {
						String desc = rootElement.element("ErrDescribe").getText().toString();
						status = desc;
						if (desc.equals("登录验证失败")) {
							new CookieVerifyUtil(context).setVerified(false);
						}
					}
				} else {
					// A root without property discards the Section, so the caller sees null rather
					// than an empty one.
					section = null;
				}
			} catch (DocumentException e) {
				status = null;
				e.printStackTrace();
			} finally{
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return section;
	}
}
