/*
 * Posts a set-cover form and returns true only when the reply's Flag element reads exactly TRUE. A
 * SYSTEM_ERROR reply citing failed login verification clears the verified flag in CookieVerifyUtil
 * before the Flag is read. Missing attributes or elements, network failures and parse errors all
 * throw inside the try and come back as false.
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

/**
 * 
 * 设置相册的封面
 * 
 */
public class SetAlbumCoverParser {

	private static String TAG = "linfeng";

	/**
	 * 
	 * 设置相册的封面
	 * 
	 * @param form
	 * @return 是否设置成功
	 */

	public Boolean setAlbumCover(NameValuePair[] form, Context context) {

		Boolean flag = false;

		try {

			Document document = DocumentHelper.createDocument();
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);

			InputStream in = HttpUtil
					.postForStream(
							"http://www.portal.example/mobilehandler/setalbumcover.ashx",
							form, "POST");
			if (in == null) {
				Log.i(TAG, "设置封面失败！");
				return false;
			}
			try {
				document = reader.read(in);
			} finally {
				in.close();
			}

			// 返回xml
			Element rootElement = document.getRootElement();// 根节点

			// 解析返回错误结果
			String property = rootElement.attribute("property").getValue();
			if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
				String errorDescribe = rootElement.elementText("ErrDescribe");
				if (errorDescribe.equals("登录验证失败")) {
					// 设置未登录的标记
					new CookieVerifyUtil(context).setVerified(false);
				}
			}
			String flagString = rootElement.element("Flag").getText();
			Log.i(TAG, "设置封面成功！");
			// The comparison is case-sensitive: TRUE passes, while true or True leaves the result
			// false.
			if (flagString.equals("TRUE")) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "error-->" + e.toString());
			return false;
		}
		return flag;
	}

}
