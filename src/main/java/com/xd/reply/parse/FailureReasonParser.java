/*
 * Turns a server XML reply into a failure reason string. The result is the root's property flag,
 * or the ErrDescribe text when the flag is SYSTEM_ERROR and the description exists. The fixed
 * login-failure text also marks the cookie unverified.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.util.CookieVerifyUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class FailureReasonParser
{
	/**
	 * Example: a root with property system_error and ErrDescribe text X returns X, because
	 * equalsIgnoreCase accepts any letter case. A null stream or a parse error returns null.
	 */
	public static String parseFailureReason(InputStream is, Context context)
	{
		String errDescribe = null;
		if(is != null)
		{
			SAXReader reader = new SAXReader();
			// external entities are never loaded
			reader.setEntityResolver(new EntityResolver()
			{
				public InputSource resolveEntity(String publicId, String systemId)
				{
					return new InputSource(new StringReader(""));
				}
			});
			try
			{
				Document xmldoc = reader.read(is);				
				Element el = xmldoc.getRootElement(); 
				String Flag = el.attribute("property").getValue(); 
				
				errDescribe = Flag;
				if(Flag.equalsIgnoreCase("SYSTEM_ERROR"))
				{
					if(el.element("ErrDescribe") != null)
					{
						errDescribe = el.elementText("ErrDescribe");
						if(errDescribe.equals("登录验证失败"))
						{
							new CookieVerifyUtil(context).setVerified(false);
						}
					}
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
					// Runs on every exit once a stream is given, so callers cannot read the stream
					// again after this call.
					is.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return errDescribe;
	}
}
