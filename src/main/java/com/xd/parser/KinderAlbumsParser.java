/*
 * Requests the kindergarten album list and maps each Alum element of the XML reply onto a Reply.
 * The Reply's author, id, location and parentId hold the album name, serial, cover URL and picture
 * count. The stream is closed once the document is read, then the root's property attribute is
 * checked. A SYSTEM_ERROR citing failed login verification clears the verified flag in
 * CookieVerifyUtil. A null stream or a DocumentException returns an empty list; other runtime
 * exceptions propagate.
 */
package com.xd.parser;

import android.content.Context;
import android.util.Log;

import com.xd.bean.NumberUtil;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import renmevel.youeryuan.message.Reply;

/**
 * 
 * 获取幼儿园的分类专辑列表
 * 
 */
public class KinderAlbumsParser {

	private static String TAG = "linfeng";

	/**
	 * 
	 * 获取幼儿园的分类专辑
	 * 
	 * @param form
	 * @return 专辑列表
	 */

	public LinkedList<Reply> getKinderAlbums(NameValuePair[] form, Context context) {

		LinkedList<Reply> albumVos = new LinkedList<Reply>();

		Document document = DocumentHelper.createDocument();
		SAXReader reader = new SAXReader();
		// Every external entity is replaced by empty text, so the reply cannot pull in outside
		// content while being read.
		reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);

		try {

			Log.i(TAG, "ParseGetKinderAlums--->0");

			InputStream in = HttpUtil
					.postForStream(
							"http://www.portal.example/mobilehandler/getkinderalums.ashx",
							form, "POST");

			Log.i(TAG, "ParseGetKinderAlums--->1");

			if (in != null) {

				try {
					document = reader.read(in);
				} finally {
					try {
						// An IOException on close is printed and swallowed, so the parsed document
						// is still used.
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// 返回xml
				Element rootElement = document.getRootElement();// 根节点

				// 解析返回错误结果
				String property = rootElement.attributeValue("property");
				// A reply without a property attribute simply skips this check, since the constant
				// is compared first.
				if ("SYSTEM_ERROR".equalsIgnoreCase(property)) {
					String errorDescribe = rootElement.elementText("ErrDescribe");
					if ("登录验证失败".equals(errorDescribe)) {
						// 设置未登录的标记
						new CookieVerifyUtil(context).setVerified(false);
					}
				}

				// The list keeps Alum elements in document order, and the loop adds one Reply per
				// element.
				List albumElements = rootElement.elements("Alum");
				for (int i = 0; i < albumElements.size(); i++) {

					Element elem = (Element) albumElements.get(i);

					String AlumSerID = elem.element("AlumSerID").getText();
					String AlumName = elem.element("AlumName").getText();
					String AlumHomePicSerUrl = null;

					// An empty cover URL is left as null; a present one is copied as is.
					if (!elem.element("AlumHomePicSerUrl").getText().equals("")) {
						AlumHomePicSerUrl = elem.element("AlumHomePicSerUrl").getText();
					}

					String AlumPicCount = elem.element("AlumPicCount").getText();

					Log.i(TAG, "ParseGetKinderAlums: AlumSerID--->" + AlumSerID);
					Log.i(TAG, "ParseGetKinderAlums: AlumName--->" + AlumName);
					Log.i(TAG, "ParseGetKinderAlums: AlumHomePicSerUrl--->" + AlumHomePicSerUrl);
					Log.i(TAG, "ParseGetKinderAlums: AlumPicCount--->" + AlumPicCount);

					// 封装到Reply里面
					Reply re = new Reply();
					re.setAuthor(AlumName);
					re.setId(NumberUtil.parseInt(AlumSerID));
					re.setLocation(AlumHomePicSerUrl);
					re.setParentId(NumberUtil.parseInt(AlumPicCount));

					albumVos.add(re);

				}

			}

		} catch (DocumentException e) {
			e.printStackTrace();
		}

		// This pass only logs album names and leaves the list unchanged.
		for(int i = 0;i<albumVos.size();i++) {
			Log.i(TAG, "ParseGetKinderAlums: albumVos--->" + albumVos.get(i).getAuthor());
			
		}
		return albumVos;
	}

}
