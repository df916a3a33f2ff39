/*
 * Drives the snapshot screens into their refusals and failure paths. These cover a missing class,
 * child, album, meal name or picture, the six-picture limit, a missing right, an empty album or
 * week, rows deleted on the server, a lost session, an empty comment, a bad new-album form and a
 * meal rename. Each test taps through screens with the SnapshotTestCase helpers, checks the toast
 * or alert text, and then checks that the server's store kept its rows. One test instead expects a
 * photo to be stored after a retry. refused() is the shared check: tap, expect the toast, and
 * expect that no screen was started.
 */
package renmevel.youeryuan.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.snapshot.*;

/** The rules and error paths the album and meal jobs rest on. */
public class SnapshotRulesTest extends SnapshotTestCase {

	/** Taps the view and expects the toast, with no screen opened. */
	static void refused(Activity screen, int id, String toast) {
		screen.findViewById(id).performClick();
		waitForToast(toast);
		// getNextStartedActivity takes the next started intent off Robolectric's queue, so null
		// means the tap started nothing.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void classAndChildMustBeChosenFirst() {
		MainSnapshotBeforeActivity before = openTile();
		refused(before, R.id.snapshot_before_class_album, "请选择班级");
		refused(before, R.id.snapshot_before_upload_class, "请选择班级");
		refused(before, R.id.snapshot_before_baby_select, "请选择班级");
		// The child album asks for a child, not a class, even while no class is chosen.
		refused(before, R.id.snapshot_before_baby_album, "请选择幼儿");
		// Class 1 with child -1 picks no child, so the child album still refuses afterwards.
		select(before, 1, -1);
		refused(before, R.id.snapshot_before_baby_album, "请选择幼儿");
	}

	@Test
	public void uploadsWantAnAlbumAMealNameAndAPicture() {
		devicePicture("swing.jpg", 5, 7);
		MainSnapshotBeforeActivity before = openTile();
		MainSnapshotUploadActivity upload = tap(before, R.id.snapshot_before_upload_school, MainSnapshotUploadActivity.class);
		// One picture is picked while no album is chosen yet.
		pickPictures(upload, 0);
		((ListView) upload.findViewById(R.id.main_snapshot_list)).performItemClick(null, 2, 2);
		waitForToast("请先选择相册再上传图片");

		MainBabyshowNutritionalMealsActivity meals = tap(before, R.id.snapshot_before_meals, MainBabyshowNutritionalMealsActivity.class);
		// The meal cells fill in only after the server answers, so the test waits for cell (1,1)
		// to show a name.
		waitUntil(() -> mealName(meals, 1, 1) != null);
		meal(meals, 2, 1).performClick();
		MainSnapshotNutriMealUpload meal = next(meals, MainSnapshotNutriMealUpload.class);
		// Opening the meal upload screen also opens the action sheet, which is backed out of so
		// that no picture is added.
		next(meal, MainSnapshotActionSheetActivity.class).onBackPressed();
		// The name is checked first, so the picture toast only appears once a name is typed.
		refused(meal, R.id.btn_nutrimeal_submit, "请填写膳食名称");
		type(meal, R.id.meal_name_edit, "南瓜粥");
		refused(meal, R.id.btn_nutrimeal_submit, "请添加图片");
		// The store still holds 6 photos and 4 meals, so none of the refused steps wrote anything.
		assertEquals(6, server.store.table("photo").size());
		assertEquals(4, server.store.table("meal").size());

		// six pictures at most
		for (int i = 1; i < 6; i++) {
			// Together with swing.jpg these make six device pictures, at positions 0 to 5.
			devicePicture("swing" + i + ".jpg", 5, 7);
		}
		MainSnapshotUploadActivity full = tap(before, R.id.snapshot_before_upload_school, MainSnapshotUploadActivity.class);
		pickPictures(full, 0, 1, 2, 3, 4, 5);
		((ListView) full.findViewById(R.id.main_snapshot_list)).performItemClick(null, 6, 6);
		waitForToast("已选择6张相片，无法继续添加");
		assertNull(shadowOf(full).getNextStartedActivity());
		// a gif is no meal picture, even when its name is renamed for its Chinese
		devicePicture("南瓜.gif", 5, 7);
		meal(meals, 2, 1).performClick();
		// The gif is the seventh device picture, so it is picked at position 6.
		pickPictures(next(meals, MainSnapshotNutriMealUpload.class), 6);
		waitForToast("只能上传jpg或gif格式的图片！！");
	}

	@Test
	public void kindergartenWithoutWebsiteHidesTheSchoolSection() {
		// Setting web to "0" for kindergarten 1 hides the website section, while the other section
		// stays visible.
		server.store.find("kindergarten", "id", "1").put("web", "0");
		MainSnapshotBeforeActivity before = openTile();
		assertEquals(View.GONE, before.findViewById(R.id.layout_snapshot_website).getVisibility());
		assertEquals(View.VISIBLE, before.findViewById(R.id.layout_snapshot_other).getVisibility());
	}

