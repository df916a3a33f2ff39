/*
 * Applies read-count results to the notice detail screen on the handler's thread. A what=1 message
 * carries a PagingInfo list: the first entry's page number goes to countView and its page size to
 * readCountView. An empty list instead shows a centered toast and blanks both views. what=1111
 * opens the cookie-failure dialog, and other codes are ignored.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.xd.bean.PagingInfo;

import java.util.List;

class DetailHandler extends Handler {
	final MainTaskInfoDetailActivity activity;

	DetailHandler( MainTaskInfoDetailActivity taskInfoDetailActivity )
	{
		super();
		this.activity = taskInfoDetailActivity;

	}
	//处理阅读未读信息
	@Override
    public void handleMessage(Message msg) { 
        switch(msg.what){
			//显示阅读未读信息
			case 1:
				List<PagingInfo> pagingInfos = (List<PagingInfo>) msg.obj;
				if( pagingInfos.size() > 0 )
				{
					PagingInfo pagingInfo = pagingInfos.get( 0 );
					activity.countView.setText( "" + pagingInfo.getPageNumber() );
					activity.readCountView.setText( "" + pagingInfo.getPageSize() );
				}
				else
				{
					Toast toast = Toast.makeText( activity.getApplicationContext(), "暂无数据！", Toast.LENGTH_SHORT );
					toast.setGravity( Gravity.CENTER, 0, 0 );
					toast.show();
					activity.countView.setText( "" );
					activity.readCountView.setText( "" );
				}
				Log.i( "diaoliang", "显示读写的数据" );
				break;
				//cookie验证错误
			case 1111:
				activity.cookieVerifier.showVerifyFailedDialog();
				break;
			default:
				break;
        }
    };
}
