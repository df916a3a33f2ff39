/*
 * Background worker that fetches the appraisal list for the selected child and term group of a
 * MainHomeBookHistoryActivity, then reports the outcome to its historyHandler. It reads the
 * current group's title, pulls year and term out of it with a regex, builds six POST parameters
 * including a per-group request counter, and sends them to the server. The parsed result travels
 * in message.obj. message.what carries the status: -1 for server unreachable, 0 for an unparseable
 * title, 1111 for an unverified cookie and 1 for success.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.TermReportParser;

class AppraisalFetchThread extends Thread
{

    @Override
    public void run()
    {
        Message message = new Message();
        if(HttpUtil.isServerReachable())
        {
            String title = activity.groups.get(activity.currentGroup).getTitle().toString();
            System.out.println(title);
            // The whole title must match, since matches is used and not find: four digits, fixed
            // characters, one digit, then fixed characters. Group 1 is the year and group 2 is the
            // term digit.
            Matcher matcher = Pattern.compile("(\\d{4})\u5E74\u7B2C(\\d)\u5B66\u671F").matcher(title);
            if(matcher.matches())
            {
                System.out.println(matcher.group());
                System.out.println(matcher.groupCount());
            } else
            {
                // A title that does not fit the pattern is reported as what = 0 without any
                // request, and the method returns early.
                message.what = 0;
                activity.historyHandler.sendMessage(message);
                return;
            }
            String year = matcher.group(1);
            String term = matcher.group(2);
            NameValuePair params[] = new NameValuePair[6];
            String childId = String.valueOf(activity.currentChild.getChildId());
            params[0] = new NameValuePair("childId", childId);
            params[1] = new NameValuePair("year", year);
            params[2] = new NameValuePair("term", term);
            String teacherId = activity.userPrefs.getId();
            params[3] = new NameValuePair("teacherId", teacherId);
            // The request number is the group's counter plus one, and the counter is then
            // advanced, so repeated fetches for one group send 1, 2, 3 and so on; for example,
            // counter 0 sends requestNO "1" and stores 1.
            String requestNo = String.valueOf(activity.groupIndexes[activity.currentGroup] + 1);
            activity.groupIndexes[activity.currentGroup] = activity.groupIndexes[activity.currentGroup] + 1;
            params[4] = new NameValuePair("requestNO", requestNo);
            String cookie = activity.userPrefs.getCookie().toString();
            params[5] = new NameValuePair("cookie", cookie);
            System.out.println((new StringBuilder("childId-->")).append(activity.currentChild.getChildId()).append("  year-->").append(year).append("  term-->").append(term).append("  teacherId-->").append(activity.userPrefs.getId()).append("  requestNO-->").append(String.valueOf(activity.groupIndexes[activity.currentGroup])).toString());
            // The message is replaced by one obtained from historyHandler; on the unreachable path
            // the Message created at the top is sent instead.
            message = activity.historyHandler.obtainMessage();
            // This first response is only echoed line by line to standard output and then closed;
            // the parsed data comes from a second, identical request below.
            InputStream in = HttpUtil.postForStream("http://www.homebook-service.example/mobilehandler/getappraiselist.ashx", params, "POST");
            InputStreamReader streamReader = new InputStreamReader(in);
            BufferedReader reader = new BufferedReader(streamReader);
            try
            {
                String line;
                while((line = reader.readLine()) != null) 
                {
                    System.out.println(line);
                }
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    reader.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
            message.obj = TermReportParser.parseTermReport(HttpUtil.postForStream("http://www.homebook-service.example/mobilehandler/getappraiselist.ashx", params, "POST"), activity);
            // The verification flag is checked after the request, so an unverified session yields
            // 1111 even though obj already holds the parse result.
            if(!activity.cookieVerifier.isVerified())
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
        activity.historyHandler.sendMessage(message);
    }

    AppraisalFetchThread(MainHomeBookHistoryActivity historyActivity)
    {
        activity = historyActivity;
    }

    final MainHomeBookHistoryActivity activity;
}
