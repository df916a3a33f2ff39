/*
 * Parses a caller-supplied photo-list XML stream into Stats objects, one per Picture element under
 * the root, in document order. Stats fields serve as carriers: likes holds the picture serial,
 * shares the album serial, label the name, caption the date and tagline the explanation. Source
 * holds the thumbnail URL and link the full image URL. A SYSTEM_ERROR reply reporting failed login
 * verification clears the verified flag in CookieVerifyUtil.
 */
package com.xd.parser;

import android.content.Context;
import android.util.Log;

import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import renmevel.youeryuan.message.Stats;

/**
 * 
 * 解析相册的照片列表
 * 
 */
public class PhotoListParser {

	private static String	TAG	= "linfeng";

	/**
	 * 
	 * 解析服务器返回的照片列表
	 * 
	 * @param in
	 * @return 照片列表
	 */

	public LinkedList<Stats> parsePhotoList(InputStream in, Context context) {

		LinkedList<Stats> statsList = new LinkedList<Stats>();

		// A null stream is only logged, and an empty list is returned.
		if (in != null) {

			Document document = DocumentHelper.createDocument();
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);

			try {
				// The stream is read here but not closed, so closing it stays with the caller.
				document = reader.read(in);
				Log.i(TAG, "ParseGetPhotoList-->1");
				// 返回xml
				Element rootElement = document.getRootElement();// 根节点

				// 解析返回错误结果
				String property = rootElement.attributeValue("property");
				if ("SYSTEM_ERROR".equalsIgnoreCase(property)) {
					String errorDescribe = rootElement.elementText("ErrDescribe");
					if ("登录验证失败".equals(errorDescribe)) {
						// 设置未登录的标记
						new CookieVerifyUtil(context).setVerified(false);
					}
				}

				List pictureElements = rootElement.elements("Picture");
				Log.i(TAG, "size-->" + pictureElements.size());
				for (int i = 0; i < pictureElements.size(); i++) {

					Stats stats = new Stats();

					Element elem = (Element) pictureElements.get(i);

					// Each Picture must hold all seven children; an absent one makes element
					// return null and getText throw.
					String PictureSerID = elem.element("PictureSerID").getText();
					String AlumSerID = elem.element("AlumSerID").getText();
					String PictureName = elem.element("PictureName").getText();
					String PictureDate = elem.element("PictureDate").getText();
					String PictureExplain = elem.element("PictureExplain").getText();

					String PictureThumbnailURL = elem.element("PictureThumbnailURL").getText();

					String PictureURL = elem.element("PictureURL").getText();

					// Integer.valueOf needs plain decimal text, so "105" becomes 105. Empty or
					// non-numeric text throws NumberFormatException, which the DocumentException
					// catch below does not handle.
					stats.setLikes(Integer.valueOf(PictureSerID));
					stats.setShares(Integer.valueOf(AlumSerID));
					stats.setLabel(PictureName);
					stats.setCaption(PictureDate);
					Log.i(TAG, "ParseGetPhotoList-->2");
					stats.setTagline(PictureExplain);
					Log.i(TAG, "ParseGetPhotoList-->3");
					stats.setSource(PictureThumbnailURL);
					stats.setLink(PictureURL);

					statsList.add(stats);

				}

			} catch (DocumentException e) {
				e.printStackTrace();
			}
			Log.i(TAG, "大小-->" + statsList.size());
		}else{
			Log.i(TAG, "in == null");
		}

		return statsList;
	}

}
