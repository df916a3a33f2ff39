/*
 * Parses the reply list from a server XML reply into Info objects, using Info's contact-style
 * fields to hold reply data. When the root's property flag is REQUEST_TRUE, each direct child of
 * the root becomes one Info. For SYSTEM_ERROR the result is null, and the fixed login-failure text
 * marks the cookie unverified. Each parsed item is also printed to standard output, and the stream
 * is closed in a finally block.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.util.CookieVerifyUtil;
import renmevel.youeryuan.model.Info;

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

public class ReplyListParser 
{
	/**
	 * Field mapping per child: name = MinimapUrl, phone = ReplyId, email = ReplyType, address =
	 * ReplyName, zip = ReplyClassName, country = ReplyDate, website = ReplyTime, fax =
	 * ReplyContent; absent children leave the field unset. Returns null for a null stream, a parse
	 * error or any flag other than REQUEST_TRUE.
	 */
	public static List<Info> parseReplyList(InputStream is, Context context)
	{
		// stays null when there is no stream or the request did not succeed
		List<Info> replyItems = null;
		// Assigned to replyItems only after the loop, so a REQUEST_TRUE reply with no children
		// returns an empty list.
		List<Info> parsedItems = new ArrayList<Info>();									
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
			try{
				Document xmldoc = reader.read(is);		   
				Element el = xmldoc.getRootElement(); 
				String Flag = el.attribute("property").getValue();            //返回标志				
				if(Flag.equalsIgnoreCase("SYSTEM_ERROR"))   {
					String errDescribe = el.elementText("ErrDescribe");
					if(errDescribe.equals("登录验证失败"))
					{
						new CookieVerifyUtil(context).setVerified(false);
					}
				}				
				else if (Flag.equalsIgnoreCase("REQUEST_TRUE"))   
				{   
					// Walks every direct child of the root, whatever its element name.
					Iterator<?> it = el.elementIterator();	
					while(it.hasNext())
					{ 								
						Info item = new Info();
						Element ez = (Element) it.next();                   
						String replyurl = null;
						// Unlike the other fields, MinimapUrl is also skipped when its text is
						// empty, so an empty <MinimapUrl/> never reaches setName.
						if (ez.element("MinimapUrl")!=null
								&& !ez.elementText("MinimapUrl").equals("")) 
						{
							replyurl = ez.elementText("MinimapUrl");			
							item.setName(replyurl);
						}
						String ReplyId = null;
						if (ez.element("ReplyId")!=null) {
							ReplyId = ez.elementText("ReplyId");
							item.setPhone(ReplyId);
						}
						String ReplyType = null;
						if (ez.element("ReplyType")!=null) {
							ReplyType = ez.elementText("ReplyType");
							item.setEmail(ReplyType);
						}
						String ReplyName = null;
						if (ez.element("ReplyName")!=null) {
							ReplyName = ez.elementText("ReplyName"); 
							item.setAddress(ReplyName);
						}
						String ReplyClassName = null;
						if (ez.element("ReplyClassName")!=null) {
							ReplyClassName = ez.elementText("ReplyClassName"); 
							item.setZip(ReplyClassName);
						}				
						String ReplyDate = null;
						if (ez.element("ReplyDate")!=null) {
							ReplyDate = ez.elementText("ReplyDate"); 
							item.setCountry(ReplyDate);
						}
						String ReplyTime = null;
						if (ez.element("ReplyTime")!=null) {
							ReplyTime = ez.elementText("ReplyTime"); 
							item.setWebsite(ReplyTime);
						}
						String ReplyContent = null;
						if (ez.element("ReplyContent")!=null) {
							ReplyContent = ez.elementText("ReplyContent"); 
							item.setFax(ReplyContent);
						}
									
						// Diagnostic output only: it reads back fields just set and does not
						// change the item.
						System.out.println("replyurl :"+item.getName());						
						System.out.println("ReplyName :"+item.getAddress());						
						System.out.println("ReplyDate :"+item.getCountry());					
						System.out.println("ReplyContent :"+item.getFax());										
						parsedItems.add(item);
					}
					replyItems = parsedItems;
				}
			}
			catch (DocumentException e)
			{
				e.printStackTrace();
				replyItems = null;
			}
			finally
			{
				try
				{
					is.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}		
		return replyItems;
	}
}
