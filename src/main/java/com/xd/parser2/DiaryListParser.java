package com.xd.parser2;

import android.content.Context;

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

import renmevel.youeryuan.message.Location;

/**
 * 工作日志列表解析: reads one page of diaries, one Diary element each, into Location objects with the
 * mapping the diary screens use: street the diary id, postalCode the title, city the category,
 * country the end date, province the work place, landmark the participants, note the content and
 * district the time it was written.
 */
public class DiaryListParser {
	/**
	 * Shared by all calls and cleared only when the XML cannot be parsed. It keeps the previous
	 * call's value when a response has no property attribute.
	 */
	private static String status;

	public static String getStatus() {
		return status;
	}

	/**
	 * 解析返回xml中的日志列表
	 */
	public static List<Location> parseDiaries(InputStream stream, Context context) {
		List<Location> items = null;
		if (stream != null) {
			items = new ArrayList<Location>();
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
					status = rootElement.attributeValue("property");
					if ("SUCCESS".equals(status)) {
						Iterator<?> diaries = rootElement.elementIterator("Diary");
						while (diaries.hasNext()) {
							Element element = (Element) diaries.next();
							Location diary = new Location();
							diary.setStreet(element.elementText("DiaryID"));
							diary.setPostalCode(element.elementText("DiaryTitle"));
							diary.setCity(element.elementText("DiaryCategory"));
							diary.setCountry(element.elementText("EndDate"));
							diary.setProvince(element.elementText("WorkPlace"));
							diary.setLandmark(element.elementText("Participants"));
							diary.setNote(element.elementText("DiaryContent"));
							diary.setDistrict(element.elementText("CreateDate"));
							items.add(diary);
						}
					} else if ("SYSTEM_ERROR".equals(status)) {
						String desc = rootElement.elementText("ErrDescribe");
						// After this, getStatus() returns the error text instead of the code.
						status = desc;
						if ("登录验证失败".equals(desc)) {
							new CookieVerifyUtil(context).setVerified(false);
						}
					}
				} else {
					items = null;
				}
			} catch (DocumentException e) {
				status = null;
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null for no stream or no property attribute. An empty list for error codes or malformed
		// XML.
		return items;
	}
}
