/*
 * Turns the result of a history load into UI changes on MainHomeBookHistoryActivity. For what 1 it
 * reads the parser's last status and passes the message to handleHistoryResult only when that
 * status is "SUCCESS". For 1111 it opens the cookie verification dialog, and every non-success
 * path dismisses the loading dialog first.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import com.xd.parser.response.TermReportParser;

class HistoryDataHandler extends Handler {
   final HistoryGroupClickListener owner;

   HistoryDataHandler(HistoryGroupClickListener owner) {
      super();
      this.owner = owner;
   }

   public void handleMessage(Message message) {
      switch (message.what) {
         case -1:
            owner.activity.dismissLoadingDialog();
            owner.activity.showToast("网络不可用，暂无法查看！");
            break;
         case 1:
            // The status comes from a static getter, so it reflects whichever parse ran last
            // rather than anything carried in the message.
            String result = TermReportParser.getStatus();
            if ("SUCCESS".equals(result)) {
               owner.activity.handleHistoryResult(message);
               break;
            } else {
               owner.activity.dismissLoadingDialog();
               owner.activity.showToast(result);
               break;
            }
         case 1111:
            owner.activity.dismissLoadingDialog();
            owner.activity.cookieVerifier.showVerifyFailedDialog();
            break;
         default:
            owner.activity.dismissLoadingDialog();
            owner.activity.showToast("数据加载失败，请重试");
      }

   }
}
