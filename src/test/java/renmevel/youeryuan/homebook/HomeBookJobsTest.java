/*
 * Runs each job of the appraisal tile through the real screens against the test server: sending a
 * cycle appraisal, saving a term appraisal, an admin changing the cycle, and reading a family's
 * home appraisals. Each test logs in afresh, opens the home book, switches tabs and picks the
 * class and children from alert lists. After a write, it reads the record back on the history or
 * home tab, so what is checked is what the server returns later. The teacher's remark is typed on
 * a separate screen started for a result, and the test hands that result back to the host by hand.
 */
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
import renmevel.youeryuan.activity.homebook.MainHomeBookHistoryTermDetailActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookHomeActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookHomeDetailActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookSchoolActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookTeacherSayActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookTremActivity;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.model.Section;

/** One test per job of tile 3 (幼儿评估), from login through the real screens to the result. */
public class HomeBookJobsTest extends HomeBookTestCase {

	@Test
	public void cycleAppraisalIsSentAndShowsInHistory() {
		MainHomeBookActivity book = openHomeBook(loginAsTeacher());
		MainHomeBookSchoolActivity school = tab(book, R.id.rb_homebook_tabbar_school, MainHomeBookSchoolActivity.class);
		// The cycle label is loaded from the server. Waiting for it means the form has finished
		// loading before any row is tapped.
		waitUntil(() -> text(school, R.id.tv_hb_school_assess_baby_name).equals("两周"));
		pick(alertAfter(() -> tapRow(school, R.id.tv_hb_school_assess_baby_id)), "大一班");
		// The children list allows several picks, so it is closed with the positive button. The
		// class list needs only a pick.
		AlertDialog children = alertAfter(() -> tapRow(school, R.id.tv_assess_flag_circle));
		pick(children, "张小明");
		press(children, AlertDialog.BUTTON_POSITIVE);
		assertEquals("张小明", text(school, R.id.tv_assess_flag_circle));
		LocalDate begin = LocalDate.now().minusDays(14);
		DatePickerDialog start = (DatePickerDialog) alertAfter(() -> tapRow(school, R.id.tv_hb_school_assess_start));
		// DatePicker months count from 0 and LocalDate months from 1, so March (3) is passed as 2.
		start.updateDate(begin.getYear(), begin.getMonthValue() - 1, begin.getDayOfMonth());
		press(start, AlertDialog.BUTTON_POSITIVE);
		// The form shows the date without zero padding, because plain ints are concatenated: a 5th
		// of March shows as 3月5日.
		String beginText = begin.getYear() + "年" + begin.getMonthValue() + "月" + begin.getDayOfMonth() + "日";
		assertEquals(beginText, text(school, R.id.tv_hb_school_assess_start));
		school.findViewById(R.id.rb_mood_poor).performClick();
		school.findViewById(R.id.rb_growth_middle).performClick();
		// the teacher's words are written on their own screen and come back to the form
		tapRow(school, R.id.tv_hb_school_teacher_say);
		// The request is kept for receiveResult below, which needs the intent the host sent.
		ShadowActivity.IntentForResult request = shadowOf(book).getNextStartedActivityForResult();
		MainHomeBookTeacherSayActivity say = next(book, MainHomeBookTeacherSayActivity.class);
		((EditText) say.findViewById(R.id.et_hb_teacher_say)).setText("爱帮助小朋友");
		say.findViewById(R.id.btn_hb_teacherSay_save).performClick();
		// Hands the remark screen's result code and data back to the host; without this step the
		// form's remark field would stay empty.
		shadowOf(book).receiveResult(request.intent, shadowOf(say).getResultCode(), shadowOf(say).getResultIntent());
		assertEquals("爱帮助小朋友", text(school, R.id.tv_hb_school_teacher_say));
		AlertDialog sure = alertAfter(() -> school.findViewById(R.id.btn_hb_school_circle_submit).performClick());
		// The confirmation says the appraisal cannot be changed once sent, and the positive button
		// sends it.
		assertEquals("提交后将不能修改！确定发送吗？", String.valueOf(shadowOf(sure).getMessage()));
		press(sure, AlertDialog.BUTTON_POSITIVE);
		waitForToast("周期评估发送成功");

		MainHomeBookHistoryActivity history = tab(book, R.id.rb_homebook_tabbar_history, MainHomeBookHistoryActivity.class);
		pick(alertAfter(() -> tapRow(history, R.id.tv_appraisal_class_name)), "大一班");
		pick(alertAfter(() -> tapRow(history, R.id.overall_score_1)), "张小明");
		ExpandableListView terms = (ExpandableListView) history.findViewById(android.R.id.list);
		// Sending adds a group for the child, so there are 2 groups here, while HomeBookRulesTest
		// sees 1 for the same child before anything is sent.
		waitUntil(() -> terms.getExpandableListAdapter().getGroupCount() == 2);
		// Months 1 to 6 fall in 第1学期 and 7 to 12 in 第2学期, so a begin date in July gives 第2学期.
		String term = begin.getYear() + "年第" + (begin.getMonthValue() <= 6 ? 1 : 2) + "学期";
		assertEquals(term, ((Section) terms.getExpandableListAdapter().getGroup(0)).getTitle());
		// On an ExpandableListView, a click at flat position 0 is the first group's header, which
		// expands it.
		terms.performItemClick(null, 0, 0);
		waitUntil(() -> terms.isGroupExpanded(0));
		// rows: 学期总结, the cycle appraisal (its begin date), 查看更多
		assertEquals(3, terms.getExpandableListAdapter().getChildrenCount(0));
		// Flat position 1 is 学期总结, so position 2 is the cycle appraisal just sent.
		terms.performItemClick(null, 2, 0);
		MainHomeBookHistoryCircleDetailActivity detail = next(book, MainHomeBookHistoryCircleDetailActivity.class);
		assertEquals("张小明", text(detail, R.id.scorehcn));
		assertEquals(beginText, text(detail, R.id.generalscoreValue));
		// 欠佳 and 一般 come from the two buttons tapped on the form; the 优秀 item is one the test
		// never set.
		assertEquals("欠佳", text(detail, R.id.scorerat1m));
		assertEquals("优秀", text(detail, R.id.scorerat2m));
		assertEquals("一般", text(detail, R.id.scorerat6m));
		assertEquals("爱帮助小朋友", text(detail, R.id.generalteacherremarkV));
	}

