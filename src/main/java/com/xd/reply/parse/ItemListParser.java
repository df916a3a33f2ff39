/*
 * Parses a server XML reply into a list of LabelCode items. When the root's property flag is
 * REQUEST_TRUE, every direct child of the root becomes one item whose label is the child's ID text
 * and whose code is its Name text. A SYSTEM_ERROR reply yields null, and with the fixed
 * login-failure text it also marks the cookie unverified. The stream is closed before returning.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.bean.LabelCode;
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

public class ItemListParser
{
	public static List<LabelCode> parseItemList(InputStream is, Context context)
	{
		// stays null when there is no stream or the request did not succeed
		List<LabelCode> items = null;
		// Filled separately and assigned to items only after the whole loop finishes, so a
		// REQUEST_TRUE reply with no children returns an empty list rather than null.
		List<LabelCode> parsedItems = new ArrayList<LabelCode>();				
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
				if (Flag.equalsIgnoreCase("SYSTEM_ERROR")) {
					String errDescribe = el.elementText("ErrDescribe");
					if(errDescribe.equals("登录验证失败"))
					{
						new CookieVerifyUtil(context).setVerified(false);
					}
				} 
				else if(Flag.equalsIgnoreCase("REQUEST_TRUE")) {
					// Iterates all direct children whatever their element name, so any extra child
					// of the root also becomes an item.
					Iterator<?> rain = el.elementIterator();	
					while(rain.hasNext())
					{ 								
						LabelCode item = new LabelCode();
						Element ftid = (Element) rain.next();                   
						String ID = null;
						// A missing ID or Name leaves that field unset, but the item is still
						// added.
						if (ftid.element("ID")!=null) 
						{
							ID = ftid.elementText("ID");			
							item.setLabel(ID);
						}
						String Name = null;
						if (ftid.element("Name")!=null) 
						{
							Name = ftid.elementText("Name");			
							item.setCode(Name);
						}
						parsedItems.add(item);
					}
					items = parsedItems;
				}
			}
			catch (DocumentException e){
				e.printStackTrace();
				items = null;
			}
			finally{
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}	
		return items;
	}
}
