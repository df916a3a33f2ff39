/*
 * Fetches the attachment list of one superior notice. It posts the given pairs to the attachments
 * handler through HttpUtil, reads the reply stream as XML with dom4j, and turns each
 * SuperiorNoticeattAchment element into a KeyValuePair holding its ID and Name. A SYSTEM_ERROR
 * reply carrying the fixed login-failure text clears the stored cookie verification through
 * CookieVerifyUtil. The caller gets an empty list when no stream arrives or the XML cannot be
 * parsed.
 */
package com.xd.inbox.remote;

import android.content.Context;
import android.util.Log;

import com.xd.bean.KeyValuePair;
import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.util.CookieVerifyUtil;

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

public class AttachmentListParser
{
	private static String TAG = "inboxparse";
	
	/**
	 * Entries keep document order, with key = attachment ID and value = attachment name, both
	 * trimmed; e.g. <ID> 12 </ID><Name> a.doc </Name> gives key "12" and value "a.doc".
	 */
	public List<KeyValuePair> parseAttachments(NameValuePair[] pairs, Context context)
	{
		List<KeyValuePair> attaches = new ArrayList<KeyValuePair>();
		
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
	    // Declared outside the try so the finally block can close it on every exit path, including
	    // the early return.
	    InputStream is = null;
	    try
	    {
	    	is = HttpUtil.postForStream("http://www.kindergarten-service.example/mobilehandler/superiornoticeattachments.ashx", pairs, "POST");
	    	if (is == null)
	    	{
	    		// With no response stream the still-empty list is returned; the finally sees null
	    		// and skips closing.
	    		return attaches;
	    	}
	    	
		    Document document = reader.read(is); 
	        Element root = document.getRootElement();   
	        // The root's property attribute holds the status flag and is required here: without it
	        // attribute() returns null and this call throws a NullPointerException, which the
	        // DocumentException handler does not catch.
	        String Flag = root.attribute("property").getValue();   
	        
	        // Only the exact login-failure text marks the session unverified. Other SYSTEM_ERROR
	        // replies fall through to the loop, which adds nothing if the reply has no
	        // SuperiorNoticeattAchment children.
	        if(Flag.equalsIgnoreCase("SYSTEM_ERROR") && root.elementText("ErrDescribe").equals("登录验证失败"))
	        {
	        	new CookieVerifyUtil(context).setVerified(false);
	        }
	        
	        Log.i(TAG, "ParseGetAttaches: 获取收文附件列表----start");
	        @SuppressWarnings("unchecked")
			List<Element> students = root.elements("SuperiorNoticeattAchment");
	        for (Element node : students)  
	        {   
	        	// ID and Name must both be present in each entry, since element() returns null for
	        	// a missing child and getTextTrim would then throw.
	        	String ID = node.element("ID").getTextTrim();   
	        	String AttachmentName = node.element("Name").getTextTrim();  
	        	   	            
	            Log.i(TAG, "ID:" + ID);   
	            Log.i(TAG, "Name:" + AttachmentName);  
	            KeyValuePair attach = new KeyValuePair();
	            attach.setKey(ID);
	            attach.setValue(AttachmentName);
	            attaches.add(attach);
	        }   
	        Log.i(TAG, "ParseGetNoticeList: 获取通知列表----over");    
	        return  attaches;
	    }
	    catch (DocumentException e)
	    {
	        // A DocumentException comes from reader.read before any entry is added, so the list
	        // returned below is empty.
	        Log.i(TAG, "DocumentException-->" + e.toString());   
	        e.printStackTrace();   
	    }
	    finally
	    {
	    	if (is != null)
	    	{
	    		try
	    		{
	    			is.close();
	    		}
	    		catch (IOException e)
	    		{
	    			Log.i(TAG, "IOException-->" + e.toString());
	    		}
	    	}
	    }
	    return attaches;
	}   
}
