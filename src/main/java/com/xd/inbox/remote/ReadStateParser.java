/*
 * Reports a notice's read state to the server and turns the XML reply into a success flag. The
 * pairs are posted to the read-state handler, the reply is parsed with dom4j, and its root
 * property attribute decides the result. Only a SUCCESS flag yields true; a missing stream, any
 * other flag or any exception yields false. A SYSTEM_ERROR reply with the fixed login-failure text
 * also marks the cookie unverified.
 */
package com.xd.inbox.remote;

import android.content.Context;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.util.CookieVerifyUtil;

import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class ReadStateParser
{
	private static String TAG = "inboxparse";
	
	/**
	 * Every path returns a literal true or false, so the boxed Boolean is never null.
	 */
	public Boolean parseReadState(NameValuePair[] pairs, Context context)
	{
		DocumentHelper.createDocument();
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
			InputStream is = HttpUtil.postForStream("http://www.kindergarten-service.example/mobilehandler/superiornoticereaded.ashx", pairs, "POST");
			if (is == null)
			{
				Log.i(TAG, "更新收文阅读状态失败！");
				return false;
			}
			else
			{
				Log.i(TAG, "ParseSetUpdateInboxReadState-->获取到数据");
				Document xmldoc;
				try
				{
					xmldoc = reader.read(is);
				}
				finally
				{
					// The finally releases the stream even when read throws. An IOException from
					// close lands in the outer catch, which returns false.
					is.close();
				}
				Log.i(TAG, "ParseSetUpdateInboxReadState: document--->" + xmldoc.asXML());
				Element el = xmldoc.getRootElement(); 
				String Flag=el.attribute("property").getValue();  
				if(Flag.equalsIgnoreCase("SYSTEM_ERROR") && el.elementText("ErrDescribe").equals("登录验证失败"))
				{
					new CookieVerifyUtil(context).setVerified(false);
				}
				Log.i(TAG, "ParseSetUpdateInboxReadState: Flag--->" + Flag);
				// This comparison is case-sensitive, unlike the SYSTEM_ERROR check above, so
				// "success" returns false.
				if(Flag.equals("SUCCESS"))
				{
					return true;
				}
				else if(Flag.equals("SYSTEM_ERROR"))
				{
					// The description is only logged. SYSTEM_ERROR returns false, as every other
					// flag except SUCCESS does.
					String errDescribe = el.element("ErrDescribe").getText();
					Log.i(TAG, errDescribe);				
					return false;
				}
				return false;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.i(TAG, e.toString());
			return false;
		}
	}
}
