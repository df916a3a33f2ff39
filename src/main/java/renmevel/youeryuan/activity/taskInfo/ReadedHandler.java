/*
 * Turns reader-detail messages into UI changes for MainTaskInfoDetailReadedActivity. Code 1 shows
 * the loading state, and code 0 binds the list in msg.obj to a new ReadStatusAdapter. Code 1111
 * opens the cookie-failure dialog. Only codes 0 and 1111 close the progress dialog.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.util.List;

import renmevel.youeryuan.adapter.ReadStatusAdapter;

class ReadedHandler extends Handler {
	final MainTaskInfoDetailReadedActivity activity;

	ReadedHandler( MainTaskInfoDetailReadedActivity readedActivity )
	{
		this.activity = readedActivity;
	}

	@Override
	public void handleMessage( Message msg ) 
	{       
		Log.i( activity.tag, "MainTaskInfoDetailReadedActivity: test--->数据发送到handler！" );
		switch( msg.what ){
		//显示数据加载条提示
		case 1:
		{
			activity.showLoading();
			break;
		}
		//数据读取成功
		case 0:
		{
			Log.i( activity.tag, "MainTaskInfoDetailReadedActivity: test--->数据匹配1！" );
			
			activity.readedList = (List) msg.obj;
			// An empty list only adds a toast: the adapter is still rebuilt, so the list view ends
			// up with no rows.
			if( activity.readedList.size() == 0 )
			{
				Toast toast = Toast.makeText( activity.getApplicationContext(), "暂无数据！", Toast.LENGTH_SHORT );
				toast.setGravity( Gravity.CENTER, 0, 0 );
				toast.show();
			}
			//显示数据
			Log.i( activity.tag, "MainTaskInfoDetailReadedActivity--->更新UI start" );
			activity.adapter = new ReadStatusAdapter( activity, activity.readedList );
			activity.listView.setAdapter( activity.adapter );
			Log.i( activity.tag, "MainTaskInfoDetailReadedActivity--->更新UI over" );
			// The dialog is closed after the adapter is set, so it stays up until the rows are in
			// place.
			if( activity.progressDialog != null )
			{
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			break;
		}
		//cookie验证错误
		case 1111:
		{
			if( activity.progressDialog != null )
			{
				activity.progressDialog.dismiss();
				activity.progressDialog = null;
			}
			activity.cookieVerifier.showVerifyFailedDialog();
			
			break;
		}
		default:
			break;
		}
		super.handleMessage( msg );
	}
}
