/*
 * Parses an XML response into a list holding the text of each child of the root, in document
 * order, when the root property is REQUEST_TRUE (case ignored). A null stream, another property or
 * a parse error returns null. A SYSTEM_ERROR with the matching ErrDescribe clears the
 * cookie-verified flag first. The stream is closed whenever it was non-null.
 */
package com.xd.reply.parse;

import android.content.Context;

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
 * 字符串列表解析器
 * 
 */
public class StringListParser {
	
	/**
	 * 解析xml输入流，返回字符串列表
	 * @param in xml输入流
	 * @param context 上下文，便于修改某些标志
	 * @return 字符串列表
	 */
	public static List<String> parseTexts(InputStream in, Context context) {
		List<String> stringList = new ArrayList<String>();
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
						Element reply = it.next();
						// getText takes only the child's own text without recursing into nested
						// elements, and tag names are ignored; for example, <a>x</a><b/> gives
						// ["x", ""].
						stringList.add(reply.getText());
					}
				} else {
					stringList = null;
				}
			} catch (DocumentException e) {
				e.printStackTrace();
				stringList = null;
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {// 输入流为空时返回null
			stringList = null;
		}
		
		return stringList;
	}

}
