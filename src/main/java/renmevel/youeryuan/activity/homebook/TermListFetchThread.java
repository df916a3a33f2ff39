/*
 * Background worker that asks the server for the selected child's term list and hands the parsed
 * result to the history activity's dataHandler. It posts childId, teacherId and the cookie. It
 * then sets what to 1111 if the cookie check failed, 1 on success, or -1 when the server is
 * unreachable.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.AppraiseTermParser;

class TermListFetchThread extends Thread
{

    @Override
    public void run()
    {
        if(HttpUtil.isServerReachable())
        {
            NameValuePair params[] = new NameValuePair[3];
            params[0] = new NameValuePair("childId", String.valueOf(listener.activity.currentChild.getChildId()));
            params[1] = new NameValuePair("teacherId", listener.activity.userPrefs.getId().toString());
            params[2] = new NameValuePair("cookie", listener.activity.userPrefs.getCookie().toString());
            System.out.println((new StringBuilder("childId-->")).append(listener.activity.currentChild.getChildId()).append("  teacherId-->").append(listener.activity.userPrefs.getId()).toString());
            // On the reachable path, the Message made in the constructor is replaced by one
            // obtained from dataHandler.
            message = listener.activity.dataHandler.obtainMessage();
            message.obj = AppraiseTermParser.parseAppraiseTerms(HttpUtil.postForStream("http://www.homebook-service.example/mobilehandler/getappraisetermlist.ashx", params, "POST"), listener.activity);
            if(!listener.activity.cookieVerifier.isVerified())
            {
                message.what = 1111;
            } else
            {
                message.what = 1;
            }
        } else
        {
            message.what = -1;
        }
        listener.activity.dataHandler.sendMessage(message);
    }

    TermListFetchThread(ChildSelectDialogListener dialoglistener)
    {
        listener = dialoglistener;
        // Made up front so that the unreachable branch still has a message to send.
        message = new Message();
    }

    final ChildSelectDialogListener listener;
    Message message;
}
