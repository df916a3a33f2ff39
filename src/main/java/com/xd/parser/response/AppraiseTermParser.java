/*
 * Reads an XML response whose root carries a property status code and keeps that code in the
 * static status field, which getStatus returns after a call. On SUCCESS each AppraiseTerm child
 * becomes one display label, in document order. On SYSTEM_ERROR the ErrDescribe text replaces the
 * code in status, and the fixed login-failure text also marks the cookie as unverified through
 * CookieVerifyUtil.
 */
package com.xd.parser.response;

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

/**
 * 获取点评学期解析
 * @Title: AppraiseTermParser.java
 */
public class AppraiseTermParser {
	/**
	 * Shared by all calls and cleared only when the XML cannot be parsed. It keeps the previous
	 * call's value when a response has no property attribute.
	 */
	private static String status;
	public static String getStatus() {
		return status;
	}
	/**
	 * 解析返回xml中的点评学期
	 */
	public static List<String> parseAppraiseTerms(InputStream stream,Context context){
		// Stays null only for a null stream or a root without property; SYSTEM_ERROR, any other
		// code or a parse failure return an empty list.
		List<String> items = null;
		if (stream != null) {
			items = new ArrayList<String>();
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
						Iterator<?> term = rootElement.elementIterator("AppraiseTerm");
						if (term != null) {
							while (term.hasNext()) {
								Element element = (Element) term.next();
								// A missing Year or Term child throws NullPointerException out of
								// the method, which is not caught here, though the finally block
								// still closes the stream.
								String year = element.element("Year").getText().toString();	
								String term_ = element.element("Term").getText().toString();
								// Joins Year, 年, 第, Term and 学期, so Year 3 and Term 2 give 3年第2学期.
								items.add(year + "年" + "第"+term_ + "学期");
							} 		
						}
					} else if ("SYSTEM_ERROR".equals(status)) {
						String desc = rootElement.element("ErrDescribe").getText().toString();	
						status = desc;							
						if (desc.equals("登录验证失败")) {
							new CookieVerifyUtil(context).setVerified(false);		
						}
					}
				} else {
					items = null;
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
		return items;
	}
}
