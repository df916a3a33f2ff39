/*
 * Posts a delete-picture form and reports success as a Boolean read from the reply root's property
 * attribute. A SYSTEM_ERROR citing failed login verification first clears the verified flag in
 * CookieVerifyUtil. After that, only SUCCESS returns true, and any other value falls through to
 * false. Network, parse and missing-field errors are caught and also return false.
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
 * 删除图片
 *
 */
public class DeletePicParser{
	
	private static String TAG = "linfeng";
	
	/**
	 * 
	 * 得到删除图片是否成功
	 * 
	 * @param form
	 * @return 是否删除成功
	 */

	public Boolean deletePic(NameValuePair[] form, Context context) {
		try {
			Document document = DocumentHelper.createDocument();
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
			InputStream in = HttpUtil
					.postForStream("http://www.portal.example/mobilehandler/delpic.ashx",
							form, "POST");
			// A null stream means nothing came back, so the call returns false without parsing.
			if (in == null) {
				Log.i(TAG, "删除图片失败！");
				return false;
			}
			try {
				document = reader.read(in);
			} finally {
				in.close();
			}
			Log.i(TAG, "ParseDeletePic-->" + document.asXML());

			// 返回xml
			Element rootElement = document.getRootElement();// 根节点
			// 解析返回错误结果
			String property = rootElement.attributeValue("property");
			if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
				
				String errorDescribe = rootElement.elementText("ErrDescribe");
				if (errorDescribe.equals("登录验证失败")){
					// 设置未登录的标记
					new CookieVerifyUtil(context).setVerified(false);
			} 
		}
		// Runs after the error check on the same value; a SYSTEM_ERROR never matches here and ends
		// at the final false.
		if(property.equals("SUCCESS")) {
			Log.i(TAG, "删除图片成功！");
			return true;
		} 
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "error-->" + e.toString());
			return false;
		}
		return false;
	}

}