	@Test
	public void mealsNeedTheMealsRight() {
		// This account is not the default teacher's, and its meals button is refused.
		MainSnapshotBeforeActivity before = openTile(loginAs("lilaoshi", "xyz987654"));
		refused(before, R.id.snapshot_before_meals, "您没有权限查看该内容");
	}

	@Test
	public void emptyAlbumAndEmptyWeekSaySo() {
		// Removes every photo of album 502 and every meal whose week is -1, before any screen
		// loads them.
		server.store.table("photo").removeIf(p -> "502".equals(p.get("albumId")));
		server.store.table("meal").removeIf(m -> "-1".equals(m.get("week")));
		MainSnapshotBeforeActivity before = openTile();
		MainSnapshotAlbumActivity albums = tap(before, R.id.snapshot_before_school_album, MainSnapshotAlbumActivity.class);
		openAlbum(albums, 1);
		// The album at position 1 opens with no pictures and says so in a toast.
		waitForToast("没有图片可以看哦");
		MainBabyshowNutritionalMealsActivity meals = tap(before, R.id.snapshot_before_meals,
				MainBabyshowNutritionalMealsActivity.class);
		waitUntil(() -> mealName(meals, 1, 1) != null);
		meals.findViewById(R.id.tab1).performClick();
		waitForToast("目前没有膳食");
		// After tab1 the table shows the no-meals toast and no name in cell (2,1).
		assertNull(mealName(meals, 2, 1));
	}

	@Test
	public void childPictureCannotBeDeleted() {
		MainSnapshotBeforeActivity before = openTile();
		// Selects class 0 and its child 0, which is the precondition for opening the child album.
		select(before, 0, 0);
		MainSnapshotAlbumActivity albums = tap(before, R.id.snapshot_before_baby_album, MainSnapshotAlbumActivity.class);
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(openAlbum(albums, 0), 0);
		detail.findViewById(R.id.main_snapshot_image_detail_delete_button).performClick();
		assertEquals("您没有权限删除这张图片！", message(nextAlert(null)));
		// Photo 621 is still stored, so the refusal removed nothing.
		assertNotNull(server.store.find("photo", "id", "621"));
	}

