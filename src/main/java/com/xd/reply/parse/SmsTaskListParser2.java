/*
 * Converts a message-task XML response into TeacherInfo objects, one per child of the root,
 * including the ClassId, className, Sign, Sendway and Count* elements. The list is returned only
 * for a REQUEST_TRUE root property. A null stream, another property, a parse error or any
 * non-integer numeric field gives null. A SYSTEM_ERROR whose ErrDescribe matches the fixed message
 * clears the cookie-verified flag via CookieVerifyUtil before the null is returned, and the stream
 * is closed in all non-null cases.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.bean.TeacherInfo;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 短信任务列表解析器
 * 
 */
public class SmsTaskListParser2 {
	
	/**
	 * 将xml输入流解析成短信任务列表
	 * @param in xml输入流
	 * @param context 上下文，用于修改标志位
	 * @return 短信任务列表
	 */
	public static List<TeacherInfo> parseTasks(InputStream in, Context context) {

		List<TeacherInfo> smsList = new ArrayList<TeacherInfo>();
		if (in != null) {
			SAXReader reader = new SAXReader();
			// 不解析外部实体
			try {
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			try {
				Element root = reader.read(in).getRootElement();
				Attribute property = root.attribute("property");
				// 若返回值为系统错误并且登录验证失败，则更新标志位
				if (property.getValue().equalsIgnoreCase("SYSTEM_ERROR")) {
					String error = root.elementText("ErrDescribe");
					if (error.equals("\u767b\u5f55\u9a8c\u8bc1\u5931\u8d25")) {
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				if (property.getValue().equalsIgnoreCase("REQUEST_TRUE")) {
					@SuppressWarnings("unchecked")
					Iterator<Element> it = root.elementIterator();
					while(it.hasNext()) {
						TeacherInfo info = new TeacherInfo();
						Element reply = it.next();
						if (reply.element("MessageId") != null) {
							info.setUserId(reply.elementText("MessageId"));
						}
						if (reply.element("ClassId") != null) {
							info.setClassName(reply.elementText("ClassId"));
						}
						// Element names are case-sensitive: ClassId above and lower-case className
						// here are separate tags, mapped to setClassName and setEmail
						// respectively.
						if (reply.element("className") != null) {
							info.setEmail(reply.elementText("className"));
						}
						if (reply.element("MessageContent") != null) {
							info.setSchoolId(reply.elementText("MessageContent"));
						}
						if (reply.element("Sign") != null) {
							info.setSchoolName(reply.elementText("Sign"));
						}
						if (reply.element("Date") != null) {
							info.setUserName(reply.elementText("Date"));
						}
						if (reply.element("Time") != null) {
							info.setCookie(reply.elementText("Time"));
						}
						// Six integer fields follow. For example, CountAllSend 10, CountSuccess 7
						// and CountFail 2 set classCount 10, studentCount 7 and roomCount 2. One
						// bad value such as "7.0" nulls the whole list, since parseInt accepts
						// only plain integers.
						if (reply.element("Sendway") != null) {
							info.setRank(Integer.parseInt(reply.elementText("Sendway")));
						}
						if (reply.element("CountAllSend") != null) {
							info.setClassCount(Integer.parseInt(reply.elementText("CountAllSend")));
						}
						if (reply.element("CountReply") != null) {
							info.setTotalPages(Integer.parseInt(reply.elementText("CountReply")));
						}
						if (reply.element("CountSuccess") != null) {
							info.setStudentCount(Integer.parseInt(reply.elementText("CountSuccess")));
						}
						if (reply.element("CountGoing") != null) {
							info.setPageIndex(Integer.parseInt(reply.elementText("CountGoing")));
						}
						if (reply.element("CountFail") != null) {
							info.setRoomCount(Integer.parseInt(reply.elementText("CountFail")));
						}
						// A REQUEST_TRUE root with no children adds nothing here and returns an
						// empty list rather than null.
						smsList.add(info);
					}
				} else {
					smsList = null;
				}
			} catch (DocumentException e) {
				e.printStackTrace();
				smsList = null;
			} catch (NumberFormatException e) {
				e.printStackTrace();
				smsList = null;
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {// 输入流为空时返回null
			smsList = null;
		}

		return smsList;

	}

}
