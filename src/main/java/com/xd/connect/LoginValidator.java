/*
 * Checks a login against the server. checkLogin posts the account, the password (as the cookie
 * field) and the device token, and parseSuccessProperty reads the root element's property
 * attribute from the XML reply. A login counts as valid only when the server is reachable and that
 * attribute equals SUCCESS.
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

public class LoginValidator
{
	public static String successValue = "SUCCESS";
	public static String errorValue = "ERROR";

	// 不加载外部实体和DTD
	private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver()
	{
		public InputSource resolveEntity(String publicId, String systemId)
		{
			return new InputSource(new StringReader(""));
		}
	};
	
	/**
	 * Parse xml message to get the property attribute, if it exists.
	 * @param xmlStream
	 * @return 
	 */
	public static String parseSuccessProperty(InputStream xmlStream)
	{
		// Stays null for a null stream, a parse failure or a missing attribute; any non-null
		// stream is closed in the finally block.
		String successProperty = null;
		if (xmlStream != null)
		{
			SAXReader reader = new SAXReader();
			reader.setEntityResolver(NO_EXTERNAL_ENTITIES);
			try
			{
				Document document = reader.read(xmlStream);
				Element rootElement = document.getRootElement();
				if (rootElement.attribute("property") != null)
				{
					successProperty = rootElement.attribute("property").getValue();
				}
			}
			catch (DocumentException e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					xmlStream.close();
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}
		return successProperty;
	}
	
	/**
	 * check user login status
	 * @param account
	 * @param password
	 * @param deviceToken
	 * @return
	 */
	public static boolean checkLogin(String account,String password,String deviceToken)
	{
		boolean isLogin = true;
		if (HttpUtil.isServerReachable())
		{
			
			InputStream stream = HttpUtil.postForStream("http://www.kindergarten-service.example/mobilehandler/teachermobileuser.ashx",
					new NameValuePair[]
					{ new NameValuePair("cookie", password),
							new NameValuePair("id", account),
							new NameValuePair("androidpn", deviceToken)},"POST");
			
			String successProperty = parseSuccessProperty(stream);
			// Null covers no reply, unreadable XML and a missing attribute, so each of them counts
			// as a failed login; ERROR or any other value fails too.
			if (successProperty == null || !successProperty.equals(LoginValidator.successValue))
			{
				isLogin = false;
			}
		}
		else
		{
			isLogin = false;
		}
		return isLogin;
	}
	
	
}
