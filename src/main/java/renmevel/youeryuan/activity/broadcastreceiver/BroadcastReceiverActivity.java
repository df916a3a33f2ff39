/*
 * Base activity that receives "com.way.message" broadcasts only while it is started: the receiver
 * is registered in onStart and unregistered in onStop. Each broadcast's payload is handed to the
 * subclass's onBroadcastMessage, and exitApp sends that same action before ending the process.
 */
package renmevel.youeryuan.activity.broadcastreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import renmevel.youeryuan.message.TranObject;

/**广播处理的Activity，继承这个类即可受理通知***/
public abstract class BroadcastReceiverActivity extends Activity {
	/**
	 * 收到广播后执行的动作
	 * 你可以让子类覆盖这个函数来获取返回的信息，覆盖父类此函数时可以进UI操作。
	 */
	public abstract void onBroadcastMessage(TranObject<?> msgObject);

	private BroadcastReceiver messageReceiver = new MessageReceiver(this);
	/**
	 *退出程序
	 */
	public void exitApp() {
		Intent _Intent = new Intent();
		_Intent.setAction("com.way.message");
		sendBroadcast(_Intent);
		try {
			this.finish();
		}
		catch (Exception e) {
			return;// not handle
		}
		finally {
			// The finally block runs whether finish() returns or throws, even after the return in
			// the catch, so the process always exits here.
			System.exit(0);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		/**注册com.way.message对应的广播接收者**/
		filter.addAction("com.way.message");
		this.registerReceiver(messageReceiver, filter);
	}

	@Override
	protected void onStop() {
		super.onStop();
		/**取消注册**/
		this.unregisterReceiver(messageReceiver);
	}
}
