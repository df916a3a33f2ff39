/*
 * Sends a meal-modification form and reports whether the server accepted it. For a true result,
 * the reply root's property attribute must equal SUCCESS, compared case-sensitively. It is also
 * compared case-insensitively with SYSTEM_ERROR, where an ErrDescribe of failed login verification
 * marks the session unverified through CookieVerifyUtil. A null stream, a parse error or any other
 * exception returns false.
 */
package com.xd.parser;

import android.content.Context;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ModifyNutriMealParser {
	private static String TAG = "zhoukai";

	/**
	 * 修改膳食
	 * 
	 * @param form
	 * @return 是否修改成功
	 */

	public Boolean modifyNutriMeal(NameValuePair[] form, Context context) {
		// Left false for every property value except SUCCESS.
		Boolean flag = false;

		try {
			Document document = DocumentHelper.createDocument();
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
			InputStream in = HttpUtil
					.postForStream(
							"http://www.portal.example/mobilehandler/modifyNutriMeal.ashx",
							form, "POST");
			if (in == null) {
				Log.i(TAG, "修改膳食失败！");
				return false;
			}
			try {
				document = reader.read(in);
			} finally {
				// Closed in finally so the stream is released even if reading the document throws.
				in.close();
			}
			Log.i(TAG, "xml-->" + document.asXML());

			// 返回xml
			Element rootElement = document.getRootElement();// 根节点
			String property = rootElement.attributeValue("property");
			if (property.equals("SUCCESS")) {
				Log.i(TAG, "评论成功！");
				flag = true;
			} else if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
				// 解析ErrDescribe
				String errorDescribe = rootElement.elementText("ErrDescribe");
				if (errorDescribe.equals("登录验证失败"))
					new CookieVerifyUtil(context).setVerified(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "error-->" + e.toString());
			return false;
		}
		return flag;
	}

}
