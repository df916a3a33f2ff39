/*
 * Main-thread handler for the term-list fetch started from ChildSelectDialogListener; it turns the
 * fetched list into the history activity's expandable groups. It first hides the loading dialog,
 * then branches on message.what: -1 shows a network toast, 1111 opens the cookie verification
 * dialog, 1 continues, and any other value is ignored. On success it also needs the parser's
 * static status to be SUCCESS and a non-null list.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.xd.parser.response.AppraiseTermParser;

import renmevel.youeryuan.adapter.NoticeExpandableAdapter;

class ChildListHandler2 extends Handler
{

    @Override
    public void handleMessage(Message message)
    {
        listener.activity.dismissLoadingDialog();
        switch(message.what)
        {
        default:
            return;

        case -1: 
            listener.activity.dismissLoadingDialog();
            listener.activity.showToast("\u7F51\u7EDC\u4E0D\u53EF\u7528\uFF0C\u6682\u65E0\u6CD5\u67E5\u770B\uFF01");
            return;

        case 1111: 
            listener.activity.cookieVerifier.showVerifyFailedDialog();
            return;

        case 1:
            break;
        }
        String s = AppraiseTermParser.getStatus();
        // A status other than SUCCESS is shown to the user word for word as the toast text.
        if(!"SUCCESS".equals(s)) { listener.activity.showToast(s);
            return;
        }
        if(message.obj == null)
        {
            listener.activity.showToast("\u7F51\u7EDC\u6545\u969C\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
            return;
        }
        List list = (List)message.obj;
        if(list.size() > 0)
        {
            // Each group gets one request counter starting at zero, so AppraisalFetchThread begins
            // every group at requestNO 1.
            listener.activity.groupIndexes = new int[list.size()];
            for(int i = 0; i < listener.activity.groupIndexes.length; i++)
            {
                listener.activity.groupIndexes[i] = 0;
            }

            

                listener.activity.groups = listener.activity.buildGroups(list);

                // -1 marks no group as expanded once the new adapter replaces the old one.
                listener.activity.expandedGroup = -1;
                listener.activity.historyAdapter = new NoticeExpandableAdapter(listener.activity, listener.activity.groups);
                listener.activity.historyList.setAdapter(listener.activity.historyAdapter);
            }
        else
        {
            // An empty list still gets a fresh adapter, so the old groups disappear from the list
            // view, and a no-records toast follows.
            listener.activity.groups = listener.activity.buildGroups(list);
            listener.activity.historyAdapter = new NoticeExpandableAdapter(listener.activity, listener.activity.groups);
            listener.activity.historyList.setAdapter(listener.activity.historyAdapter);
            listener.activity.showToast("\u6CA1\u6709\u8BE5\u5E7C\u513F\u7684\u76F8\u5173\u8BB0\u5F55");
        }
    }

    ChildListHandler2(ChildSelectDialogListener dialoglistener)
    {
        listener = dialoglistener;
    }

    final ChildSelectDialogListener listener;
}
