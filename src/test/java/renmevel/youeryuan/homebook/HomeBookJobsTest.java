package renmevel.youeryuan.homebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MainHomeBookActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookHistoryActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookHistoryCircleDetailActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookSchoolActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookTeacherSayActivity;

/** One test per job of tile 3 (幼儿评估), from login through the real screens to the result. */
public class HomeBookJobsTest extends HomeBookTestCase {

	@Test
	public void cycleAppraisalIsSentAndShowsInHistory() {
		MainHomeBookActivity book = openHomeBook(loginAsTeacher());
		MainHomeBookSchoolActivity school = tab(book, R.id.rb_homebook_tabbar_school, MainHomeBookSchoolActivity.class);
		waitUntil(() -> text(school, R.id.tv_hb_school_assess_baby_name).equals("两周"));
		pick(dialogAfter(() -> tapRow(school, R.id.tv_hb_school_assess_baby_id)), "大一班");
		AlertDialog children = dialogAfter(() -> tapRow(school, R.id.tv_assess_flag_circle));
		pick(children, "张小明");
		confirm(children);
		assertEquals("张小明", text(school, R.id.tv_assess_flag_circle));
		LocalDate begin = LocalDate.now().minusDays(14);
		DatePickerDialog start = (DatePickerDialog) dialogAfter(() -> tapRow(school, R.id.tv_hb_school_assess_start));
		start.updateDate(begin.getYear(), begin.getMonthValue() - 1, begin.getDayOfMonth());
		confirm(start);
		String beginText = begin.getYear() + "年" + begin.getMonthValue() + "月" + begin.getDayOfMonth() + "日";
		assertEquals(beginText, text(school, R.id.tv_hb_school_assess_start));
		school.findViewById(R.id.rb_mood_poor).performClick();
		school.findViewById(R.id.rb_growth_middle).performClick();
		// the teacher's words are written on their own screen and come back to the form
		tapRow(school, R.id.tv_hb_school_teacher_say);
		ShadowActivity.IntentForResult request = shadowOf(book).getNextStartedActivityForResult();
		MainHomeBookTeacherSayActivity say = next(book, MainHomeBookTeacherSayActivity.class);
		((EditText) say.findViewById(R.id.et_hb_teacher_say)).setText("爱帮助小朋友");
		say.findViewById(R.id.btn_hb_teacherSay_save).performClick();
		shadowOf(book).receiveResult(request.intent, shadowOf(say).getResultCode(), shadowOf(say).getResultIntent());
		assertEquals("爱帮助小朋友", text(school, R.id.tv_hb_school_teacher_say));
		AlertDialog sure = dialogAfter(() -> school.findViewById(R.id.btn_hb_school_circle_submit).performClick());
		assertEquals("提交后将不能修改！确定发送吗？", String.valueOf(shadowOf(sure).getMessage()));
		confirm(sure);
		waitForToast("周期评估发送成功");

		MainHomeBookHistoryActivity history = tab(book, R.id.rb_homebook_tabbar_history, MainHomeBookHistoryActivity.class);
		pick(dialogAfter(() -> tapRow(history, R.id.tv_appraisal_class_name)), "大一班");
		pick(dialogAfter(() -> tapRow(history, R.id.overall_score_1)), "张小明");
		ExpandableListView terms = (ExpandableListView) history.findViewById(android.R.id.list);
		waitUntil(() -> terms.getExpandableListAdapter().getGroupCount() == 2);
		String term = begin.getYear() + "年第" + (begin.getMonthValue() <= 6 ? 1 : 2) + "学期";
		assertEquals(term, ((renmevel.youeryuan.model.Section) terms.getExpandableListAdapter().getGroup(0)).getTitle());
		terms.performItemClick(null, 0, 0);
		waitUntil(() -> terms.isGroupExpanded(0));
		// rows: 学期总结, the cycle appraisal (its begin date), 查看更多
		assertEquals(3, terms.getExpandableListAdapter().getChildrenCount(0));
		terms.performItemClick(null, 2, 0);
		MainHomeBookHistoryCircleDetailActivity detail = next(book, MainHomeBookHistoryCircleDetailActivity.class);
		assertEquals("张小明", text(detail, R.id.scorehcn));
		assertEquals(beginText, text(detail, R.id.generalscoreValue));
		assertEquals("欠佳", text(detail, R.id.scorerat1m));
		assertEquals("优秀", text(detail, R.id.scorerat2m));
		assertEquals("一般", text(detail, R.id.scorerat6m));
		assertEquals("爱帮助小朋友", text(detail, R.id.generalteacherremarkV));
	}
}
