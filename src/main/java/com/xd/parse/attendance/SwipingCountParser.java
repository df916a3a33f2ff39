/*
 * Reads an attendance count reply from the given stream and returns a two-slot array with the
 * not-yet-swiped count and the swiped count as text. When the server reports a login failure, it
 * first clears the cookie verification flag.
 */
package com.xd.parse.attendance;

import android.content.Context;

import com.xd.parser.XmlResponseParser;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class SwipingCountParser {
	public static String[] parseCounts(InputStream stream, Context context) {
		if (stream != null) {
			// Slot 0 holds the unsigned-in count and slot 1 the signed-in count. A slot stays null
			// when the reply lacks its element or its property is not REQUEST_TRUE.
			String[] tags = new String[2];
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
				if (property.equalsIgnoreCase("REQUEST_TRUE")) {
					// 获取未签到人数
					if (root.element("NoSwipingNum") != null) {
						tags[0] = root.elementText("NoSwipingNum");
					}
					// 获取已签到人数
					if (root.element("SwipingNum") != null) {
						tags[1] = root.elementText("SwipingNum");
					}
				}
				return tags;
			} catch (DocumentException e1) {
				e1.printStackTrace();
				return tags;
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// The result is null only when the stream is null.
		return null;
	}
}
