/*
 * Turns a dom4j-parsed login reply into a User and, on success, pushes the user's authority flags
 * and two class lists into the application object and the local stores. The root's property
 * attribute decides the outcome; that status, and any later parse error code, is passed to
 * setAvatar, so callers read the result there. Other User setters receive the login fields under
 * different names: the cookie goes to setCity, the kindergarten ID to setGender, its name to
 * setEmail and the user's email to setPhone.
 */
package com.xd.connect;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

import com.xd.bean.ClassInfo;
import com.xd.util.ClassInfoDao;
import com.xd.util.ClassNameResolver;

import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.message.User;

public class LoginParser {

    public static User parseLogin(InputStream inputStream,final Context context) {
        User user = null;
        // A null stream, as postForStream returns on failure, yields null rather than a User, so
        // callers must check for null before reading the status.
        if (inputStream == null) {
            return user;
        }
        user = new User();
        // Both stores are created on every call, before parsing, even when the login fails and
        // they go unused.
        ClassInfoDao classInfoDao = new ClassInfoDao();
        ClassNameResolver classNameResolver= new ClassNameResolver();
		SAXReader reader = new SAXReader(); 
        try {
        	// If reading fails with a DocumentException, the catch below leads to returning the
        	// User created above with nothing set, not even a status.
        	org.dom4j.Document document = reader.read(inputStream);
            Element root = document.getRootElement();
            String msg = "";
            // Without a property attribute msg stays empty, so the status becomes
            // RESULT_NULL_ERROR and the success branch below is skipped.
            if (root.attribute("property") != null) {
                msg = root.attribute("property").getValue();
                System.out.println(msg);
                user.setAvatar(msg);
                // ErrDescribe is read for every reply that has a status, success or not;
                // elementText gives null when the element is missing.
                user.setSignature(root.elementText("ErrDescribe"));
            } else {
                user.setAvatar("RESULT_NULL_ERROR");
            }
            // Matched case-insensitively, so the status in any letter case takes this branch.
            if (msg.equalsIgnoreCase("LOGIN_SUCESS")) {
                // Cookie, UserID and KinderGartenID are required: each missing one sets
                // DATA_ANALYSIS_ERROR as the status, but parsing carries on, so a reply lacking
                // only the cookie still stores authority and class lists.
                if (root.element("Cookie") != null) {
                    user.setCity(root.element("Cookie").getText());
                } else {
                    user.setAvatar("DATA_ANALYSIS_ERROR");
                }
                if (root.element("UserID") != null) {
                    user.setId(root.element("UserID").getText());
                } else {
                    user.setAvatar("DATA_ANALYSIS_ERROR");
                }
                // The remaining user fields are optional and are simply left unset when absent.
                if(root.element("UserName")!=null)
                {
                	user.setName(root.element("UserName").getText());
                }
                if (root.element("KinderGartenID") != null) {
                    user.setGender(root.element("KinderGartenID").getText());
                } else {
                    user.setAvatar("DATA_ANALYSIS_ERROR");
                }
                if(root.element("KinderGartenName")!=null)
                {
                    user.setEmail(root.element("KinderGartenName").getText());
                }
                if(root.element("UserEmail")!=null)
                {
                    user.setPhone(root.element("UserEmail").getText());
                }
                if(root.element("DefaultSign")!=null)
                {
                	user.setBio(root.element("DefaultSign").getText());
                }
                // Authority data drives everything after this point; with no UserAuthority element
                // the status becomes DATA_ANALYSIS_ERROR and neither the authority nor either
                // class list is stored.
                if(root.element("UserAuthority")!=null)
                {
                	Element admin=root.element("UserAuthority");
                	AdminInfo adminInfo=new AdminInfo();
                	// Each flag is copied as raw text only when its child element exists; an
                	// absent child leaves that AdminInfo property at its default.
                	if(admin.element("admin")!=null)
                	{
                		adminInfo.setAdmin(admin.element("admin").getText());
                	}
                	if(admin.element("bmsz")!=null)
                	{
                		adminInfo.setBmsz(admin.element("bmsz").getText());
                	}
                	if(admin.element("yggl")!=null)
                	{
                		adminInfo.setYggl(admin.element("yggl").getText());
                	}
                	if(admin.element("yezl")!=null)
                	{
                		adminInfo.setYezl(admin.element("yezl").getText());
                	}
                	if(admin.element("jzzl")!=null)
                	{
                		adminInfo.setJzzl(admin.element("jzzl").getText());
                	}
                	if(admin.element("yhgl")!=null)
                	{
                		adminInfo.setYhgl(admin.element("yhgl").getText());
                	}
                	if(admin.element("yecard")!=null)
                	{
                		adminInfo.setYecard(admin.element("yecard").getText());
                	}
                	if(admin.element("zgcard")!=null)
                	{
                		adminInfo.setZgcard(admin.element("zgcard").getText());
                	}
                	if(admin.element("readcard")!=null)
                	{
                		adminInfo.setReadcard(admin.element("readcard").getText());
                	}
                	if(admin.element("dload")!=null)
                	{
                		adminInfo.setDload(admin.element("dload").getText());
                	}
                	if(admin.element("hdxm")!=null)
                	{
                		adminInfo.setHdxm(admin.element("hdxm").getText());
                	}
                	if(admin.element("zxap")!=null)
                	{
                		adminInfo.setZxap(admin.element("zxap").getText());
                	}
                	if(admin.element("kcsz")!=null)
                	{
                		adminInfo.setKcsz(admin.element("kcsz").getText());
                	}
                	if(admin.element("jagl")!=null)
                	{
                		adminInfo.setJagl(admin.element("jagl").getText());
                	}
                	if(admin.element("yyss")!=null)
                	{
                		adminInfo.setYyss(admin.element("yyss").getText());
                	}
                	if(admin.element("tjjl")!=null)
                	{
                		adminInfo.setTjjl(admin.element("tjjl").getText());
                	}
                	if(admin.element("ygbb")!=null)
                	{
                		adminInfo.setYgbb(admin.element("ygbb").getText());
                	}
                	if(admin.element("yebb")!=null)
                	{
                		adminInfo.setYebb(admin.element("yebb").getText());
                	}
                	if(admin.element("kqbb")!=null)
                	{
                		adminInfo.setKqbb(admin.element("kqbb").getText());
                	}
                	if(admin.element("ssbb")!=null)
                	{
                		adminInfo.setSsbb(admin.element("ssbb").getText());
                	}
                	if(admin.element("tjbb")!=null)
                	{
                		adminInfo.setTjbb(admin.element("tjbb").getText());
                	}
                	if(admin.element("mmxg")!=null)
                	{
                		adminInfo.setMmxg(admin.element("mmxg").getText());
                	}
                	if(admin.element("ywtz")!=null)
                	{
                		adminInfo.setYwtz(admin.element("ywtz").getText());
                	}
                	if(admin.element("zxbz")!=null)
                	{
                		adminInfo.setZxbz(admin.element("zxbz").getText());
                	}
                	if(admin.element("gzrz")!=null)
                	{
                		adminInfo.setGzrz(admin.element("gzrz").getText());
                	}
                	if(admin.element("gzzm")!=null)
                	{
                		adminInfo.setGzzm(admin.element("gzzm").getText());
                	}
                	if(admin.element("sms")!=null)
                	{
                		adminInfo.setSms(admin.element("sms").getText());
                	}
                	if(admin.element("fwgl")!=null)
                	{
                		adminInfo.setFwgl(admin.element("fwgl").getText());
                	}
                	if(admin.element("swgl")!=null)
                	{
                		adminInfo.setSwgl(admin.element("swgl").getText());
                	}
                	if(admin.element("jbdj")!=null)
                	{
                		adminInfo.setJbdj(admin.element("jbdj").getText());
                	}
                	if(admin.element("ymjz")!=null)
                	{
                		adminInfo.setYmjz(admin.element("ymjz").getText());
                	}
                	if(admin.element("jbbb")!=null)
                	{
                		adminInfo.setJbbb(admin.element("jbbb").getText());
                	}
                	if(admin.element("ymbb")!=null)
                	{
                		adminInfo.setYmbb(admin.element("ymbb").getText());
                	}
                	if(admin.element("jtfw")!=null)
                	{
                		adminInfo.setJtfw(admin.element("jtfw").getText());
                	}
                	if(admin.element("jtsw")!=null)
                	{
                		adminInfo.setJtsw(admin.element("jtsw").getText());
                	}
                	if(admin.element("jtsp")!=null)
                	{
                		adminInfo.setJtsp(admin.element("jtsp").getText());
                	}
                	if(admin.element("yeyjbxx")!=null)
                	{
                		adminInfo.setYeyjbxx(admin.element("yeyjbxx").getText());
                	}
                	if(admin.element("KindergartenWeb")!=null)
                	{
                		adminInfo.setKindergartenWeb(admin.element("KindergartenWeb").getText());
                	}
                	((MyApplication)context.getApplicationContext()).setAdminInfo(adminInfo);
                	// Persists the same AdminInfo just placed on the application object, before
                	// any class list is read.
                	classNameResolver.saveAuthority(context, adminInfo);
                	
                	Element device = admin.element("OAClasses");
                    // A missing OAClasses element is replaced by an empty iterator, so an empty
                    // list is still passed to the application object and to saveOaClassList.
                    Iterator iter = device != null ? device.elementIterator() : new ArrayList<Element>().iterator();
                    List<ClassInfo> deviceList=new ArrayList<ClassInfo>();
                    Element classElement;
                	
                    while (iter.hasNext()) {
                    	classElement = (Element) iter.next();

                        // A child lacking any of ClassID, ClassName or ClassType is skipped
                        // silently; ClassInfo takes the ID first, then the type, then the name.
                        if (classElement.element("ClassID") != null && classElement.element("ClassName") != null &&
                        		classElement.element("ClassType")  != null) {
                            ClassInfo classInfo = new ClassInfo(classElement.element("ClassID").getText(),
                            		classElement.element("ClassType").getText(),
                            		classElement.element("ClassName").getText());
                            deviceList.add(classInfo);
                        }
                    }
                    ((MyApplication)context.getApplicationContext()).setOaClassList(deviceList);
                    // The OA list keeps every class type; only the web list below is filtered.
                    classInfoDao.saveOaClassList(context, deviceList);
                    
                    device = admin.element("WebClasses");
                    // The same variables are reused, and deviceList must be a fresh ArrayList,
                    // since otherwise the OA list already handed off would be mixed with web
                    // classes.
                    iter = device != null ? device.elementIterator() : new ArrayList<Element>().iterator();
                    deviceList=new ArrayList<ClassInfo>();
                    
                    while (iter.hasNext()) {
                    	classElement = (Element) iter.next();

                        if ((classElement.element("ClassID") != null && classElement.element("ClassName") != null) &&
                        		classElement.element("ClassType")  != null) {
                            // Only web classes whose ClassType text is exactly 1 are kept: a type
                            // of 1 is added, while 2, or 1 with surrounding spaces, is dropped.
                            if(classElement.element("ClassType").getText().equals(String.valueOf(1)))
                            {
     	                        ClassInfo classInfo = new ClassInfo(classElement.element("ClassID").getText(),
	                        		classElement.element("ClassType").getText(),
	                        		classElement.element("ClassName").getText());
	                            deviceList.add(classInfo);
                            }
                        }
                    }
                    ((MyApplication)context.getApplicationContext()).setWebClassList(deviceList);
                    // Web classes go to saveClassList, a different store from the OA list above.
                    classInfoDao.saveClassList(context, deviceList);
                } else {
                    user.setAvatar("DATA_ANALYSIS_ERROR");
                }
            }
            
        } catch (DocumentException e){
            // Only parse errors are caught; other runtime errors, such as a context whose
            // application is not MyApplication, propagate after the finally block closes the
            // stream.
            e.printStackTrace();
        } finally {
            // The stream is closed here in every case, so the caller must not read it again after
            // parsing.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // On a non-success status this returns a User carrying only the status and the error
        // description.
        return user;

    }
}
