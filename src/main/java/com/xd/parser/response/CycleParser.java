/*
 * Parses a single-cycle XML response into one TitledLink: the url holds the Cycle element's text
 * and the title holds a numeric code derived from it. The root's property code is kept in a static
 * status field for getStatus. SYSTEM_ERROR replaces that code with the ErrDescribe text and, for
 * the fixed login-failure text, marks the cookie unverified.
 */
package com.xd.parser.response;

import android.content.Context;

import com.xd.bean.TitledLink;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 记录周期解析
 * @Title: CycleParser.java
 */
public class CycleParser {
	
	/**
	 * Shared by all calls and cleared only when the XML cannot be parsed. It keeps the previous
	 * call's value when a response has no property attribute.
	 */
	private static String status;
	
	/**
	 * 解析返回xml中的记录周期
	 */
	public static TitledLink parseCycle(InputStream stream,Context context){
		// Non-null only when the response is SUCCESS and has a Cycle element; every other path,
		// including a root without property, returns null.
		TitledLink cycle = null;
		if (stream != null) {					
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
						if (rootElement.element("Cycle") != null) {
							cycle = new TitledLink();
							// Only the first Cycle child is read.
							cycle.setUrl(rootElement.element("Cycle").getText());
							// Maps the four known period labels to codes 4 down to 1, so 两周 gives
							// title 3; any other text, including empty text, leaves the title
							// unset while the url still holds it.
							if (cycle.getUrl().equals("一个月")) {
								cycle.setTitle("4");
							} else if (cycle.getUrl().equals("两周")) {
								cycle.setTitle("3");
							} else if (cycle.getUrl().equals("一周")) {
								cycle.setTitle("2");
							} else if (cycle.getUrl().equals("一天")) {
								cycle.setTitle("1");
							}
						}
					} else if ("SYSTEM_ERROR".equals(status)) {
						String desc = rootElement.element("ErrDescribe").getText().toString();
						status = desc;
						if (desc.equals("登录验证失败")) {
							new CookieVerifyUtil(context).setVerified(false);		
						}
					}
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
		return cycle;
	}
	public static String getStatus() {
		return status;
	}
}
