package com.xd.parser.response;

import android.content.Context;

import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import renmevel.youeryuan.model.Profile;

/**
 * 解析周期发展情况记录
 *
 */
public class PeriodRecordParser {
	/**
	 * Holds the list from the last SUCCESS response. Any other outcome leaves the previous list in
	 * place.
	 */
	private static List<Profile> periodRecords = new ArrayList<Profile>();
	/**
	 * 解析返回xml中代码执行状态码
	 */
	public static String parsePeriodRecords(InputStream stream,Context context){
		String status = null;
		if (stream != null) {
			String desc = "";
			List<Profile> items = new ArrayList<Profile>();
			SAXReader reader = new SAXReader();
			// 不加载外部实体
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Any external DTD or entity resolves to empty text, so the parser never opens
					// the file or URL it names.
					return new InputSource(new StringReader(""));
				}
			});
			try {	
				Document doc = reader.read(stream);
				Element rootElement = doc.getRootElement();
				if (rootElement.attributeValue("property") != null) {
				    desc = rootElement.attributeValue("property").toString();
					// Returns "SUCCESS", the ErrDescribe text, or any other code unchanged.
					// Malformed XML returns an empty string.
					if ("SUCCESS".equals(desc)) {
						status = rootElement.attributeValue("property").toString();
						if (rootElement.elementIterator("PeriodRecord") != null) {
							Iterator<?> record = rootElement.elementIterator("PeriodRecord");
							while (record.hasNext()) {
								Profile item = new Profile();
								Element element = (Element) record.next();
								// Every child must be present. A missing one throws
								// NullPointerException, which is not caught here.
								String s1=element.element("beginDate").getText().toString();
								String s2=element.element("endDate").getText().toString();
								String s3=element.element("goodManners").getText().toString();
								String s4=element.element("noPiddle").getText().toString();
								String s5=element.element("canPack").getText().toString();
								String s6=element.element("loveClean").getText().toString();
								String s7=element.element("reason").getText().toString();
								String s8=element.element("respectElders").getText().toString();
								String s9=element.element("sleepInHome").getText().toString();
								String s10=element.element("canExpress").getText().toString();
								String s11=element.element("loveObserve").getText().toString();
								String s12=element.element("ParentComment").getText().toString();
								
								// Only the nine rating fields are converted. The dates and
								// ParentComment stay as sent.
								s3=toLevelLabel(s3);
								s4=toLevelLabel(s4);
								s5=toLevelLabel(s5);
								s6=toLevelLabel(s6);
								s7=toLevelLabel(s7);
								s8=toLevelLabel(s8);
								s9=toLevelLabel(s9);
								s10=toLevelLabel(s10);
								s11=toLevelLabel(s11);
								
								// Profile setters are reused as slots: beginDate goes to name,
								// endDate to nickname, the ratings to birthday through hobby, and
								// ParentComment to remark.
								item.setName(s1);
								item.setNickname(s2);
								item.setBirthday(s3);
								item.setPhone(s4);
								item.setEmail(s5);
								item.setAddress(s6);
								item.setCity(s7);
								item.setProvince(s8);
								item.setSchool(s9);
								item.setOccupation(s10);
								item.setHobby(s11);
								item.setRemark(s12);
								items.add(item);
							}
						}
						// The shared list is replaced only after every record has parsed.
						setPeriodRecords(items);
					} else if ("SYSTEM_ERROR".equals(desc)) {
						desc = rootElement.element("ErrDescribe").getText().toString();
						status = desc;
						if (desc.equals("登录验证失败")) {
							new CookieVerifyUtil(context).setVerified(false);
						}
					} else {
						status = desc;
					}
				}
			} catch (DocumentException e) {
				status = desc;
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return status;
	}
	/**
	 * "1" becomes 优秀 and "2" becomes 一般. Any other value, including an empty string, becomes 欠佳. A
	 * null argument throws NullPointerException.
	 */
	public static String toLevelLabel(String level){		
		if(level.equals("1"))
		{
			level="优秀";
		}
		else if(level.equals("2"))
		{
			level="一般";
		}
		else
		{
			level="欠佳";
		}
		
		return level;
	}
	public static List<Profile> getPeriodRecords() {
		return periodRecords;
	}
	public static void setPeriodRecords(List<Profile> periodRecords) {
		PeriodRecordParser.periodRecords = periodRecords;
	}
}
