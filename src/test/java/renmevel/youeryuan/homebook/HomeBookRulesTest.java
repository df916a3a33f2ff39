/*
 * Checks the validation messages and error paths of the appraisal tabs. The forms refuse to go on
 * until a class, a child, a term or a start date before the end is chosen, and only an admin may
 * set the cycle. A class picked last is restored, a child with no records or no further page gets
 * a toast, and a session the server has dropped brings a login alert. Each test logs in afresh,
 * then waits for the expected toast or reads the alert.
 */
package renmevel.youeryuan.homebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.widget.ExpandableListView;

import org.junit.Test;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.homebook.MainHomeBookActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookHistoryActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookHomeActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookSchoolActivity;
import renmevel.youeryuan.activity.homebook.MainHomeBookTremActivity;

/** The rules and error paths the appraisal jobs rest on. */
public class HomeBookRulesTest extends HomeBookTestCase {

	@Test
	public void cycleFormWantsClassChildrenAndAStartBeforeTheEnd() {
		MainHomeBookSchoolActivity school = tab(openHomeBook(loginAsTeacher()), R.id.rb_homebook_tabbar_school,
				MainHomeBookSchoolActivity.class);
		waitUntil(() -> text(school, R.id.tv_hb_school_assess_baby_name).equals("两周"));
		// With nothing picked, the class is checked first; the children are checked only once a
		// class is set.
		school.findViewById(R.id.btn_hb_school_circle_submit).performClick();
		waitForToast("请选择班级");
		pick(alertAfter(() -> tapRow(school, R.id.tv_hb_school_assess_baby_id)), "大一班");
		school.findViewById(R.id.btn_hb_school_circle_submit).performClick();
		waitForToast("请选择幼儿");
		AlertDialog children = alertAfter(() -> tapRow(school, R.id.tv_assess_flag_circle));
		pick(children, "刘小红");
		press(children, AlertDialog.BUTTON_POSITIVE);
		// start and end both stand on today
		school.findViewById(R.id.btn_hb_school_circle_submit).performClick();
		// Equal dates are refused, so the start must be strictly earlier than the end.
		assertEquals("评估开始时间应小于结束时间，请重新设置", alertMessage());
	}

	@Test
	public void termFormWantsTermClassAndChildren() {
		MainHomeBookTremActivity form = tab(openHomeBook(loginAsTeacher()), R.id.rb_homebook_tabbar_trem,
				MainHomeBookTremActivity.class);
		// The child list cannot open before a class is chosen.
		tapRow(form, R.id.hb_term_child);
		waitForToast("请选择班级");
		form.findViewById(R.id.btn_hb_term_save).performClick();
		// Saving checks the term first, then the class, then the children.
		waitForToast("请选择学期");
		AlertDialog terms = alertAfter(() -> tapRow(form, R.id.hb_term_term));
		assertEquals(4, terms.getListView().getCount());
		// Picks whatever term comes first, since the list depends on today's date.
		pick(terms, String.valueOf(terms.getListView().getItemAtPosition(0)));
		form.findViewById(R.id.btn_hb_term_save).performClick();
		waitForToast("请选择班级");
		pick(alertAfter(() -> tapRow(form, R.id.hb_term_class)), "大一班");
		form.findViewById(R.id.btn_hb_term_save).performClick();
		waitForToast("请选择幼儿");
	}

	@Test
	public void theTermPageReopensOnTheClassPickedLast() {
		Main2Activity main = loginAsTeacher();
		MainHomeBookTremActivity form = tab(openHomeBook(main), R.id.rb_homebook_tabbar_trem, MainHomeBookTremActivity.class);
		pick(alertAfter(() -> tapRow(form, R.id.hb_term_class)), "中二班");
		MainHomeBookTremActivity again = tab(openHomeBook(main), R.id.rb_homebook_tabbar_trem, MainHomeBookTremActivity.class);
		// The reopened page shows the class picked before, and its child list belongs to that
		// class.
		assertEquals("中二班", text(again, R.id.hb_term_class));
		pick(alertAfter(() -> tapRow(again, R.id.hb_term_child)), "陈小刚");
	}

