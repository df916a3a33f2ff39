/*
 * Fetches the list of superior notices. It posts the pairs to the notice-list handler, parses the
 * XML reply with dom4j and maps each SuperiorNotice element onto a Setting, whose generic fields
 * carry the notice data. The stream is closed as soon as parsing ends, before the tree is walked.
 * A SYSTEM_ERROR reply with the fixed login-failure text marks the cookie unverified through
 * CookieVerifyUtil, and a missing stream or unparsable reply gives an empty list.
 */
package com.xd.inbox.remote;

import android.content.Context;
import android.util.Log;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.util.CookieVerifyUtil;
import renmevel.youeryuan.message.Setting;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class NoticeListParser
{
	private static String TAG = "inboxparse";
	
	/**
	 * Field mapping per notice: group = NoticeID, key = SendDate, description = Sender, value =
	 * Title, hint = tsid, all trimmed. Enabled and locked are flags derived from Important and
	 * Readed.
	 */
	public List<Setting> parseNotices(NameValuePair[] pairs, Context context)
	{
		List<Setting> notices = new ArrayList<Setting>();
		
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
	    	InputStream is = HttpUtil.postForStream("http://www.kindergarten-service.example/mobilehandler/superiornoticelist.ashx", pairs, "POST");
	    	if (is == null)
	    	{
	    		return notices;
	    	}
	    	
		    Document document;
		    // The inner try/finally closes the stream whether read succeeds or throws. A
		    // DocumentException still reaches the outer handler after the close.
		    try
		    {
		    	document = reader.read(is);
		    }
		    finally
		    {
		    	try
		    	{
		    		is.close();
		    	}
		    	catch (IOException ioe)
		    	{
		    	}
		    }
	        
	        Element root = document.getRootElement();   
	        String Flag = root.attribute("property").getValue();   
	        if(Flag.equalsIgnoreCase("SYSTEM_ERROR") && root.elementText("ErrDescribe").equals("登录验证失败"))
	        {
	        	new CookieVerifyUtil(context).setVerified(false);
	        }
	        
	        Log.i(TAG, "ParseGetLetterList: 获取收文列表----start");
	        @SuppressWarnings("unchecked")
			List<Element> students = root.elements("SuperiorNotice");
	        for (Element node : students)  
	        {   
	        	// All seven child elements must be present; for a missing one, element() returns
	        	// null and the getTextTrim call throws.
	        	String ID = node.element("NoticeID").getTextTrim();   
	        	String sender = node.element("Sender").getTextTrim();   
	            String title = node.element("Title").getTextTrim(); 
	            String importantFlag = node.element("Important").getTextTrim(); 
	            String date = node.element("SendDate").getTextTrim(); 
	            String isRead = node.element("Readed").getTextTrim();
	            String selID = node.element("tsid").getTextTrim();
	            
	            Setting notice = new Setting();
	            notice.setGroup(ID);
	            notice.setKey(date);
	            notice.setDescription(sender);
	            notice.setValue(title);
	            // Enabled only when Important's text equals the fixed importance word exactly; any
	            // other text, including an empty one, gives false.
	            notice.setEnabled(importantFlag.equals("重要"));
	            // Locked stands for read and is set only for the exact upper-case text TRUE, so
	            // "true" or "1" count as unread.
	            notice.setLocked(isRead.equals("TRUE"));
	            notice.setHint(selID);
	            notices.add(notice);
	        }   
	        Log.i(TAG, "ParseGetNoticeList: 获取通知列表----over");    
	        return  notices;
	    }
	    catch (DocumentException e)
	    {
	        Log.i(TAG, "DocumentException-->" + e.toString());   
	        e.printStackTrace();   
	    }
	    // Reached only after a DocumentException, so the list is still empty here.
	    return notices;
	}   
}
