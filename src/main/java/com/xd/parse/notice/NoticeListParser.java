/*
 * Posts the given parameters to the notice-list handler, parses the XML reply and returns the
 * notices the user sent or received as Friend objects. A login-failure reply clears cookie
 * verification, but parsing carries on, so such a reply just yields whatever Notice children it
 * has. The returned list is never null: a null stream or malformed XML gives an empty list. The
 * stream is closed in the finally block.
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

import renmevel.youeryuan.message.Friend;

public class NoticeListParser {
	/**
	 * Log tag shared by the start, end and per-item log lines.
	 */
	private static String TAG = "xmlparse";

	public List<Friend> getNoticeList(NameValuePair[] params, Context context) {
		List<Friend> list = new ArrayList<Friend>();
		Document document = DocumentHelper.createDocument();
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
		InputStream stream = null;
		try {
			// 建立链接
			stream = HttpUtil.postForStream("http://kids-service.example/mobilehandler/getnoticelist.ashx", params, "POST");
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
				Log.i(TAG, "ParseGetNoticeList: 获取通知列表----start");
				List<?> noticelist = root.elements("Notice");
				Iterator<?> iter = noticelist.iterator();
				while (iter.hasNext()) {
					Element notice = (Element) iter.next();
					String isSent = notice.element("ISent").getText();
					String forMe = notice.element("ForMe").getText();
					// A notice is kept only if ISent or ForMe is exactly TRUE; a notice where both
					// are FALSE is dropped.
					if (isSent.equals("TRUE") || forMe.equals("TRUE")) {
						String noticeId = notice.element("ID").getText();
						// 标题
						String title = notice.element("Title").getText();
						Log.i("debuglog", "title--------"+title);
						// 内容
						String content = notice.element("Content").getText();
						// 发布日期
						String date = notice.element("Date").getText();
						// 是否已读
						String readStatus = notice.element("ILooked").getText();
						// 发送人名字
						String names = notice.element("SenderName").getText();
						String senderId = notice.element("tsid").getText();

						// The Friend fields carry notice data: avatar holds the date, bio the
						// title, status the content, region the notice ID, name the sender name
						// and remark the sender tsid.
						Friend entity = new Friend();
						entity.setAvatar(date);
						entity.setBio(title);
						entity.setStatus(content);
						entity.setRegion(noticeId);
						// Only the exact text FALSE marks a notice unread; any other ILooked
						// value, including an empty one, sets online to true.
						entity.setOnline(readStatus.equals("FALSE") ? false : true);
						entity.setName(names);
						entity.setRemark(senderId);

						list.add(entity);
					}
				}
				Log.i(TAG, "ParseGetNoticeList: 获取通知列表----over");
			}
		} catch (DocumentException e) {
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
		for (int i = 0; i < list.size(); i++) {
			Log.i(TAG, "ParseGetNoticeList:tsid --->" + list.get(i).getRemark());
		}
		return list;
	}
}
