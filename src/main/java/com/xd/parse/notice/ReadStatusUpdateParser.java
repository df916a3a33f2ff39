/*
 * Posts parameters to the notice-read update handler and reports whether the server accepted the
 * change. The result comes from the property attribute of the NoticeList child of the root.
 */
package com.xd.parse.notice;

import android.content.Context;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.XmlResponseParser;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ReadStatusUpdateParser {
	private static String TAG = "xmlparse";

	public Boolean updateReadStatus(NameValuePair[] pairs, Context context) {
		Document document = DocumentHelper.createDocument();
		// Stays false unless the reply reports SUCCESS; a null stream leaves it false and any
		// exception resets it to false.
		Boolean Flag = false;
		SAXReader reader = new SAXReader();
		try {
			InputStream stream = HttpUtil.postForStream("http://kids-service.example/mobilehandler/updatenoticereaded.ashx", pairs, "POST");
			if (stream != null) {
				Log.i(TAG, "ParseSetUpdateNoticeReadStatus-->获取到数据");
				reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
				try {
					document = reader.read(stream);
				} finally {
					stream.close();
				}
				Log.i(TAG, "ParseSetUpdateNoticeReadStatus: document--->" + document.asXML());
				Element root = document.getRootElement();
				String property = root.attribute("property").getValue();
				if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
					String ErrDescribe = root.elementText("ErrDescribe");
					if (ErrDescribe.equals("登录验证失败")) {
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				Element root1 = root.element("NoticeList");
				Log.i(TAG, "ParseSetUpdateNoticeReadStatus: Flag--->1");
				String Flags = root1.attributeValue("property");
				Log.i(TAG, "ParseSetUpdateNoticeReadStatus: Flag--->" + Flags);
				// SUCCESS gives true; SYSTEM_ERROR gives false and logs the nested ErrDescribe;
				// any other value keeps false.
				if (Flags.equals("SUCCESS")) {
					Flag = true;
				} else if (Flags.equals("SYSTEM_ERROR")) {
					Flag = false;
					String Flags1 = root.element("NoticeList").element("ErrDescribe").getText();
					Log.i(TAG, Flags1);
				}
				return Flag;
			} else {
				Log.i(TAG, "更新阅读状态失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, e.toString());
			Flag = false;
		}
		return Flag;
	}
}
