/*
 * Parses a combined staff and child roster from a server XML reply into one flat list of
 * TeacherDetail items created through TeacherInfo.createDetail. With a REQUEST_TRUE flag, staff
 * entries under StaffItem come first with score 1, then child entries under ChildItem with score
 * 0. Each child carries its family members as ActivityRecord items. A SYSTEM_ERROR reply yields
 * null and, with the fixed login-failure text, marks the cookie unverified; the stream is closed
 * in a finally block.
 */
package com.xd.reply.parse;

import android.content.Context;

import com.xd.bean.ActivityRecord;
import com.xd.bean.TeacherDetail;
import com.xd.bean.TeacherInfo;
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

public class StaffChildListParser 
{
	/**
	 * Returns null for a null stream, a parse error or any flag other than REQUEST_TRUE. Callers
	 * tell staff from children by score, 1 or 0.
	 */
	public static List<TeacherDetail> parseStaffAndChildren(InputStream is, Context context)
	{
		// stays null when there is no stream or the request did not succeed
		List<TeacherDetail> staffAndChildItems = null;
		List<TeacherDetail> parsedItems = new ArrayList<TeacherDetail>();	
		// A single TeacherInfo creates every detail in this call.
		TeacherInfo info = new TeacherInfo();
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
				String Flag = el.attribute("property").getValue();   //返回标志	
				
				if(Flag.equalsIgnoreCase("SYSTEM_ERROR"))
				{
					String errDescribe = el.elementText("ErrDescribe");
					if(errDescribe.equals("登录验证失败"))
					{
						new CookieVerifyUtil(context).setVerified(false);
					}
				}
				else if (Flag.equalsIgnoreCase("REQUEST_TRUE"))   
				{ 
					// StaffItem and ChildItem are each optional. A missing container skips its
					// section, so a REQUEST_TRUE reply with neither returns an empty list.
					if(el.element("StaffItem")!=null)
					{
						Iterator<?> staff = el.element("StaffItem").elementIterator();    
						while(staff.hasNext())
						{ 	
							TeacherDetail staffInfo = info.createDetail();

							Element st = (Element) staff.next();     
							// Score 1 marks a staff row. Staff mapping: name = StaffId, code =
							// StaffName, extra = StaffCardNum, comment = StaffTel; an absent child
							// element leaves its field unset.
							staffInfo.setScore(1);
							String StaffId;							
							if (st.element("StaffId")!=null) {
								StaffId = st.elementText("StaffId");
								staffInfo.setName(StaffId);
							}		
							String StaffName;							
							if (st.element("StaffName")!=null) {
								StaffName= st.elementText("StaffName");
								staffInfo.setCode(StaffName);
							}														
							String StaffCardNum;							
							if (st.element("StaffCardNum")!=null) {
								StaffCardNum= st.elementText("StaffCardNum");
								staffInfo.setExtra(StaffCardNum);
							}						
							String StaffTel;							
							if (st.element("StaffTel")!=null) {
								StaffTel= st.elementText("StaffTel");
								staffInfo.setComment(StaffTel);
							}
							parsedItems.add(staffInfo);
						}
					}
					if(el.element("ChildItem")!=null){
						Iterator<?> child = el.element("ChildItem").elementIterator();
						while(child.hasNext())
						{ 	
							TeacherDetail childInfo = info.createDetail();

							Element ch = (Element) child.next();    
							// Score 0 marks a child row, with name = ChildId and code = ChildName.
							childInfo.setScore(0);

							String ChildId;							
							if (ch.element("ChildId")!=null) {
								ChildId = ch.elementText("ChildId");
								childInfo.setName(ChildId);
							}
							String ChildName;							
							if (ch.element("ChildName")!=null) {
								ChildName= ch.elementText("ChildName");
								childInfo.setCode(ChildName);
							}	
							// Without FamilyItem, no item list is set on the child at all. An
							// empty FamilyItem, by contrast, sets an empty list.
							if (ch.element("FamilyItem")!=null) {
								List<ActivityRecord> parents = new ArrayList<ActivityRecord>();
								Iterator<?> parent = ch.element("FamilyItem").elementIterator();
								while(parent.hasNext())
								{ 	
									// Family mapping: title = FamilyId, date = FamilyName,
									// location = Relationship, organizer = TelNum, detail =
									// CardNum, attendance = ServiceStatus as an int.
									ActivityRecord parentInfo = new ActivityRecord();
									Element par = (Element) parent.next();
									String FamilyId;							
									if (par.element("FamilyId")!=null) {
										FamilyId = par.elementText("FamilyId");
										parentInfo.setTitle(FamilyId);
									}								
									String FamilyName;							
									if (par.element("FamilyName")!=null) {
										FamilyName= par.elementText("FamilyName");
										parentInfo.setDate(FamilyName);
									}
									String Relationship;							
									if (par.element("Relationship")!=null) {
										Relationship= par.elementText("Relationship");
										parentInfo.setLocation(Relationship);
									}								
									String TelNum;							
									if (par.element("TelNum")!=null) {
										TelNum= par.elementText("TelNum");
										parentInfo.setOrganizer(TelNum);
									}							
									String CardNum;							
									if (par.element("CardNum")!=null) {
										CardNum= par.elementText("CardNum");
										parentInfo.setDetail(CardNum);
									}								
									String ServiceStatus;							
									if (par.element("ServiceStatus")!=null) {
										ServiceStatus= par.elementText("ServiceStatus");
										// ServiceStatus must be a decimal integer; e.g. "1" gives
										// 1. Other text throws NumberFormatException, which the
										// DocumentException handler does not catch, so it leaves
										// the method after the finally closes the stream.
										parentInfo.setAttendance(Integer.parseInt(ServiceStatus));
									}
									parents.add(parentInfo);
								}
								childInfo.setItems(parents);
							}
							parsedItems.add(childInfo);
						}
					}
					// Assigned only after both sections finish, so a failure partway through never
					// returns a partial list.
					staffAndChildItems = parsedItems;
				}
			}catch (DocumentException e){
				e.printStackTrace();
				staffAndChildItems = null;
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
		return staffAndChildItems;
	}
}
