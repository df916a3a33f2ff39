/*
 * Builds TeacherDetail entries from a send-detail XML response, one per child of the root, when
 * the root property is REQUEST_TRUE. Entries come from one local TeacherInfo, and a null stream,
 * another property or a parse error gives null. A matching SYSTEM_ERROR clears the cookie-verified
 * flag first. SendStatus is numeric here, so one non-integer status anywhere makes the entire
 * result null.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 短信详细信息解析器
 * 
 */
public class SmsDetailListParser2 {

	public static List<TeacherDetail> parseDetails(InputStream in,
			Context context) {

		TeacherInfo smsTask = new TeacherInfo();

		List<TeacherDetail> smsDetailList = smsTask.newDetailList();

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
					while (it.hasNext()) {
						TeacherDetail smsDetail = smsTask.createDetail();
						Element detail = it.next();
						// MinimapUrl is copied even when empty, so an empty tag sets the type to
						// an empty string; entries in this parser get no visible flag.
						if (detail.element("MinimapUrl") != null) {
							smsDetail.setType(detail.elementText("MinimapUrl"));
						}
						if (detail.element("ReceiveName") != null) {
							smsDetail.setCode(detail.elementText("ReceiveName"));
						}
						if (detail.element("ReceiveClassName") != null) {
							smsDetail.setNote(detail
									.elementText("ReceiveClassName"));
						}
						if (detail.element("SendDate") != null) {
							smsDetail.setLevel(detail.elementText("SendDate"));
						}
						if (detail.element("SendTime") != null) {
							smsDetail.setDate(detail.elementText("SendTime"));
						}
						if (detail.element("SendStatus") != null) {
							// parseInt takes the text as is, so a status of "1" gives 1. " 1" or
							// an empty element throws NumberFormatException, and the catch below
							// then drops the whole list.
							smsDetail.setCount(Integer.parseInt(detail.elementText("SendStatus")));
						}
						smsDetailList.add(smsDetail);
					}
				} else {
					smsDetailList = null;
				}

			} catch (DocumentException e) {
				e.printStackTrace();
				smsDetailList = null;
			} catch (NumberFormatException e) {
				e.printStackTrace();
				smsDetailList = null;
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {// 输入流为空时返回null
			smsDetailList = null;
		}
		return smsDetailList;
	}
}
