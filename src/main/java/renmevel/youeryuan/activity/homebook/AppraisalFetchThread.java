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
            String s = activity.groups.get(activity.currentGroup).getTitle().toString();
            System.out.println(s);
            Matcher matcher = Pattern.compile("(\\d{4})\u5E74\u7B2C(\\d)\u5B66\u671F").matcher(s);
            if(matcher.matches())
            {
                System.out.println(matcher.group());
                System.out.println(matcher.groupCount());
            } else
            {
                message.what = 0;
                activity.historyHandler.sendMessage(message);
                return;
            }
            String s1 = matcher.group(1);
            String s2 = matcher.group(2);
            NameValuePair anamevaluepair[] = new NameValuePair[6];
            String s3 = String.valueOf(activity.currentChild.getChildId());
            anamevaluepair[0] = new NameValuePair("childId", s3);
            anamevaluepair[1] = new NameValuePair("year", s1);
            anamevaluepair[2] = new NameValuePair("term", s2);
            String s4 = activity.userPrefs.getId();
            anamevaluepair[3] = new NameValuePair("teacherId", s4);
            String s5 = String.valueOf(activity.groupIndexes[activity.currentGroup] + 1);
            activity.groupIndexes[activity.currentGroup] = activity.groupIndexes[activity.currentGroup] + 1;
            anamevaluepair[4] = new NameValuePair("requestNO", s5);
            String s6 = activity.userPrefs.getCookie().toString();
            anamevaluepair[5] = new NameValuePair("cookie", s6);
            System.out.println((new StringBuilder("childId-->")).append(activity.currentChild.getChildId()).append("  year-->").append(s1).append("  term-->").append(s2).append("  teacherId-->").append(activity.userPrefs.getId()).append("  requestNO-->").append(String.valueOf(activity.groupIndexes[activity.currentGroup])).toString());
            message = activity.historyHandler.obtainMessage();
            InputStream inputstream = HttpUtil.postForStream("http://www.homebook-service.example/mobilehandler/getappraiselist.ashx", anamevaluepair, "POST");
            InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
            BufferedReader bufferedreader = new BufferedReader(inputstreamreader);
            try
            {
                String s7;
                while((s7 = bufferedreader.readLine()) != null) 
                {
                    System.out.println(s7);
                }
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            finally
            {
                try
                {
                    bufferedreader.close();
                }
                catch(IOException ioexception1)
                {
                    ioexception1.printStackTrace();
                }
            }
            message.obj = TermReportParser.parseTermReport(HttpUtil.postForStream("http://www.homebook-service.example/mobilehandler/getappraiselist.ashx", anamevaluepair, "POST"), activity);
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
