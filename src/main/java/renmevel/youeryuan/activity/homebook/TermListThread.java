/*
 * Fetches the appraisal term list for the selected child in the background and posts one message
 * to activity.recordHandler. When the server is reachable, it posts childId, teacherId and cookie
 * and parses the response with AppraiseTermParser. It then sets what to 1111 if the cookie
 * verifier reports not verified, otherwise 1. An unreachable server gives -1 with no obj.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.AppraiseTermParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class TermListThread extends Thread {
   final ChildSelectListener owner;
   /**
    * This initial Message is used only on the unreachable path; the reachable path replaces it
    * with one obtained from recordHandler.
    */
   Message message = new Message();

   TermListThread(ChildSelectListener owner) {
      super();
      this.owner = owner;
   }

   public void run() {
      if (HttpUtil.isServerReachable()) {
         // String.valueOf turns a null child id into the text null instead of failing. getId() and
         // getCookie() are dereferenced through toString(), so both must be non-null.
         NameValuePair params[] = {
            new NameValuePair("childId", String.valueOf(owner.activity.currentChild.getChildId())),
            new NameValuePair("teacherId", owner.activity.userPrefs.getId().toString()),
            new NameValuePair("cookie", owner.activity.userPrefs.getCookie().toString())};
         System.out.println("childId-->" + owner.activity.currentChild.getChildId() + "  teacherId-->" + owner.activity.userPrefs.getId());
         message = owner.activity.recordHandler.obtainMessage();
         System.out.println("ConnectUtil.GET_TERM-->http://www.homebook-server.example/mobilehandler/getappraisetermlist.ashx  ConnectUtil.POST-->POST");
         // the raw response is only printed; the list is parsed from a second request below
         InputStream input = HttpUtil.postForStream("http://www.homebook-server.example/mobilehandler/getappraisetermlist.ashx", params, "POST");
         BufferedReader reader = new BufferedReader(new InputStreamReader(input));
         try {
            String line;
            while ((line = reader.readLine()) != null) {
               System.out.println(line);
            }
         } catch (IOException e) {
            e.printStackTrace();
         } finally {
            try {
               reader.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
         message.obj = AppraiseTermParser.parseAppraiseTerms(HttpUtil
            .postForStream("http://www.homebook-server.example/mobilehandler/getappraisetermlist.ashx", params, "POST"),
            owner.activity);
         // 1111 signals that the session cookie is no longer valid
         if (!owner.activity.cookieVerifier.isVerified()) {
            message.what = 1111;
         } else {
            message.what = 1;
         }
      } else {
         message.what = -1;
      }
      owner.activity.recordHandler.sendMessage(message);
   }
}
