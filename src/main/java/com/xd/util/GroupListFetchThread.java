/*
 * Background half of the group fetch: posts the teacher id and cookie from SmsNoteHelper's
 * preferences to the group-list endpoint, parses the reply, and hands the result to the helper's
 * groupHandler, which runs on the thread that created it. The message code tells GroupListHandler
 * which case occurred: -1 for server unreachable, 1111 for failed verification, 2 for success with
 * the parsed list in obj.
 */
package com.xd.util;

import android.content.Context;
import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.ItemListParser;

import java.io.InputStream;

class GroupListFetchThread extends Thread
{

    final SmsNoteHelper helper;
    private final Context context;
    private final CookieVerifyUtil verifyUtil;
    GroupListFetchThread(SmsNoteHelper helper, Context context,CookieVerifyUtil verifyUtil)
    {
        super();
        this.helper = helper;
        this.context = context;
        this.verifyUtil=verifyUtil;
    }

    @Override
    public void run()
    {
        Message msg = new Message();
        if(HttpUtil.isServerReachable())
        {
            InputStream in = HttpUtil.postForStream("http://www.school-service.example/mobilehandler/smsdictgroup.ashx", (new NameValuePair[] {
                new NameValuePair("teacherId", helper.prefs.getId()),
                new NameValuePair("cookie", helper.prefs.getCookie())
            }), "POST");
            msg.obj = ItemListParser.parseItemList(in, context);
            // The verification flag is read only after the reply is parsed, and a failed check
            // takes precedence over any parsed list.
            if(!verifyUtil.isVerified()){
            	msg.what=1111;
            }else{
            	msg.what = 2;
            }
        } else
        {
            msg.what = -1;
        }
        helper.groupHandler.sendMessage(msg);
    }
}
