/*
 * Wraps the application-wide verification flag, stored as MyApplication's auto-refresh state, and
 * shows the dialog that sends the user back to login when a server reply fails verification.
 */
package com.xd.util;

import android.app.AlertDialog;
import android.content.Context;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.util.AppPreferences;

public class CookieVerifyUtil {
	Context context;
	AppPreferences userPrefs;
	MyApplication app;

	public CookieVerifyUtil(Context context){
		this.context=context;
		this.app=(MyApplication)context.getApplicationContext();
		this.userPrefs=new AppPreferences(context,"saveUser");
	}
	
	public void setVerified(boolean state){
		this.app.setAutoRefresh(state);
	}
	
	public boolean isVerified(){
		return app.isAutoRefresh();
	}
	
	/**
	 * The dialog's only button starts ReloginClickListener, which logs out and opens
	 * LoginActivity.
	 */
	public void showVerifyFailedDialog(){
		new AlertDialog.Builder(context)
		.setTitle("温馨提示")
		.setIcon(R.drawable.ic_launcher)
		.setMessage("亲，验证失败，请重新登陆！")
		.setPositiveButton("确定", new ReloginClickListener(this)).create().show();
	}

}
