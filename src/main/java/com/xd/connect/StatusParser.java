/*
 * Parses a registration reply into a status string and records it in the private lastStatus field.
 * A null stream gives null and unreadable XML gives REGISTER_ACCOUNT_ERROR. A root without a
 * property attribute gives HOST_ERROR; otherwise the result is the attribute value.
 */
package com.xd.connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析处理收到的XML消息
 */
public class StatusParser {

	// 不加载外部实体和DTD
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
		// Returns an empty source for every external entity or DTD, so nothing is loaded.
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}
	};

	/**
	 * 解析返回的注册状态
	 * 
	 * @param xmlStream
	 * @return 返回状态property，流为空时返回null，没有property属性时返回HOST_ERROR，XML文档错误时返回REGISTER_ACCOUNT_ERROR
	 */
	public static String parseRegisterStatus(InputStream xmlStream) {
		String propertyValue = null;
		if (xmlStream == null) {
			propertyValue = null;
		} else {
			// Preset to the document-error result, so a DocumentException leaves this value;
			// lastStatus is not updated on that path.
			propertyValue = "REGISTER_ACCOUNT_ERROR";
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			try {
				Document document = reader.read(xmlStream);
				Element rootElement = document.getRootElement();
				Attribute propertyAttr = rootElement.attribute("property");
				if (propertyAttr != null) {
					propertyValue = propertyAttr.getValue();
					setLastStatus(propertyValue);
				} else {
					propertyValue = "HOST_ERROR";
					setLastStatus("HOST_ERROR");
				}
			} catch (DocumentException e) {
				e.printStackTrace();
			} finally {
				try {
					xmlStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return propertyValue;
	}

	private static String lastStatus = null;
	
	public static void setLastStatus(String status)
	{
		lastStatus = status;
	}
}
