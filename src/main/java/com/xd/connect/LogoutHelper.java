/*
 * Ends a session on both the device and the server: it first stops the push service if it is
 * running, then cancels two notifications, then posts the saved id and cookie to the logout
 * endpoint without reading the reply.
 */
package com.xd.connect;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import org.androidpn.client.ServiceManager;

import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.util.AppPreferences;

public class LogoutHelper {
    
    /**
     * 
     * @Title: logout
     * @Description: 登出
     * @param context
     */
    public static void logout(Context context) {
    	stopPushService(context);
    	
        // 消除通知栏
	    android.util.Log.i("mmy", "logout---->");
	    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	    notificationManager.cancel(1000);
	    notificationManager.cancel(1001);
	    android.util.Log.i("mmy", "remove bar---->");
        
    	AppPreferences saveUserPreferences=new AppPreferences(context, "saveUser");
    	NameValuePair param1=new NameValuePair("id",saveUserPreferences.getId());
    	NameValuePair param2=new NameValuePair("cookie",saveUserPreferences.getCookie());
        
        Log.d(context.getPackageName(), "用户退出");
        // postQuietly runs on the calling thread and can block until its 30-second timeouts
        // expire; its failures are only printed.
        HttpUtil.postQuietly("http://www.kindergarten.example/mobilehandler/teacherlogout.ashx", new NameValuePair[]{param1,param2}, "POST");
    }
    
    public static void stopPushService(Context context)
    {
    	MyApplication myApplication=(MyApplication)context.getApplicationContext();
    	// The ready flag is cleared before ServiceManager.a is called, so a second call does
    	// nothing.
    	if(myApplication.isReady())
    	{
    		myApplication.setReady(false);
            Log.d(context.getPackageName(), "关闭推送服务");
    		ServiceManager.a(context);
    	}
    }

}
