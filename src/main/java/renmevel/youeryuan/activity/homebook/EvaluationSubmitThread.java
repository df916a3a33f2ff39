/*
 * Submits a term evaluation on a background thread. It parses the year and term number from the
 * term text, gathers the teacher id, the chosen children, the comment, fifteen option values and
 * the cookie into form pairs, posts them and parses the returned status. Results go to the
 * activity's loadHandler: 0 for an unparsable term, -1 for no network, 1111 when cookieVerifier
 * reports failure, otherwise 1 with the status in obj. Views on the activity are read from this
 * thread.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Message;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;
import com.xd.parser.response.ResultStatusParser;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renmevel.youeryuan.util.AppPreferences;

class EvaluationSubmitThread extends Thread {
	
	final SubmitClickListener2 owner ;
	
	EvaluationSubmitThread(SubmitClickListener2 es){
		owner = es;
	}

	public void run() {
		Message msg = new Message();
		if (HttpUtil.isServerReachable()) {
			// Preferences are reloaded from "saveUser" so the teacher id and cookie read below are
			// current.
			owner.activity.userPrefs = new AppPreferences(owner.activity, "saveUser");
			String str = owner.activity.termView.getText().toString();
			System.out.println(str);
			// 要匹配的正则表达式
			String regex = "(\\d{4})年第(\\d)学期";
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(str);
			if (m.matches()) {
				System.out.println(m.group());
				System.out.println(m.groupCount());
			} else {
				// Text that doesn't match stops here with code 0, which the handler shows as a
				// general failure.
				msg.what = 0;
				owner.activity.loadHandler.sendMessage(msg);
				return;
			} // 检查给定的输入是否与此模块相匹配

			String year = m.group(1);
			String term = m.group(2);
			NameValuePair termPair = new NameValuePair("term", term);
			NameValuePair yearPair = new NameValuePair("year", year);

			NameValuePair localIdPair = new NameValuePair("teacherId",
					owner.activity.userPrefs.getId());
			// childId carries the comma-separated usernames built by the confirm listener.
			NameValuePair idArray = new NameValuePair("childId",
					owner.activity.selectedNames.toString());
			NameValuePair teacherSay = new NameValuePair("comment",
					owner.activity.teacherSayView.getText().toString());
			// optionValue1 to optionValue15 hold the codes set by the activity's radio listeners,
			// each sent under its own field name.
			NameValuePair grow = new NameValuePair("growth", owner.activity.optionValue1);
			NameValuePair motion = new NameValuePair("motion", owner.activity.optionValue2);
			NameValuePair healthHabit = new NameValuePair("healthHabit",
					owner.activity.optionValue3);
			NameValuePair mood = new NameValuePair("mood", owner.activity.optionValue4);
			NameValuePair cognitivePair = new NameValuePair("cognitiveAbility",
					owner.activity.optionValue5);
			NameValuePair count = new NameValuePair("count", owner.activity.optionValue6);
			NameValuePair commonSense = new NameValuePair("commonSense",
					owner.activity.optionValue7);
			NameValuePair practicalAbility = new NameValuePair(
					"practicalAbility", owner.activity.optionValue8);
			NameValuePair listening = new NameValuePair("listening", owner.activity.optionValue9);
			NameValuePair speaking = new NameValuePair("speaking", owner.activity.optionValue10);

			NameValuePair emotion = new NameValuePair("emotion", owner.activity.optionValue11);
			NameValuePair selfAwareness = new NameValuePair("selfAwareness",
					owner.activity.optionValue12);
			NameValuePair socialAwareness = new NameValuePair("socialAwareness",
					owner.activity.optionValue13);

			NameValuePair expression = new NameValuePair("expression", owner.activity.optionValue14);
			NameValuePair sensibility = new NameValuePair("sensibility", owner.activity.optionValue15);
			NameValuePair cookiePair = new NameValuePair("cookie",
					owner.activity.userPrefs.getCookie());

			// 将表单的值放入数组
			NameValuePair[] data = { termPair, yearPair, localIdPair, idArray,
					teacherSay, grow, motion, healthHabit, mood,
					cognitivePair, count, commonSense, practicalAbility,
					listening, speaking, emotion, selfAwareness,
					socialAwareness,expression,sensibility, cookiePair};

			// The message is replaced by one obtained from the handler, so the earlier Message is
			// used only on the error paths.
			msg = owner.activity.loadHandler.obtainMessage();
			String serverAddress = "http://www.kindergarten.example/mobilehandler/addTermappraise.ashx";
			InputStream stream = HttpUtil.postForStream(serverAddress, data,
					"POST");
			msg.obj = ResultStatusParser.parseStatus(stream, owner.activity);
			// Verification is checked after parsing; a failed check sends 1111 instead of 1,
			// though obj still holds the parsed status.
			if (!owner.activity.cookieVerifier.isVerified())
				msg.what = 1111;
			else
				msg.what = 1;
		} else {
			msg.what = -1;
		}
		owner.activity.loadHandler.sendMessage(msg);
	}
}
