/*
 * Posts parameters to the reader-detail handler and returns one Attachment for each Detail element
 * in the reply, telling who the reader is and whether they have read the notice. A login-failure
 * reply clears cookie verification and parsing then continues. A null stream or malformed XML
 * returns an empty list.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import renmevel.youeryuan.message.Attachment;

public class ReaderDetailParser {
	private static String TAG = "xmlparse";

	public List<Attachment> getReaderDetails(NameValuePair[] params, Context context) {
		List<Attachment> list = new ArrayList<Attachment>();
		Document document = DocumentHelper.createDocument();
		SAXReader reader = new SAXReader();
		reader.setEntityResolver(XmlResponseParser.IGNORE_EXTERNAL_ENTITIES);
		InputStream stream = null;
		try {
			// 建立链接
			stream = HttpUtil.postForStream("http://kids-service.example/mobilehandler/getreaderdetail.ashx", params, "POST");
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
				Log.i(TAG, "ParseGetReadDetail: 获取阅读详细列表----start");
				List<?> noticelist = root.elements("Detail");
				Iterator<?> iter = noticelist.iterator();
				while (iter.hasNext()) {
					Element notice = (Element) iter.next();
					// 名字
					String title = notice.element("Name").getText();
					// 阅读状态
					String readStatus = notice.element("ReadStatus").getText();

					Attachment entity = new Attachment();
					// The Attachment fields carry reader data: fileName holds the reader name and
					// uploaded holds the read flag.
					entity.setFileName(title);

					// The checksum holds the device's current date, formatted as yyyy-MM-dd at
					// parse time, not a value from the reply. Entries parsed in one call therefore
					// normally share the same date.
					Date d = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					entity.setChecksum(sdf.format(d));
					// Only the exact status 已读 (read) marks the reader as having read; any other
					// status sets uploaded to false.
					if (readStatus.equals("已读")) {
						entity.setUploaded(true);
					} else {
						entity.setUploaded(false);
					}

					list.add(entity);
				}
				Log.i(TAG, "ParseGetReadDetail: 获取阅读详细列表----over");
			}
		} catch (DocumentException e) {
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
		// Logs each reader name after the stream is closed; the list is returned as built.
		for (int i = 0; i < list.size(); i++) {
			Log.i(TAG, "ParseGetReadDetail: readername--->" + list.get(i).getFileName());
		}
		return list;
	}
}
