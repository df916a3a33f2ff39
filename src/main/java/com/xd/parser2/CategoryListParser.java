package com.xd.parser2;

import android.content.Context;

import com.xd.bean.CategoryItem;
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

/**
 * 工作日志分类解析: reads the diary categories, one Category element (ID, Name) each.
 */
public class CategoryListParser {
	/**
	 * Shared by all calls and cleared only when the XML cannot be parsed. It keeps the previous
	 * call's value when a response has no property attribute.
	 */
	private static String status;

	public static String getStatus() {
		return status;
	}

	/**
	 * 解析返回xml中的日志分类列表
	 */
	public static List<CategoryItem> parseCategories(InputStream stream, Context context) {
		List<CategoryItem> items = null;
		if (stream != null) {
			items = new ArrayList<CategoryItem>();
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
					status = rootElement.attributeValue("property");
					if ("SUCCESS".equals(status)) {
						Iterator<?> categories = rootElement.elementIterator("Category");
						while (categories.hasNext()) {
							Element element = (Element) categories.next();
							CategoryItem item = new CategoryItem();
							item.setId(element.elementText("ID"));
							item.setName(element.elementText("Name"));
							items.add(item);
						}
					} else if ("SYSTEM_ERROR".equals(status)) {
						String desc = rootElement.elementText("ErrDescribe");
						// After this, getStatus() returns the error text instead of the code.
						status = desc;
						if ("登录验证失败".equals(desc)) {
							new CookieVerifyUtil(context).setVerified(false);
						}
					}
				} else {
					items = null;
				}
			} catch (DocumentException e) {
				status = null;
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Null for no stream or no property attribute. An empty list for error codes or malformed
		// XML.
		return items;
	}
}
