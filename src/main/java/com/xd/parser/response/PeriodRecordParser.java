/*
 * Parses period-record XML into Profile objects, storing the list in a static field read through
 * getPeriodRecords, while parsePeriodRecords itself returns only a status string. Each
 * PeriodRecord child supplies two dates, nine ratings converted by toLevelLabel and a parent
 * comment, all placed into Profile setters as mapped below. SYSTEM_ERROR returns the ErrDescribe
 * text and, for the fixed login-failure text, clears cookie verification. Other codes and parse
 * failures return an empty string.
 */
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
	 * Starts as an empty list and is replaced only by a SUCCESS response or a direct
	 * setPeriodRecords call, so an error response leaves earlier records in place.
	 */
	private static List<Profile> periodRecords = new ArrayList<Profile>();
	/**
	 * 解析返回xml中代码执行状态码
	 */
	public static String parsePeriodRecords(InputStream stream,Context context){
		String status = null;
		if (stream != null) {
			String desc = "";
			// Records are collected locally and published only after the loop, so a
			// NullPointerException from a missing child leaves periodRecords unchanged.
			List<Profile> items = new ArrayList<Profile>();
			SAXReader reader = new SAXReader();
			// 不加载外部实体
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			try {	
				Document doc = reader.read(stream);
				Element rootElement = doc.getRootElement();
				if (rootElement.attributeValue("property") != null) {
				    // desc first holds the property code; it is overwritten with the ErrDescribe
				    // text only on SYSTEM_ERROR, and other codes fall through to return an empty
				    // string.
				    desc = rootElement.attributeValue("property").toString();
					if ("SUCCESS".equals(desc)) {
						status = rootElement.attributeValue("property").toString();
						if (rootElement.elementIterator("PeriodRecord") != null) {
							Iterator<?> record = rootElement.elementIterator("PeriodRecord");
							while (record.hasNext()) {
								Profile item = new Profile();
								Element element = (Element) record.next();
								String beginDate=element.element("beginDate").getText().toString();
								String endDate=element.element("endDate").getText().toString();
								String goodManners=element.element("goodManners").getText().toString();
								String noPiddle=element.element("noPiddle").getText().toString();
								String canPack=element.element("canPack").getText().toString();
								String loveClean=element.element("loveClean").getText().toString();
								String reason=element.element("reason").getText().toString();
								String respectElders=element.element("respectElders").getText().toString();
								String sleepInHome=element.element("sleepInHome").getText().toString();
								String canExpress=element.element("canExpress").getText().toString();
								String loveObserve=element.element("loveObserve").getText().toString();
								String parentComment=element.element("ParentComment").getText().toString();
								
								// Each rating goes through toLevelLabel, so 1 becomes 优秀 and 2
								// becomes 一般, and anything else becomes 欠佳; ParentComment is kept
								// as raw text.
								goodManners=toLevelLabel(goodManners);
								noPiddle=toLevelLabel(noPiddle);
								canPack=toLevelLabel(canPack);
								loveClean=toLevelLabel(loveClean);
								reason=toLevelLabel(reason);
								respectElders=toLevelLabel(respectElders);
								sleepInHome=toLevelLabel(sleepInHome);
								canExpress=toLevelLabel(canExpress);
								loveObserve=toLevelLabel(loveObserve);
								
								// beginDate goes to name and endDate to nickname, the nine ratings
								// fill birthday through hobby in the order read above, and the
								// parent comment goes to remark.
								item.setName(beginDate);
								item.setNickname(endDate);
								item.setBirthday(goodManners);
								item.setPhone(noPiddle);
								item.setEmail(canPack);
								item.setAddress(loveClean);
								item.setCity(reason);
								item.setProvince(respectElders);
								item.setSchool(sleepInHome);
								item.setOccupation(canExpress);
								item.setHobby(loveObserve);
								item.setRemark(parentComment);
								items.add(item);
							}
						}
						// Runs even when no PeriodRecord children exist, replacing the stored list
						// with an empty one.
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
				// The exception comes from reading the document, before desc is set, so a parse
				// failure returns an empty string.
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
	 * Maps 1 to 优秀 and 2 to 一般; every other value, including empty text, gives 欠佳, and a null
	 * argument throws NullPointerException.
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
