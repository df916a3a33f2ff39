/*
 * Background thread for step one of password recovery. If HttpUtil.isServerReachable returns true,
 * it posts the typed account and parses the reply with ResponseParser.parseQuestionResponse. In
 * every case it then sends a message with what = 1 to the activity's handler.
 */
package renmevel.youeryuan.activity;

import android.os.Message;

import java.io.InputStream;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.connect.ResponseParser;

class RetrieveRequestThread extends Thread
{
	final RetrievePassActivityStep1 step1Activity;

	RetrieveRequestThread(RetrievePassActivityStep1 step1Activity)
	{
		this.step1Activity = step1Activity;
	}

	@Override
	public void run()
	{
		Message message = new Message();
		// 请求信息
		String data = null;
		// 网络可用的情况下
		if (HttpUtil.isServerReachable())
		{
			String url = "http://www.school-service.example/mobilehandler/userfindpwd1.ashx";
			String account = step1Activity.accountInput.getText().toString();
			// 向服务器发送找回密码的请求
			InputStream messageInentStream = HttpUtil.postForStream(url, new NameValuePair[]{

			new NameValuePair("account", account)

			}, "POST");
			// 转化成文字
			data = ResponseParser.parseQuestionResponse(messageInentStream);
		}
		// 发送响应信息
		message.what = 1;
		// When the server is unreachable, data stays null; RetrieveStep1Handler shows that as the
		// server being unavailable.
		message.obj = data;
		step1Activity.handler.sendMessage(message);
	}
}
