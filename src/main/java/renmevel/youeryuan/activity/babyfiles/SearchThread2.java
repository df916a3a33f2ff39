/*
 * Filters the activity's serviceList on a background thread, choosing the field by the menu
 * button's label, and posts the outcome to activity.searchHandler. A match sends code 2 with the
 * matched list, and no match sends code 0.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.os.Message;

import com.xd.bean.LessonRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线程中按所选搜索类型筛选本地列表
 * 
 */

class SearchThread2 extends Thread {
	
	@Override
	public void run() {
 		//获得按下的菜单项即搜索类型：分别有姓名、手机
		List<LessonRecord> backuplist = new ArrayList<LessonRecord>() ;
		activity.pendingText=activity.menuButton.getText().toString();
		activity.lastText=activity.searchInput.getText().toString();
		Message msg = new Message();
 		// The label "手机" matches the search text against getSchedule(), and "姓名" matches it
 		// against getTitle(). Any other label leaves backuplist empty, so code 0 is sent.
 		if(activity.pendingText.equals("手机"))
 		{
 			  backuplist = new ArrayList<LessonRecord>();
 			  for(int i=0;i<activity.serviceList.size();i++)
 			  if(activity.serviceList.get(i).getSchedule().contains(activity.lastText)){
 				  backuplist.add(activity.serviceList.get(i));
 				 }
 	    }
 	    else if(activity.pendingText.equals("姓名"))
 	    {
 	    	 backuplist = new ArrayList<LessonRecord>();
 			  for(int i=0;i<activity.serviceList.size();i++)
 			  if(activity.serviceList.get(i).getTitle().contains(activity.lastText)){
 				  backuplist.add(activity.serviceList.get(i));
 				 }
 	    }
 	     if (backuplist.size()!=0) {
 	    	msg.what = 2;
 	    	msg.obj = backuplist;
 	    	//进行跳转处理
 		} else
 		{
 			msg.what = 0;
 		}
 	     activity.searchHandler.sendMessage(msg);
		
 	    
 	   
	}

	SearchThread2(MainBabyFilesServiceActivity activity) {
		this.activity=activity;
	}

	final MainBabyFilesServiceActivity activity;
}
