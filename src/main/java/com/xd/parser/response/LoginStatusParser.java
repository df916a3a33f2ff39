/*
 * Turns a login response's XML into a status string. The result is SUCCESS as read, the
 * ErrDescribe text for SYSTEM_ERROR, an empty string for other codes or a parse failure, and null
 * for a null stream or a missing property attribute. A description equal to the fixed
 * login-failure text also sets the cookie verification flag to false.
 */
package com.xd.parser.response;

import android.content.Context;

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
 * 登录状态码解析
 */
public class LoginStatusParser {
	/**
	 * 解析返回xml中代码执行状态码
	 */
	public static String parseStatus(InputStream verifyDataStream,Context context){
		String status = null;
		if (verifyDataStream != null) {
			// desc is assigned only from ErrDescribe, so every non-SUCCESS, non-SYSTEM_ERROR
			// outcome returns an empty string.
			String desc = "";
			SAXReader reader = new SAXReader();
			// 不加载外部实体
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			try {
				Document doc = reader.read(verifyDataStream);
				Element rootElement = doc.getRootElement();
				if (rootElement.attributeValue("property") != null) {
					String code = rootElement.attributeValue("property").toString();
					if ("SUCCESS".equals(code)) {
						status = rootElement.attributeValue("property").toString();
					} else if ("SYSTEM_ERROR".equals(code)) {
						// A SYSTEM_ERROR root without ErrDescribe throws NullPointerException,
						// which is not caught here.
						desc = rootElement.element("ErrDescribe").getText().toString();
						status = desc;
						if (desc.equals("登录验证失败")) {
							new CookieVerifyUtil(context).setVerified(false);
						}
					} else {
						status = desc;
					}
				}
			} catch (DocumentException e) {
				status = desc;
				e.printStackTrace();
			} finally{
				try {
					verifyDataStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}
}
