/*
 * Opens the detail screen for a tapped notice. The row position indexes activity.taskInfos, the
 * list the adapter is built from. The chosen Friend is passed under intent_taskInfoVo.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

import renmevel.youeryuan.message.Friend;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
	final MainTaskInfoListActivity activity;

	public ListItemClickListener( MainTaskInfoListActivity taskInfoListActivity )
	{
		this.activity = taskInfoListActivity;
	}

	@Override
	public void onItemClick( AdapterView<?> parent, View view, int position,long id ) {
		Friend localinfo = activity.taskInfos.get( position );
		activity.removePushNotification( localinfo );
		Intent intent = new Intent( activity, MainTaskInfoDetailActivity.class );
		// The cast requires Friend to implement Serializable; otherwise it throws
		// ClassCastException.
		intent.putExtra("intent_taskInfoVo",(Serializable)activity.taskInfos.get( position ) );
		activity.startActivity( intent );
	}
}
