/*
 * Main-thread handler for the child-list result, using the same what codes that ChildLoaderThread
 * posts: -1, 0 and 1. On success it caches the list under currentClassId, builds childNames and an
 * all-false childChecked array, and opens the child dialog. Every other outcome hides the loading
 * dialog and shows a toast.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class HistoryMessageHandler extends Handler
{

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        // Any what value other than -1, 0 or 1 lands here and is reported as a failure to get the
        // child list.
        default:
            activity.dismissLoadingDialog();
            activity.showToast("\u672A\u80FD\u6210\u529F\u83B7\u53D6\u5C0F\u5B69\u5217\u8868\uFF0C\u8BF7\u91CD\u8BD5");
            return;

        case -1: 
            activity.dismissLoadingDialog();
            activity.showToast("\u7F51\u7EDC\u4E0D\u53EF\u7528\uFF0C\u6682\u65E0\u6CD5\u67E5\u770B\uFF01");
            return;

        case 0:
            activity.dismissLoadingDialog();
            activity.showToast("\u7F51\u7EDC\u6545\u969C\uFF0C\u8BF7\u91CD\u8BD5");
            return;

        case 1:
            if(message.obj != null)
            {
                activity.dismissLoadingDialog();
                activity.childList = (List)message.obj;
                if(activity.childList != null && activity.childList.size() > 0)
                {
                    activity.childCache.put(activity.currentClassId, activity.childList);
                    activity.childNames = new String[activity.childList.size()];
                    activity.childChecked = new boolean[activity.childList.size()];
                    for(int i = 0; i < activity.childList.size(); i++)
                    {
                        // Each display name comes from getPassword, while
                        // ChildSelectDialogListener reads the id from getUsername at the same
                        // index.
                        activity.childNames[i] = activity.childList.get(i).getPassword();
                        activity.childChecked[i] = false;
                    }

                    activity.showChildDialog();
                } else
                if(activity.childList.size() == 0)
                {
                    activity.dismissLoadingDialog();
                    activity.showToast("\u8BE5\u73ED\u7EA7\u6CA1\u6709\u5E7C\u513F\uFF01");
                }
            } else
            {
                activity.dismissLoadingDialog();
                activity.showToast("\u5C0F\u5B69\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
                return;
            }
            break;
        }
    }

    HistoryMessageHandler(MainHomeBookHistoryActivity historyActivity)
    {
        activity = historyActivity;
    }

    final MainHomeBookHistoryActivity activity;
}
