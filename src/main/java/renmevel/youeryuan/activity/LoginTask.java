/*
 * Runs a login as an AsyncTask. onPreExecute shows the progress view, doInBackground posts the
 * given NameValuePair parameters and parses the reply into a User, and onPostExecute turns that
 * User's status into an alert or the success path. On success it saves the account data in the
 * saveUser preferences, opens Main2Activity, starts a ServiceManager, marks MyApplication ready
 * and starts a SendInformThread. The progress view is hidden after every outcome, including
 * failures.
 */
package renmevel.youeryuan.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import com.xd.connect.HttpUtil;
import com.xd.connect.LoginParser;
import com.xd.connect.NameValuePair;
import com.xd.connect.SendInformThread;
import org.androidpn.client.ServiceManager;
import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.User;
import renmevel.youeryuan.util.AppPreferences;

class LoginTask extends AsyncTask
{
	final LoginActivity loginActivity;

	LoginTask(LoginActivity loginActivity)
	{
		this.loginActivity = loginActivity;
	}

	// 向服务器请求登录
	protected User requestLogin(NameValuePair... pairs)
	{
		// 登录服务器地址
		String LOGIN_URL = "http://www.school-service.example/mobilehandler/teacherlogin.ashx";
		// 请求后返回的字符串流信息
		InputStream responseStream = HttpUtil.postForStream(LOGIN_URL, pairs, "POST");
		// 解析返回的字符串流，构造出对应的User对象
		return LoginParser.parseLogin(responseStream, loginActivity);
	}

	// 处理服务器登录结果
	protected void handleLoginResult(User user)
	{
		// 构造不出user，代表连接失败，出现异常信息
		if (user == null)
		{
			// A null user means the reply produced no User; the alert appends
			// HttpUtil.lastErrorCode so the failure code reaches the user.
			DialogUtils.showAlert(loginActivity, "温馨提示", "服务器连接不上" + HttpUtil.lastErrorCode + ",请稍后重试！");

		}
		// 构造出了user，则
		else
		{
			// The status code is read from the avatar getter. A null status is handled the same
			// way as RESULT_NULL_ERROR.
			String statusValue = user.getAvatar();

			// 1、结果为空，网络错误
			if (statusValue == null || statusValue.equals("RESULT_NULL_ERROR"))
			{
				DialogUtils.showAlert(loginActivity, "温馨提示", "服务器连接不上：RESULT_NULL_ERROR");
			}
			// 2、数据解析出错
			else if (statusValue.equals("DATA_ANALYSIS_ERROR"))
			{
				DialogUtils.showAlert(loginActivity, "温馨提示", "数据解析出错,请稍后重试！");
			}
			// 3、登陆成功，进行相关处理
			else if (statusValue.equals("LOGIN_SUCESS"))
			{
				// user不为null，保存user
				if (user != null)
				{
					Log.d(LoginActivity.TAG, "登陆成功");

					// 记住密码模式
					AppPreferences loginData = new AppPreferences(loginActivity, "saveUser");

					// If the remember box is unchecked, the account stored earlier is left as it
					// was, and only the password is overwritten with an empty string.
					if (loginActivity.rememberCheckBox.isChecked())
					{
						// 记住账号和密码方式登录
						loginData.setAccount(loginActivity.accountInput.getText().toString().trim());
						loginData.setPassword(loginActivity.passwordInput.getText().toString().trim());
					} else
					{
						// 清空密码方式登录
						loginData.setPassword("");
					}

					// 将User保存
					loginData.setCookie(user.getCity());
					// Values are stored in pairs that do not share names: city goes to cookie,
					// gender to group id, email to group name, phone to email and bio to default
					// sign. Keep these pairs when changing either side.
					loginData.setId(user.getId());
					loginData.setName(user.getName());
					loginData.setGroupId(user.getGender());
					loginData.setGroupName(user.getEmail());
					loginData.setEmail(user.getPhone());
					loginData.setDefaultSign(user.getBio());
					MyApplication myApplication = (MyApplication) loginActivity.getApplicationContext();
					// The kindergarten web id comes from the application's admin info, not from
					// the login reply.
					loginData.setKindgartenWebId(myApplication.getAdminInfo().getKindergartenWeb());
					// 跳转到主界面
					Intent work = new Intent(loginActivity, Main2Activity.class);
					loginActivity.startActivity(work);

					// 输出登录成功信息
					String name = user.getName();
					if (name != null)
					{
						LoginActivity.showMessage(loginActivity, "欢迎您，" + name);
					} else
					{
						LoginActivity.showMessage(loginActivity, "登陆成功！");
					}

					// 开启服务
					ServiceManager serviceManager = new ServiceManager(loginActivity);
					serviceManager.a(R.drawable.shortcut_icon);
					serviceManager.a();
					// StartActivity.checkLoginAndNavigate reads this ready flag on a later launch
					// and goes straight to Main2Activity.
					myApplication.setReady(true);
					new SendInformThread(loginActivity).start();
				}
			}
			// 4、帐号错误
			else if (statusValue.equals("LOGIN_ACCOUNT_ERROR"))
			{
				DialogUtils.showAlert(loginActivity, "温馨提示", "您的帐号错误");
			}
			// 5、密码错误
			else if (statusValue.equals("LOGIN_PASSWORD_ERROR"))
			{
				DialogUtils.showAlert(loginActivity, "温馨提示", "您的密码错误");
			}
			// 6、系统错误
			else if (statusValue.equals("LOGIN_SYSTEM_ERROR"))
			{
				DialogUtils.showAlert(loginActivity, "温馨提示", "服务器系统出错：" + user.getSignature());
			}
			// 7、未定义的错误出现
			else
			{
				// Any status not matched above is shown to the user exactly as received.
				DialogUtils.showAlert(loginActivity, "温馨提示", "服务器系统出错：" + statusValue);
			}
		}

		// 停止登录进度条的显示
		loginActivity.hideLoginProgress();
	}

	/**
	 * The cast applies to the whole params array, so callers must hand execute a NameValuePair[]
	 * as the varargs array itself.
	 */
	@Override
	protected Object doInBackground(Object... params)
	{
		// 方法获得User信息，并返回
		return requestLogin((NameValuePair[]) params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		// 处理登录结果
		handleLoginResult((User) result);
	}

	@Override
	protected void onPreExecute()
	{
		// 开启登录进度条显示
		loginActivity.showLoginProgress();
	}
}
