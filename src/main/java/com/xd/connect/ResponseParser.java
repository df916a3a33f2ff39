/*
 * Static parsers for XML replies. Each reads the root element's property attribute with external
 * entities suppressed and closes the input stream. parseQuestionResponse also writes the Question
 * text, or for PASSWORD_RETRIEVE_SYSTEM_ERROR the ErrDescribe text, into the shared static
 * questionText field, so callers read that field after the call. The other two methods return only
 * the attribute.
 */
package com.xd.connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 解析处理收到的XML消息
 */
public class ResponseParser {

	/**
	 * Static fields shared by all callers; of these three, only questionText is assigned inside
	 * this class.
	 */
	public static String retrieveAccount = null;
	public static String questionText = null;
	public static String retrieveAnswer = null;

	// 不加载外部实体和DTD
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			return new InputSource(new StringReader(""));
		}
	};
	
	/**
	 * 解析返回的错误问题消息
	 * 
	 * @param xmlStream
	 * @return 如果xml消息正常的话，返回property属性值
	 */
	public static String parseQuestionResponse(InputStream xmlStream) {
		String propertyValue = null;
		if (xmlStream != null) {
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			try {
				Document document = reader.read(xmlStream);
				Element rootElement = document.getRootElement();
				// attributeValue gives null when the attribute is absent, so such a reply returns
				// null, the same as a parse failure.
				propertyValue = rootElement.attributeValue("property");
				Element questionElement = rootElement.element("Question");
				// With no Question element, questionText keeps whatever an earlier call stored.
				if (questionElement != null) {
					questionText = questionElement.getText().toString();
				}
				// Checked after Question, so the error description overwrites any question text;
				// this branch expects an ErrDescribe element to be present.
				if("PASSWORD_RETRIEVE_SYSTEM_ERROR".equals(propertyValue))
				{
					questionText = rootElement.element("ErrDescribe").getText().toString();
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

	/**
	 * 
	 * @param xmlStream
	 * @return property属性值
	 */
	public static String parsePropertyValue(InputStream xmlStream) {
		// Returns the root property attribute, or null for a null stream, unreadable XML or a
		// missing attribute.
		String propertyValue = null;
		if (xmlStream != null) {
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			try {
				Document document = reader.read(xmlStream);
				Element rootElement = document.getRootElement();
				propertyValue = rootElement.attributeValue("property");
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
	
	
	/**
	 * 解析返回通知信息的结果
	 * @param xmlStream
	 * @return property属性值
	 */
	public static String parseResultProperty(InputStream xmlStream) {
		// Same steps and results as parsePropertyValue.
		String propertyValue = null;
		if (xmlStream != null) {
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			try {
				Document document = reader.read(xmlStream);
				Element rootElement = document.getRootElement();
				propertyValue = rootElement.attributeValue("property");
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
}
