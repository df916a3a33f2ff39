/*
 * Background thread that keeps calling LoginValidator.checkLogin with the saved id, cookie and
 * XMPP_USERNAME preference until it returns true, waiting longer between attempts as failures
 * accumulate.
 */
package com.xd.connect;

import android.content.Context;
import android.content.SharedPreferences;

import org.androidpn.client.b;
import org.androidpn.client.w;

import renmevel.youeryuan.util.AppPreferences;

/**
 * 发送推送信息给服务器的线程
 * 
 */
public class SendInformThread extends Thread {
	private int retryCount;
	public boolean sent = false;
	w xmppClient = b.a;
	private Context context;

	public SendInformThread(Context context) {
		this.context = context;
		retryCount = 0;
	}

	/**
	 * 
	 * @Description:判断每次访问的延迟时间（秒）
	 * @return
	 */
	private int getRetryDelay() {
		// Seconds before the next attempt: counts 0-7 wait 10, 8-13 wait 60, 14-20 wait 300, and
		// above 20 wait 600, so the first check comes after 10 seconds.
		return retryCount > 20 ? 600
				: retryCount > 13 ? 300
						: retryCount > 7 ? 60
								: 10;
	}

	@Override
	public void run() {
		try {
			// Polls once a second until b.a is set and then until b.a.o() returns true; only then
			// are the credentials read, once, for all later attempts.
			while (b.a == null) {
				sleep(1000);
			}
			while (!b.a.o()) {
				sleep(1000);
			}

			AppPreferences preferences = new AppPreferences(context, "saveUser");
			
			String id = preferences.getId();
			String cookie = preferences.getCookie();
			SharedPreferences sharedPrefs = context.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
			String xmppUsername = sharedPrefs.getString("XMPP_USERNAME", "");

			while (!sent) {
				sleep(getRetryDelay() * 1000);
				retryCount++;
				sent = LoginValidator.checkLogin(id, cookie,xmppUsername);
				System.out.println("是否发送的服务器" + sent);
			}

		} catch (InterruptedException e) {
			// xmppClient was copied from b.a at construction and may be null, so it is read again
			// before the exception is reported.
			if (xmppClient == null) {
				xmppClient = b.a;
			}
			if (xmppClient != null) {
				xmppClient.l().post(new ExceptionReporter(this, e));
			}
		}
	}
}
