/*
 * Background thread that fetches a child's home records for the selected term and reports the
 * result to the activity's classHandler as a Message. It parses the term title into a year and a
 * term number, sends six request parameters by POST, and gives the response to PeriodRecordParser.
 * The message code tells the handler the outcome: 0 means the title did not parse, -1 means no
 * server, 1111 means a failed cookie check, and 1 means otherwise.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.PeriodRecordParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class HomeListLoader extends Thread{
	
	final MainHomeBookHomeActivity activity;
	HomeListLoader(MainHomeBookHomeActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = new Message();
		
		String tempTermStr = activity.terms.get(MainHomeBookHomeActivity.selectedTermIndex).getTitle().toString();
		//获得所选的周期的学年和期数
		System.out.println(tempTermStr);
        // The title must match the whole pattern. "2015年第1学期" gives group 1 "2015" and group 2
        // "1", while any other text ends the thread with code 0.
        Pattern p = Pattern.compile("(\\d{4})年第(\\d)学期");
        Matcher m = p.matcher(tempTermStr);
        if(m.matches()){
        	System.out.println(m.group());
        	System.out.println(m.groupCount());
        }else{
        	// HomeMessageHandler has no case for code 0, so its default branch shows the
        	// server-fault toast.
        	msg.what = 0;
        	activity.classHandler.sendMessage(msg);
        	return;
        }
        //m.group()为所选周期，如2015年第1学期
        String year = m.group(1);
        String term = m.group(2);
		if (HttpUtil.isServerReachable()) {
			NameValuePair[] pairs = new NameValuePair[6];
			NameValuePair np = new NameValuePair("childId",
					String.valueOf(activity.currentChild.getChildId()));//获取幼儿Id 
			pairs[0] = np;
			np = new NameValuePair("year", year);//所选周期的学年
			pairs[1] = np;
			np = new NameValuePair("term", term);//所选周期的期数
			pairs[2] = np;
			// The term's counter is increased before it is sent, so the first request for a term
			// sends 1, the next sends 2, and so on. Each term has its own count.
			np = new NameValuePair("requestNO", String.valueOf(
					++activity.termCounts[MainHomeBookHomeActivity.selectedTermIndex]));//不同周期的幼儿评语请求编号不同
			pairs[3] = np;
			np = new NameValuePair("teacherId", activity.userPrefs.getId());
			pairs[4] = np;
			np = new NameValuePair("cookie", activity.userPrefs.getCookie().toString());
			pairs[5] = np;
			System.out.println("childId-->" + activity.currentChild.getChildId() 
					+"  year-->"+year+"  term-->"+term+" requestNO-->"
					 +activity.termCounts[MainHomeBookHomeActivity.selectedTermIndex]+"  teacherId-->"
					+activity.userPrefs.getId());
			// This replaces the fresh Message with one taken from the handler's pool. Codes 1,
			// 1111 and the parsed object are set on it below.
			msg = activity.classHandler.obtainMessage();
			// This first response is only printed line by line and then closed. The parsed data
			// comes from a second, identical POST further down.
			InputStream is = HttpUtil.postForStream("http://api.school.example/mobilehandler/getappraisehomelist.ashx",pairs,"POST");
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(isr);
			String line = null;
			try {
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
			// HomeMessageHandler casts this object to a String, where "SUCCESS" means the records
			// are ready.
			msg.obj = PeriodRecordParser.parsePeriodRecords(
					HttpUtil.postForStream("http://api.school.example/mobilehandler/getappraisehomelist.ashx",pairs,"POST"),activity);
			// A failed cookie check overrides the parse result, so the handler shows the verify
			// dialog instead of the records.
			if (!activity.cookieVerifier.isVerified()) {
				msg.what = 1111;
			} else {
				msg.what = 1;
			}
		} else {
			msg.what = -1;
		}
		activity.classHandler.sendMessage(msg);
	}
}