	@Test
	public void termAppraisalIsSavedAndShowsInHistory() {
		MainHomeBookActivity book = openHomeBook(loginAsTeacher());
		MainHomeBookTremActivity form = tab(book, R.id.rb_homebook_tabbar_trem, MainHomeBookTremActivity.class);
		LocalDate today = LocalDate.now();
		// Built from today's month by the same rule as above, so it matches the term the form
		// offers.
		String term = today.getYear() + "年第" + (today.getMonthValue() <= 6 ? 1 : 2) + "学期";
		pick(alertAfter(() -> tapRow(form, R.id.hb_term_term)), term);
		pick(alertAfter(() -> tapRow(form, R.id.hb_term_class)), "中二班");
		AlertDialog children = alertAfter(() -> tapRow(form, R.id.hb_term_child));
		pick(children, "陈小刚");
		press(children, AlertDialog.BUTTON_POSITIVE);
		// Ratings 4 and 15 are set, and rating 1 is left alone; the detail below shows each of
		// them.
		choose(form, R.id.rd4, "一般");
		choose(form, R.id.rd15, "欠佳");
		tapRow(form, R.id.txt_term_teacher_say);
		ShadowActivity.IntentForResult request = shadowOf(book).getNextStartedActivityForResult();
		MainHomeBookTeacherSayActivity say = next(book, MainHomeBookTeacherSayActivity.class);
		((EditText) say.findViewById(R.id.et_hb_teacher_say)).setText("喜欢唱歌");
		say.findViewById(R.id.btn_hb_teacherSay_save).performClick();
		shadowOf(book).receiveResult(request.intent, shadowOf(say).getResultCode(), shadowOf(say).getResultIntent());
		form.findViewById(R.id.btn_hb_term_save).performClick();
		waitForToast("学期评估成功");

		MainHomeBookHistoryActivity history = tab(book, R.id.rb_homebook_tabbar_history, MainHomeBookHistoryActivity.class);
		pick(alertAfter(() -> tapRow(history, R.id.tv_appraisal_class_name)), "中二班");
		pick(alertAfter(() -> tapRow(history, R.id.overall_score_1)), "陈小刚");
		ExpandableListView terms = (ExpandableListView) history.findViewById(android.R.id.list);
		// This child had no records before, so the term just saved is the only group.
		waitUntil(() -> terms.getExpandableListAdapter().getGroupCount() == 1);
		assertEquals(term, ((Section) terms.getExpandableListAdapter().getGroup(0)).getTitle());
		terms.performItemClick(null, 0, 0);
		waitUntil(() -> terms.isGroupExpanded(0));
		// Flat position 1 is the first row under the expanded header, which holds the term
		// summary.
		terms.performItemClick(null, 1, 0);
		MainHomeBookHistoryTermDetailActivity detail = next(book, MainHomeBookHistoryTermDetailActivity.class);
		assertEquals("陈小刚", text(detail, R.id.home_book_history_term_detail_name));
		assertEquals("优秀", text(detail, R.id.home_book_history_term_detail_rating1));
		assertEquals("一般", text(detail, R.id.home_book_history_term_detail_rating4));
		assertEquals("欠佳", text(detail, R.id.home_book_history_term_detail_rating15));
		assertEquals("喜欢唱歌", text(detail, R.id.home_book_history_term_detail_remark));
	}

