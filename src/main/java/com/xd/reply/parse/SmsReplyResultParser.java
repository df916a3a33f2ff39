/*
 * Reads the result of sending an SMS teacher reply from the server's XML reply stream. The result
 * is true only when the root's property flag equals SUCCESS in any letter case. A null stream, any
 * other flag, or any Exception while parsing gives false. The stream is closed after parsing, in a
 * separate try block.
 */
package com.xd.reply.parse;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class SmsReplyResultParser
{
	private static String TAG = "teacherreplyparse";

	public static Boolean parseSmsReplyResult(InputStream is, Context context)
	{
		// Starts false, so an exception during parsing leaves the result false.
		Boolean loginTest = false;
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
		if(is != null)
		{
			/**进行XML解析*/
			try
			{
				Log.i(TAG, "MainSmsReportTeacherReplyParse-->获取数据");
				String Flag= "";
				Document xmldoc = reader.read(is);
				Element el=xmldoc.getRootElement();  
				Flag=el.attribute("property").getValue();  
				System.out.println("teacher reply reCode is "+Flag);
				if(Flag.equalsIgnoreCase("SUCCESS")){
					loginTest = true;
				}else{
					loginTest = false;
				}
			}catch (Exception e){
				e.printStackTrace();
			}								
			// Runs after the parse block completes or its Exception is caught, so the stream is
			// closed on both paths; a close error is only printed.
			try
			{
				is.close();
			}catch (Exception e){
				e.printStackTrace();
			}
		}else{
			// Null stream: logs the send failure and returns false without parsing.
			try
			{
				Log.i(TAG, "发送失败！");				
				loginTest = false;
			}catch (Exception e){
				e.printStackTrace();
			}	
		}
		return loginTest;
	}
}