	@Test
	public void onlyAnAdminMaySetTheCycle() {
		// A teacher account that is not an admin.
		MainHomeBookSchoolActivity school = tab(openHomeBook(loginAs("lilaoshi", "xyz987654")),
				R.id.rb_homebook_tabbar_school, MainHomeBookSchoolActivity.class);
		// the kindergarten's cycle shows for every teacher
		waitUntil(() -> text(school, R.id.tv_hb_school_assess_baby_name).equals("两周"));
		school.findViewById(R.id.ll_hb_school_circle).performClick();
		waitForToast("对不起，您不具有周期设置的权限");
		// After the refusal, the cycle row stops taking taps.
		assertFalse(school.findViewById(R.id.ll_hb_school_circle).isClickable());
	}

	@Test
	public void historyAndHomeWantAClassAndTellWhenAChildHasNoRecords() {
		MainHomeBookActivity book = openHomeBook(loginAsTeacher());
		MainHomeBookHistoryActivity history = tab(book, R.id.rb_homebook_tabbar_history, MainHomeBookHistoryActivity.class);
		tapRow(history, R.id.overall_score_1);
		waitForToast("请选择幼儿所在班级");
		pick(alertAfter(() -> tapRow(history, R.id.tv_appraisal_class_name)), "大一班");
		pick(alertAfter(() -> tapRow(history, R.id.overall_score_1)), "刘小红");
		// A child with no appraisals gets a toast instead of an empty list.
		waitForToast("没有该幼儿的相关记录");

		MainHomeBookHomeActivity home = tab(book, R.id.rb_homebook_tabbar_home, MainHomeBookHomeActivity.class);
		tapRow(home, R.id.baby_select_hint);
		waitForToast("请选择幼儿所在班级");
		pick(alertAfter(() -> tapRow(home, R.id.home_book_home_band)), "中二班");
		pick(alertAfter(() -> tapRow(home, R.id.baby_select_hint)), "陈小刚");
		// The home tab has the same class rule and the same no-records toast.
		waitForToast("没有该幼儿的相关记录");
	}

	@Test
	public void theLastRowAsksForTheNextPage() {
		MainHomeBookActivity book = openHomeBook(loginAsTeacher());
		MainHomeBookHistoryActivity history = tab(book, R.id.rb_homebook_tabbar_history, MainHomeBookHistoryActivity.class);
		pick(alertAfter(() -> tapRow(history, R.id.tv_appraisal_class_name)), "大一班");
		pick(alertAfter(() -> tapRow(history, R.id.overall_score_1)), "张小明");
		ExpandableListView terms = (ExpandableListView) history.findViewById(android.R.id.list);
		waitUntil(() -> terms.getExpandableListAdapter().getGroupCount() == 1);
		terms.performItemClick(null, 0, 0);
		waitUntil(() -> terms.isGroupExpanded(0));
		// 学期总结, the seeded cycle appraisal, 查看更多: one page holds it all
		assertEquals(3, terms.getExpandableListAdapter().getChildrenCount(0));
		// With the header at 0 and three rows under it, position 3 is 查看更多. Since one page already
		// holds everything, the next page is empty.
		terms.performItemClick(null, 3, 0);
		waitForToast("没有更多记录了");

		MainHomeBookHomeActivity home = tab(book, R.id.rb_homebook_tabbar_home, MainHomeBookHomeActivity.class);
		pick(alertAfter(() -> tapRow(home, R.id.home_book_home_band)), "大一班");
		pick(alertAfter(() -> tapRow(home, R.id.baby_select_hint)), "张小明");
		ExpandableListView weeks = (ExpandableListView) home.findViewById(R.id.home_book_home_history_terms);
		waitUntil(() -> weeks.getExpandableListAdapter().getGroupCount() == 1);
		weeks.performItemClick(null, 0, 0);
		waitUntil(() -> weeks.isGroupExpanded(0));
		weeks.performItemClick(null, 3, 0);
		// The home tab's last row has the same place but its own message, limited to this term.
		waitForToast("本学期没有更多记录了");
	}

	@Test
	public void aSessionTheServerNoLongerKnowsAsksToLogInAgain() {
		Main2Activity main = loginAsTeacher();
		server.store.table("session").clear();
		openHomeBook(main);
		// Just opening the home book sends a request, so the alert comes with no tab chosen.
		assertEquals("亲，验证失败，请重新登陆！", alertMessage());
	}
}