	@Test
	public void adminReadsAndSetsTheCycle() {
		Main2Activity main = loginAsTeacher();
		MainHomeBookSchoolActivity school = tab(openHomeBook(main), R.id.rb_homebook_tabbar_school,
				MainHomeBookSchoolActivity.class);
		waitUntil(() -> text(school, R.id.tv_hb_school_assess_baby_name).equals("两周"));
		AlertDialog cycles = alertAfter(() -> school.findViewById(R.id.ll_hb_school_circle).performClick());
		// The admin can choose from four cycle lengths.
		assertEquals(4, cycles.getListView().getCount());
		pick(cycles, "一周");
		press(cycles, AlertDialog.BUTTON_POSITIVE);
		waitForToast("周期设置成功");
		// the next opening reads the cycle back from the server
		MainHomeBookSchoolActivity again = tab(openHomeBook(main), R.id.rb_homebook_tabbar_school,
				MainHomeBookSchoolActivity.class);
		// The second opening shows 一周, which proves the setting was stored on the server and not
		// only on the first screen.
		waitUntil(() -> text(again, R.id.tv_hb_school_assess_baby_name).equals("一周"));
	}

	@Test
	public void familysHomeAppraisalsAreListedWithDetail() {
		MainHomeBookActivity book = openHomeBook(loginAsTeacher());
		MainHomeBookHomeActivity home = tab(book, R.id.rb_homebook_tabbar_home, MainHomeBookHomeActivity.class);
		pick(alertAfter(() -> tapRow(home, R.id.home_book_home_band)), "大一班");
		pick(alertAfter(() -> tapRow(home, R.id.baby_select_hint)), "张小明");
		ExpandableListView terms = (ExpandableListView) home.findViewById(R.id.home_book_home_history_terms);
		// The family's records fall in one term.
		waitUntil(() -> terms.getExpandableListAdapter().getGroupCount() == 1);
		assertEquals("2025年第2学期", ((Section) terms.getExpandableListAdapter().getGroup(0)).getTitle());
		terms.performItemClick(null, 0, 0);
		waitUntil(() -> terms.isGroupExpanded(0));
		// the two weeks the family wrote, the latest first, then 查看更多
		assertEquals(3, terms.getExpandableListAdapter().getChildrenCount(0));
		// Position 1 is the latest week, because the rows are sorted newest first.
		terms.performItemClick(null, 1, 0);
		MainHomeBookHomeDetailActivity detail = next(book, MainHomeBookHomeDetailActivity.class);
		assertEquals("张小明", text(detail, R.id.tv_hb_school_detailed_cycleNo));
		assertEquals("2025年10月13日", text(detail, R.id.tv_hb_school_detailed_date));
		assertEquals("2025年10月19日", text(detail, R.id.tv_hb_school_detailed_teacherName));
		assertEquals("优秀", text(detail, R.id.tv_hb_school_detailed_itemOne));
		assertEquals("一般", text(detail, R.id.tv_hb_school_detailed_itemSeven));
		assertEquals("睡得比上周早", text(detail, R.id.tv_hb_school_detailed_remark));
	}

	/** Checks the radio button with this text in the group. */
	static void choose(android.app.Activity form, int groupId, String label) {
		android.widget.RadioGroup group = (android.widget.RadioGroup) form.findViewById(groupId);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i) instanceof android.widget.RadioButton
					&& label.equals(((android.widget.RadioButton) group.getChildAt(i)).getText().toString())) {
				group.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no " + label);
	}
}