	@Test
	public void pictureRemovedMeanwhileCanNeitherBeCoverNorBeDeleted() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(openAlbum(albums, 0), 0);
		// The photo is removed only after its detail screen is open, so the screen still shows it
		// while the server no longer has it.
		server.store.table("photo").remove(server.store.find("photo", "id", "601"));
		detail.findViewById(R.id.main_snapshot_image_detail_set_as_cover).performClick();
		menu(R.id.menu_button3);
		assertEquals("封面设置失败了！", message(nextAlert(null)));
		// This alert is kept so that confirm() waits for a newer one, the delete question, rather
		// than matching this alert again.
		AlertDialog coverFailed = ShadowAlertDialog.getLatestAlertDialog();
		detail.findViewById(R.id.main_snapshot_image_detail_delete_button).performClick();
		confirm(coverFailed);
		assertEquals("删除图片失败了！", message(nextAlert(ShadowAlertDialog.getLatestAlertDialog())));
		// The counter stays at "1/3", meaning picture 1 of 3, because the failed delete removed
		// nothing from the list.
		assertEquals("1/3", text(detail, R.id.imageDetailBottomText));
	}

	@Test
	public void aRefusedUploadIsTriedAgainNotShownAsDone() {
		devicePicture("swing.jpg", 5, 7);
		MainSnapshotUploadActivity upload = tap(openTile(), R.id.snapshot_before_upload_school, MainSnapshotUploadActivity.class);
		pickPictures(upload, 0);
		MainSnapshotSelectAlbumActivity select = tap(upload, R.id.main_snapshot_select_album, MainSnapshotSelectAlbumActivity.class);
		// Waits for at least three albums, then picks the one at position 1 as the upload's
		// target.
		loaded(select, R.id.lv_select_album, 3).performItemClick(null, 1, 1);
		returnTo(upload, select);
		// The sessions are copied before clearing so they can be put back later. Clearing them
		// makes the next login check fail.
		List<Map<String, String>> sessions = new ArrayList<Map<String, String>>(server.store.table("session"));
		server.store.table("session").clear();
		((ListView) upload.findViewById(R.id.main_snapshot_list)).performItemClick(null, 2, 2);
		// The log line shows that the first try was refused by the login check.
		waitUntil(() -> ShadowLog.getLogsForTag("snapshotlog").stream().anyMatch(log -> log.msg.contains("登录验证失败")));
		synchronized (server.store) {
			// With the sessions back, a later try passes. The success toast and the stored photo
			// then show that the upload was tried again rather than given up.
			server.store.table("session").addAll(sessions);
		}
		waitForToast("swing.jpg上传成功了");
		assertNotNull(server.store.find("photo", "name", "swing.jpg"));
	}

	@Test
	public void expiredSessionAsksToLogInAgain() {
		MainSnapshotBeforeActivity before = openTile();
		// The sessions are cleared after the tile opened, so the album request that follows fails
		// its verification.
		server.store.table("session").clear();
		tap(before, R.id.snapshot_before_school_album, MainSnapshotAlbumActivity.class);
		assertEquals("亲，验证失败，请重新登陆！", message(nextAlert(null)));
	}

	@Test
	public void emptyCommentIsNotSent() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(openAlbum(albums, 0), 0);
		MainSnapshotAlbumImagesLeaveMsgActivity comments = tap(detail, R.id.main_snapshot_image_detail_comment_button,
				MainSnapshotAlbumImagesLeaveMsgActivity.class);
		MainSnapshotLeaveMsgSubmitActivity submit = tap(comments, R.id.main_snapshot_image_leaveMsg_rightBtn,
				MainSnapshotLeaveMsgSubmitActivity.class);
		submit.findViewById(R.id.simpleRightBtn).performClick();
		waitForToast("请输入留言内容");
		// With an empty comment the screen stays open, and the store still holds its single
		// comment.
		assertEquals(false, submit.isFinishing());
		assertEquals(1, server.store.table("comment").size());
	}

	@Test
	public void newAlbumNeedsNameDescriptionAndMatchingPasswords() {
		MainSnapshotUploadActivity upload = tap(openTile(), R.id.snapshot_before_upload_school, MainSnapshotUploadActivity.class);
		next(upload, MainSnapshotActionSheetActivity.class);
		MainSnapshotSelectAlbumActivity select = tap(upload, R.id.main_snapshot_select_album, MainSnapshotSelectAlbumActivity.class);
		// Item 0 of the album list opens the new-album screen instead of choosing an album.
		loaded(select, R.id.lv_select_album, 3).performItemClick(null, 0, 0);
		MainSnapshotNewFolderActivity folder = next(select, MainSnapshotNewFolderActivity.class);
		((EditText) folder.findViewById(R.id.nameInput)).setText("毕业照");
		// A name without a description is refused.
		folder.findViewById(R.id.btnSubmit).performClick();
		waitForToast("请输入名称、说明");
		((EditText) folder.findViewById(R.id.descInput)).setText("大班毕业");
		// Ticking encryption shows the password fields, which the next submit then requires.
		folder.findViewById(R.id.encryptCheckBox).performClick();
		assertEquals(View.VISIBLE, folder.findViewById(R.id.passwordLayout).getVisibility());
		folder.findViewById(R.id.btnSubmit).performClick();
		waitForToast("请输入密码");
		((EditText) folder.findViewById(R.id.passwordInput)).setText("1234");
		((EditText) folder.findViewById(R.id.confirmPasswordInput)).setText("4321");
		folder.findViewById(R.id.btnSubmit).performClick();
		waitForToast("两次输入的密码不一致！");
		// After all three refusals, no album of this name was stored.
		assertNull(server.store.find("album", "name", "毕业照"));
	}

	@Test
	public void mealRenameNeedsANewNameAndAMealThatStillExists() {
		MainBabyshowNutritionalMealsActivity meals = meals();
		meal(meals, 1, 1).performClick();
		MainSnapshotNutriMealDetailActivity detail = next(meals, MainSnapshotNutriMealDetailActivity.class);
		// btnDelete opens the rename dialog, which already holds the current name. Confirming it
		// unchanged gives the "unchanged" toast.
		detail.findViewById(R.id.btnDelete).performClick();
		Dialog rename = ShadowDialog.getLatestDialog();
		rename.findViewById(R.id.btnAddDetermine).performClick();
		waitForToast("膳食名称没有改变");
		((EditText) rename.findViewById(R.id.edtSecond)).setText("");
		rename.findViewById(R.id.btnAddDetermine).performClick();
		waitForToast("请输入膳食名称");
		// Meal 801 is removed from the server, so the rename to a new, non-empty name fails there.
		server.store.table("meal").remove(server.store.find("meal", "id", "801"));
		((EditText) rename.findViewById(R.id.edtSecond)).setText("八宝粥");
		rename.findViewById(R.id.btnAddDetermine).performClick();
		waitForToast("修改膳食名称失败");
		// The title keeps the old name after the failed rename.
		assertEquals("小米粥", text(detail, R.id.titleTextView));
	}
}
