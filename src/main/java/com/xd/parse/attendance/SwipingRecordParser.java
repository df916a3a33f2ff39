/*
 * Turns an attendance swipe reply into a list of Media records, one per direct child of the root
 * element. A login-failure reply first clears cookie verification. The Media fields carry the
 * swipe data as they stand: name holds PersonalId, url holds PersonalName, mimeType holds
 * SwipingDate and path holds SwipingTime.
 */
package com.xd.parse.attendance;

import android.content.Context;

import com.xd.parser.XmlResponseParser;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import renmevel.youeryuan.message.Media;

public class SwipingRecordParser {
	public static List<Media> parseRecords(InputStream stream, Context context) {
		if (stream != null) {
			List<Media> records = new ArrayList<Media>();
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
			try {
				Document document = reader.read(stream);
				Element root = document.getRootElement();
				String property = root.attribute("property").getValue();
				if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
					String ErrDescribe = root.elementText("ErrDescribe");
					if (ErrDescribe.equals("登录验证失败")) {
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				// Only a REQUEST_TRUE reply returns the list; any other property value falls past
				// this block to the final null.
				if (property.equalsIgnoreCase("REQUEST_TRUE")) {
					// 获取包含所有孩子的iterator
					Iterator<?> it = root.elementIterator();
					// 处理孩子
					while (it.hasNext()) {
						Media record = new Media();
						Element ele = (Element) it.next();
						// 孩子id
						if (ele.element("PersonalId") != null) {
							record.setName(ele.elementText("PersonalId"));
						}
						// 孩子名字
						if (ele.element("PersonalName") != null) {
							record.setUrl(ele.elementText("PersonalName"));
						}
						// 日期
						if (ele.element("SwipingDate") != null) {
							record.setMimeType(ele.elementText("SwipingDate"));
						}
						//  考勤时间
						if (ele.element("SwipingTime") != null) {
							record.setPath(ele.elementText("SwipingTime"));
						}
						// 签到签离
						if (ele.element("SwipingState") != null) {
							if (ele.elementText("SwipingState").equals("1")) {// 签到
								record.setReady(true);
							} else {// 签离
								record.setReady(false);
							}
						}
						records.add(record);
					}
					return records;
				}
			} catch (DocumentException e) {
				// A parse failure returns the empty list rather than null, and the finally block
				// still closes the stream.
				e.printStackTrace();
				return records;
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
