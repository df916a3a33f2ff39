/*
 * Handles the reply that RetrieveRequestThread posts for password recovery step one. It first
 * dismisses and clears the activity's progress dialog, then acts on the reply string. Success
 * opens RetrievePassActivityStep2 and closes step one; a missing account or a system error shows
 * an alert; a null or unknown string reports the server as unavailable.
 */
package renmevel.youeryuan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.xd.connect.ResponseParser;
import renmevel.youeryuan.dialog.DialogUtils;

class RetrieveStep1Handler extends Handler
{
	final RetrievePassActivityStep1 step1Activity;

	RetrieveStep1Handler(RetrievePassActivityStep1 step1Activity)
	{
		this.step1Activity = step1Activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// 判断进度条是否显示
		if (step1Activity.progressDialog != null)
		{
			// 如果正在显示则消除
			step1Activity.progressDialog.dismiss();
			step1Activity.progressDialog = null;
		}

		// 响应处理函数
		switch (msg.what)
		{
			case 1:
				String data = (String) msg.obj;
				if (data != null)
				{
					if ("PASSWORD_RETRIEVE_ACCOUNT_SUCESS".equals(data))
					{
						Toast.makeText(step1Activity, "请回答密码保护问题", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(step1Activity, RetrievePassActivityStep2.class);
						step1Activity.startActivity(intent);
						step1Activity.finish();
					} else if ("PASSWORD_RETRIEVE_NO_ACCOUNT_ERROR".equals(data))
					{
						DialogUtils.showAlert(step1Activity, "温馨提示", "亲！您输入的账号有误");
					} else if ("PASSWORD_RETRIEVE_SYSTEM_ERROR".equals(data))
					{
						// For the system-error case, the alert text is
						// ResponseParser.questionText, the static field the parser fills, not
						// fixed text.
						DialogUtils.showAlert(step1Activity, "温馨提示", ResponseParser.questionText);
					} else
					{
						DialogUtils.showAlert(step1Activity, "温馨提示", "亲！服务器暂不可用");
					}
				} else
				{
					DialogUtils.showAlert(step1Activity, "温馨提示", "亲！服务器暂不可用");
				}
				break;
			// RetrieveRequestThread only sends what = 1; any other code falls back to the
			// wrong-account alert.
			default:
				DialogUtils.showAlert(step1Activity, "温馨提示", "亲！您输入的账号有误");
				break;
		}
	}
}
