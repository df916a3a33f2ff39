/*
 * Receives the result that ChildLoadThread2 posts and turns it into the activity's child-choice
 * state. For what 1 with a non-empty list, it caches the list under currentClassId in
 * babiesByClass, rebuilds the parallel babyNames and babyChecked arrays to the same length, and
 * opens the choice dialog. Every other outcome hides the loading indicator and shows a toast.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class ChildListHandler3 extends Handler {
   final MainHomeBookHomeActivity activity;

   ChildListHandler3(MainHomeBookHomeActivity activity) {
      super();
      this.activity = activity;
   }

   public void handleMessage(Message message) {
      switch (message.what) {
         case -1:
            activity.hideLoading();
            activity.showToast("网络不可用，暂无法查看！");
            break;
         case 1:
            if (message.obj != null) {
               activity.hideLoading();
               // babyList is replaced before the size check, so an empty result still overwrites
               // the list from the previously chosen class.
               activity.babyList = (List) message.obj;
               if (activity.babyList != null && activity.babyList.size() > 0) {
                  activity.babiesByClass.put(activity.currentClassId, activity.babyList);
                  // Names and checked flags share indexes with babyList, and ChildSelectListener
                  // depends on that: dialog position i maps back to babyList.get(i).
                  activity.babyNames = new String[activity.babyList.size()];
                  activity.babyChecked = new boolean[activity.babyList.size()];
                  for (int i = 0; i < activity.babyList.size(); i++) {
                     activity.babyNames[i] = activity.babyList.get(i).getPassword();
                     activity.babyChecked[i] = false;
                  }
                  activity.showBabyChoiceDialog();
               } else if (activity.babyList.size() == 0) {
                  activity.hideLoading();
                  activity.showToast("该班级没有幼儿！");
               }
            } else {
               activity.hideLoading();
               activity.showToast("小孩信息获取失败");
            }
            break;
         default:
            activity.hideLoading();
            activity.showToast("未能成功获取小孩列表，请重试");
      }
   }
}
