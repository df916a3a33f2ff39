/*
 * Checks for a connected network and, when there is none, shows one of two alert dialogs. The
 * Context given at construction is kept and used for the system-service lookup, the dialogs and
 * the settings activity, so it must be able to host all three.
 */
package renmevel.youeryuan.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import renmevel.youeryuan.R;

/**
 * 网络状态：发请求前先看有没有可用的网络，没有就提示用户（可转到系统的网络设置）。
 */
public class NetWorkUtil {

	private final Context context;

	public NetWorkUtil(Context context) {
		this.context = context;
	}

	/** 当前有已连接的网络（任一种）时为 true。 */
	public boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null; that case is reported as no network rather than
		// thrown.
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null active network means none at all, and isConnected rules out one that is still
		// connecting.
		return info != null && info.isConnected();
	}

	/** 提示网络不可用。 */
	public void showNetworkError() {
		new AlertDialog.Builder(context)
		.setTitle("温馨提示")
		.setIcon(R.drawable.ic_launcher)
		.setMessage("亲，网络不可用，请检查网络连接！")
		.setPositiveButton("确定", null)
		.show();
	}

	/** 提示网络不可用，并可打开系统的网络设置。 */
	public void showNetworkSetting() {
		new AlertDialog.Builder(context)
		.setTitle("温馨提示")
		.setIcon(R.drawable.ic_launcher)
		.setMessage("亲，网络不可用，是否进行网络设置？")
		.setPositiveButton("设置", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
			}
		})
		.setNegativeButton("取消", null)
		.show();
	}
}
