/*
 * Reads an SMS count response into a three-slot int array ordered success, fail, waiting, using
 * the same reader setup and login-failure flag reset as the other parsers here. Only a root
 * property of REQUEST_TRUE fills the array. Any other value, a parse error, a non-integer count or
 * a null stream returns null.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;

import org.dom4j.Attribute;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * 短信发送数解析器
 * 
 */
public class SendCountParser {
	
	/**
	 * 解析xml输入流，返回短信发送数组（按成功、失败、待发的顺序填充数组）
	 * @param in xml输入流
	 * @param context 上下文环境，便于修改标志位
	 * @return length=3的数组，按照[0]=成功数， [1]=失败数， [2]=待发数依次填充
	 */
	public static int[] parseSendCounts(InputStream in, Context context) {
		// Java zero-fills the array, so a count element missing from the response stays 0; for
		// example, a response with only <SuccessCount>5</SuccessCount> gives [5, 0, 0].
		int[] commands = new int[3];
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
					// 按成功、失败、待发的顺序填充数组
					if (root.element("SuccessCount") != null) {
						commands[0] = Integer.parseInt(root.elementText("SuccessCount"));
					}
					if (root.element("FailCount") != null) {
						commands[1] = Integer.parseInt(root.elementText("FailCount"));
					}
					if (root.element("WaitingCount") != null) {
						commands[2] = Integer.parseInt(root.elementText("WaitingCount"));
					}
				} else {
					commands = null;
				}
			} catch (DocumentException e) {
				e.printStackTrace();
				commands = null;
			} catch (NumberFormatException e) {
				e.printStackTrace();
				commands = null;
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {// 输入流为空时返回null
			commands = null;
		}
		return commands;
	}

}
