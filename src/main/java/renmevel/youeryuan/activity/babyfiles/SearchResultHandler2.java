/*
 * Applies the result that SearchThread2 posts. Code 0 shows a not-found toast. Code 2 clears the
 * search box, stores the matched records on both the activity and the application, then opens the
 * search results screen. Any other code is ignored.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.xd.bean.LessonRecord;

import java.util.List;

class SearchResultHandler2 extends Handler {
   
  SearchResultHandler2(MainBabyFilesServiceActivity activity){
		this.activity = activity;
  }
  final MainBabyFilesServiceActivity activity;
  
   @Override
   public void handleMessage(Message msg) {
      switch (msg.what) {
      case 0:
    	  activity.showToast("没有您想要搜索的内容，请核证后继续搜索！");
    	 break;
      case 2:
    	  activity.searchInput.setText("");
    	  // SearchThread2 only sends code 2 with a non-empty list, so this screen never opens on
    	  // zero matches.
    	  activity.babyList = (List<LessonRecord>) msg.obj;
    	  activity.app.setChildSearchResults(activity.babyList);
			Intent intent = new Intent(activity,
					MainBabyFilesServiceSearchActivity.class);
			activity.startActivity(intent);

         break;
         
      }
   }

}
