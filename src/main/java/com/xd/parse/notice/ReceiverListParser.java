/*
 * Posts parameters to the receiver-list handler and turns each Receiver element of the XML reply
 * into a Tag describing one teacher and class. A login-failure reply clears cookie verification
 * and parsing continues. A null stream or malformed XML leaves the returned list empty, and the
 * stream is closed in the finally block either way.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import renmevel.youeryuan.message.Tag;

public class ReceiverListParser {
	private static String TAG = "xmlparse";

	public List<Tag> getReceiverList(NameValuePair[] params, Context context) {
		List<Tag> list = new ArrayList<Tag>();
		Document document = DocumentHelper.createDocument();
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
		InputStream stream = null;
		try {
			// 建立链接
			stream = HttpUtil.postForStream("http://kids-service.example/mobilehandler/getreceiverlist.ashx", params, "POST");
			if (stream != null) {
				// 解析xml数据
				document = reader.read(stream);
				Element root = document.getRootElement();
				String property = root.attribute("property").getValue();
				if (property.equalsIgnoreCase("SYSTEM_ERROR")) {
					String ErrDescribe = root.elementText("ErrDescribe");
					if (ErrDescribe.equals("登录验证失败")) {
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				Log.i(TAG, "ParseGetReceiverList: 获取接收者列表----start");
				// Only Receiver children are read; other root children, such as an ErrDescribe,
				// are ignored.
				List<?> noticelist = root.elements("Receiver");
				Iterator<?> iter = noticelist.iterator();
				while (iter.hasNext()) {
					Element notice = (Element) iter.next();
					// 教师ID
					String TeacherID = notice.element("TeacherID").getText();
					// 班级名字
					String ClassName = notice.element("ClassName").getText();
					// 教师名字
					String TeacherName = notice.element("TeacherName").getText();
					// 教师手机
					String TeacherTele = notice.element("TeacherTele").getText();

					// The Tag fields carry teacher data: category holds the teacher name, title
					// the class name, code the phone number and summary the teacher ID.
					Tag entity = new Tag();
					entity.setCategory(TeacherName);
					entity.setTitle(ClassName);
					entity.setCode(TeacherTele);
					entity.setSummary(TeacherID);

					list.add(entity);
				}
				Log.i(TAG, "ParseGetReceiverList: 获取接收者列表----over");
			}
		} catch (DocumentException e) {
			// A malformed reply is logged and the method falls through to return the list. The
			// list is still empty, because reading failed before any item was added.
			Log.i(TAG, "DocumentException-->" + e.toString());
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Logs the teacher name of each entry after the stream has been closed.
		for (int i = 0; i < list.size(); i++) {
			Log.i(TAG, "ParseGetReceiverList: teachername--->" + list.get(i).getCategory());
		}
		return list;
	}
}
