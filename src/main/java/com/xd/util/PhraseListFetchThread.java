/*
 * Background half of the phrase fetch: posts the teacher id, cookie and chosen group id to the
 * phrase endpoint, parses the reply into a list of strings and sends it to the helper's
 * phraseHandler. The message codes match GroupListFetchThread: -1 for unreachable, 1111 for failed
 * verification, 2 for success with the parsed list in obj.
 */
package com.xd.util;

import android.content.Context;
import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.reply.parse.StringListParser;

import java.io.InputStream;

class PhraseListFetchThread extends Thread
{

    final SmsNoteHelper helper;
    private final String groupId;
    private final Context context;
    private final CookieVerifyUtil verifyUtil;
    PhraseListFetchThread(SmsNoteHelper helper, String s, Context context,CookieVerifyUtil verifyUtil)
    {
        super();
        this.helper = helper;
        groupId = s;
        this.context = context;
        this.verifyUtil=verifyUtil;
    }

    @Override
    public void run()
    {
        Message msg = new Message();
        if(HttpUtil.isServerReachable())
        {
            NameValuePair[] vp = {
                new NameValuePair("teacherId", helper.prefs.getId()),
                new NameValuePair("cookie", helper.prefs.getCookie()),
                new NameValuePair("groupid", groupId)
            };
            System.out.println((new StringBuilder("smsnotelibutil  teacherid :")).append(helper.prefs.getId()).append("  cookie :").append("***").append(" groupid :").append(groupId).toString());
            InputStream in = HttpUtil.postForStream("http://www.school-service.example/mobilehandler/smsdict.ashx", vp, "POST");
            msg.obj = StringListParser.parseTexts(in, context);
            // As with groups, the verification check comes after parsing and takes precedence over
            // the parsed result.
            if(!verifyUtil.isVerified()){
            	msg.what=1111;
            }else{
                msg.what = 2;
            }
        } else
        {
            msg.what = -1;
        }
        helper.phraseHandler.sendMessage(msg);
    }
}
