/*
 * Turns messages from the list-loading threads into UI changes on the list activity's handler
 * thread. Every message first closes any open progress dialog. Code 10 shows the loading state,
 * and code 1111 opens the cookie-failure dialog. Code 0 merges a list of Friend rows into
 * activity.taskInfos and rebinds the list view.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.adapter.NoticeAdapter;
import renmevel.youeryuan.message.Friend;

class ListHandler extends Handler {
	final MainTaskInfoListActivity activity;

	ListHandler( MainTaskInfoListActivity taskInfoListActivity )
	{
		this.activity = taskInfoListActivity;
	}
	
	@Override
	public void handleMessage( Message message ){

		// This runs before the switch, so even code 10 closes an existing dialog before
		// showLoading runs.
		if( activity.progressDialog != null )
		{
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		Log.i( activity.tag, "MainTaskInfoListActivity: test--->数据收到！" );
		switch( message.what ){
			case 10:
			{
				activity.showLoading();
				break;
			}
			case 0:{
				List<Friend> localinfoVos = new ArrayList<Friend>();
				Log.i( activity.tag, "MainTaskInfoListActivity: test--->数据匹配1！" );
				localinfoVos = (List<Friend>) message.obj;
				// An empty page leaves taskInfos and the list view untouched, so loading past the
				// last page keeps the rows already shown.
				if( localinfoVos.size() == 0 )
				{
					activity.showToast("没有通知数据！");
					break;
				}
				// Page 1 replaces the held rows, and any later page is appended after them.
				if( activity.pageNumber == 1 )
				{
					Log.i( activity.tag, "MainTaskInfoListActivity: test--->清空数据库！" );
					activity.taskInfos.clear();
				}
				Log.i( activity.tag, "开始插入数据--园务通知---LocalinfoVos.size()---"+localinfoVos.size() );	
				for( int i = 0; i < localinfoVos.size(); i++ )
				{
					ContentValues values = new ContentValues();
					Friend eachRow = localinfoVos.get( i );
					activity.taskInfos.add( eachRow );
				}
				Log.i( activity.tag, "插入数据成功" );
				activity.adapter = new NoticeAdapter( activity, activity.taskInfos );
				activity.adapter.notifyDataSetChanged();
				activity.listView.setAdapter( activity.adapter );
				activity.listView.setClickable( true );
				activity.listView.setFocusable( true );
				if( activity.pageNumber == 1 && !activity.refreshButton.isClickable() )
				{
					Log.i( "mmy", "插入数据成功--------" );
					activity.adapter = new NoticeAdapter( activity, activity.taskInfos );
					activity.adapter.notifyDataSetChanged();
					activity.listView.setAdapter( activity.adapter );
					activity.listView.setClickable( true );
					activity.listView.setFocusable( true );
				}
				// This scrolls to the first row of the newest page at ten rows per page: for page
				// 3, (3 - 1) * 10 selects row 20.
				activity.listView.setSelection( ( activity.pageNumber - 1 ) * 10 );
				activity.listView.setOnItemClickListener( new ListItemClickListener( activity ) );
				activity.app.setSyncEnabled( true );
				break;
			}
			case 1111:
			{
				activity.cookieVerifier.showVerifyFailedDialog();
				break;	
			}
			default:
				break;
		}		
	}
}
