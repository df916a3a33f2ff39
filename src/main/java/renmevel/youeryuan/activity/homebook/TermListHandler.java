/*
 * Applies a term-list fetch from TermListThread to the activity reached through
 * ChildSelectListener. On what 1 with "SUCCESS" and a non-empty list, it resets termCounts to one
 * zero per term, builds the term items, marks no group as expanded, and installs a new
 * CategoryExpandableAdapter on recordList. Other outcomes show toasts, and 1111 opens the cookie
 * verification dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import renmevel.youeryuan.adapter.CategoryExpandableAdapter;

import com.xd.parser.response.AppraiseTermParser;

class TermListHandler extends Handler {
   final ChildSelectListener owner;

   TermListHandler(ChildSelectListener owner) {
      super();
      this.owner = owner;
   }

   public void handleMessage(Message message) {
      // Loading is hidden for every what value, including values that no case handles, which are
      // otherwise ignored.
      owner.activity.hideLoading();
      switch (message.what) {
         case -1:
            owner.activity.hideLoading();
            owner.activity.showToast("网络不可用，暂无法查看！");
            break;
         case 1:

            String result = AppraiseTermParser.getStatus();
            if ("SUCCESS".equals(result)) {
               if (message.obj != null) {
                  List terms = (List) message.obj;
                  if (terms.size() > 0) {
                     owner.activity.termCounts = new int[terms.size()];
                     for (int i = 0; i < owner.activity.termCounts.length; i++) {
                        owner.activity.termCounts[i] = 0;
                     }
                     owner.activity.terms = owner.activity.createTermItems(terms);

                     // expandedGroupIndex goes back to -1 because any earlier index referred to
                     // the previous term list.
                     owner.activity.expandedGroupIndex = -1;
                     owner.activity.recordAdapter = new CategoryExpandableAdapter(owner.activity, owner.activity.terms);
                     owner.activity.recordList.setAdapter(owner.activity.recordAdapter);
                  } else {
                     owner.activity.showToast("没有该幼儿的相关记录");
                  }
               } else {
                  owner.activity.showToast("网络故障，请稍后重试");
               }
            } else {
               owner.activity.showToast(result);
            }
            break;
         case 1111:
            owner.activity.cookieVerifier.showVerifyFailedDialog();
            break;
      }
   }
}
