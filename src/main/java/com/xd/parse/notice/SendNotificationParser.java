/*
 * Posts a notification's parameters to the send handler and returns whether the server reports
 * success in the Flag element of its XML reply.
 */
package com.xd.parse.notice;

import android.content.Context;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.XmlResponseParser;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class SendNotificationParser {
	private static String TAG = "xmlparse";

	public Boolean sendNotification(NameValuePair[] params, Context context) {
		Document document = DocumentHelper.createDocument();
		// Stays false for a null stream, and is set to false when any exception is caught,
		// including a missing Flag element.
		Boolean flag = false;
		SAXReader reader = new SAXReader();
		InputStream stream = null;
		try {
			reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
			stream = HttpUtil.postForStream("http://kids-service.example/mobilehandler/setsendnotification.ashx", params, "POST");
			if (stream != null) {
				Log.i(TAG, "ParseSetNotificationServerReceiver-->获取数据");
				document = reader.read(stream);
				Element root = document.getRootElement();
				String property = root.attribute("property").getValue();
				// A login-failure reply clears cookie verification, but the Flag is still read
				// afterwards.
				if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
					String ErrDescribe = root.elementText("ErrDescribe");
					if (ErrDescribe.equals("登录验证失败")) {
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				String result = root.element("Flag").getText();
				Log.i(TAG, "ParseSetNotificationServerReceiver: Flag--->" + result);
				// Only the exact text TRUE counts as sent; FALSE or any other value returns false.
				if (result.equals("TRUE")) {
					flag = true;
				} else {
					flag = false;
				}
				// Returning here still runs the finally block, which closes the stream.
				return flag;
			} else {
				Log.i(TAG, "发送失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return flag;
	}
}
