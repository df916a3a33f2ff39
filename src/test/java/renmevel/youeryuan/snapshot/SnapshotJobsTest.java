/*
 * Walks through the album and meal jobs of the snapshot tile: school, class and child albums; the
 * picture detail with rotating, saving, info, cover and delete; comments; creating an album;
 * uploading a picture; and the weekly meal grid with upload, rename and delete. Tests move between
 * screens with the SnapshotTestCase helpers. They check labels and bitmap sizes, where each seeded
 * or device picture has its own size, so a size such as 8x6 tells which picture reached a view.
 * Server effects are checked in the album, photo and meal tables.
 */
package renmevel.youeryuan.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.snapshot.*;

/** One test per job of the album and meal tile, from login through the screens to the result. */
public class SnapshotJobsTest extends SnapshotTestCase {

	@Test
	public void schoolAlbumShowsItsPicturesWithThumbnails() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		// The grid's children are read directly, so the grid has to be laid out with its two
		// albums first.
		GridView grid = loaded(albums, R.id.main_snapshot_child_album_gview, 2);
		assertEquals("春季运动会", text(grid.getChildAt(0), R.id.album_image_title));
		assertEquals("3张", text(grid.getChildAt(0), R.id.album_image_count));
		assertEquals("六一儿童节", text(grid.getChildAt(1), R.id.album_image_title));

		MainSnapshotAlbumImagesActivity images = openAlbum(albums, 0);
		GridView pictures = loaded(images, R.id.main_snapshot_child_album_images_gview, 3);
		// The title shows the album name followed by its picture count in parentheses.
		assertEquals("春季运动会(3)", text(images, R.id.main_snapshot_child_album_images_title));
		assertEquals("long_jump.jpg", text(pictures.getChildAt(1), R.id.gridlabel));
		waitUntil(() -> bitmapOf(pictures.getChildAt(2).findViewById(R.id.gridicon)) != null);
		// Thumbnails arrive in the background, so the test waits for a bitmap before checking its
		// size; 4x4 belongs to the third picture.
		assertEquals("4x4", size(bitmapOf(pictures.getChildAt(2).findViewById(R.id.gridicon))));
	}

	@Test
	public void classAlbumOfTheSelectedClass() {
		MainSnapshotBeforeActivity before = openTile();
		// With -1 as the last argument, the header's babyname view shows the class name; the next
		// test passes 0 and gets a child's name in the babyphone view.
		select(before, 0, -1);
		assertEquals("大一班", text(before, R.id.snapshot_before_babyname));
		MainSnapshotAlbumActivity albums = tap(before, R.id.snapshot_before_class_album, MainSnapshotAlbumActivity.class);
		GridView grid = loaded(albums, R.id.main_snapshot_child_album_gview, 1);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals("大一班手工课", text(grid.getChildAt(0), R.id.album_image_title));
		GridView pictures = loaded(openAlbum(albums, 0), R.id.main_snapshot_child_album_images_gview, 1);
		assertEquals("paper_cut.jpg", text(pictures.getChildAt(0), R.id.gridlabel));
	}

	@Test
	public void childAlbumOfTheSelectedChild() {
		MainSnapshotBeforeActivity before = openTile();
		select(before, 0, 0);
		assertEquals("张小明", text(before, R.id.snapshot_before_babyphone));
		MainSnapshotAlbumActivity albums = tap(before, R.id.snapshot_before_baby_album, MainSnapshotAlbumActivity.class);
		GridView grid = loaded(albums, R.id.main_snapshot_child_album_gview, 1);
		assertEquals("张小明的成长", text(grid.getChildAt(0), R.id.album_image_title));
		// The upload button is hidden in a child's album.
		assertEquals(View.GONE, albums.findViewById(R.id.main_snapshot_child_album_upload).getVisibility());
		GridView pictures = loaded(openAlbum(albums, 0), R.id.main_snapshot_child_album_images_gview, 1);
		assertEquals("first_day.jpg", text(pictures.getChildAt(0), R.id.gridlabel));
	}

	@Test
	public void pictureDetailRotatesDownloadsAndShowsInfo() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(openAlbum(albums, 0), 1);
		assertEquals("long_jump.jpg", text(detail, R.id.main_snapshot_album_image_detail_title));
		// The bottom text is the one-based position over the album's count, here the second of
		// three pictures.
		assertEquals("2/3", text(detail, R.id.imageDetailBottomText));
		assertEquals("8x6", size(bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image))));

		// Rotating left turns the 8x6 bitmap into 6x8; two right turns after that return to 6x8,
		// so each turn is a quarter.
		detail.findViewById(R.id.snapshot_image_detail_leftBtn_layout).performClick();
		assertEquals("6x8", size(bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image))));
		detail.findViewById(R.id.snapshot_image_detail_rightBtn_layout).performClick();
		detail.findViewById(R.id.snapshot_image_detail_rightBtn_layout).performClick();
		assertEquals("6x8", size(bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image))));

		ShadowEnvironment.setExternalStorageState("mounted");
		// The set_as_cover button opens a menu whose button1 saves the picture, button2 shows its
		// info and button3 sets it as cover; saving needs mounted storage, which is set just
		// before.
		detail.findViewById(R.id.main_snapshot_image_detail_set_as_cover).performClick();
		menu(R.id.menu_button1);
		String saved = message(nextAlert(null));
		assertTrue(saved, saved.startsWith("图片保存在") && saved.endsWith("/long_jump.jpg"));
		// The message carries the saved path after its prefix, and the file there must exist with
		// some content.
		assertTrue(new File(saved.substring("图片保存在".length())).length() > 0);

		// The alert just shown is kept and passed to nextAlert when the info alert is awaited.
		AlertDialog savedDialog = ShadowAlertDialog.getLatestAlertDialog();
		detail.findViewById(R.id.main_snapshot_image_detail_set_as_cover).performClick();
		menu(R.id.menu_button2);
		String info = message(nextAlert(savedDialog));
		assertTrue(info, info.startsWith("名称：long_jump.jpg\r\n上传日期：2024-04-12\r\n网络地址：http://"));
	}

	@Test
	public void pictureBecomesTheAlbumCover() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		MainSnapshotAlbumImagesActivity images = openAlbum(albums, 0);
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(images, 2);
		detail.findViewById(R.id.main_snapshot_image_detail_set_as_cover).performClick();
		// Picture 2 becomes the cover; the 8x6 cover bitmap and the stored cover ending in id 603
		// both show it.
		menu(R.id.menu_button3);
		assertEquals("封面设置成功！", message(nextAlert(null)));

		detail.findViewById(R.id.snapshot_image_detail_back_button).performClick();
		returnTo(images, detail);
		images.findViewById(R.id.main_snapshot_child_album_images_back).performClick();
		returnTo(albums, images);
		// The album grid is checked again after both screens are closed, because the new cover
		// shows there.
		GridView grid = loaded(albums, R.id.main_snapshot_child_album_gview, 2);
		waitUntil(() -> bitmapOf(grid.getChildAt(0).findViewById(R.id.album_cover_image)) != null);
		assertEquals("8x6", size(bitmapOf(grid.getChildAt(0).findViewById(R.id.album_cover_image))));
		assertTrue(server.store.find("album", "id", "501").get("cover").endsWith("?id=603"));
	}

	@Test
	public void deletedPictureLeavesTheAlbum() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		MainSnapshotAlbumImagesActivity images = openAlbum(albums, 0);
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(images, 1);
		detail.findViewById(R.id.main_snapshot_image_detail_delete_button).performClick();
		// confirm answers the delete question; a success alert follows it.
		confirm(null);
		assertEquals("删除图片成功了！", message(nextAlert(ShadowAlertDialog.getLatestAlertDialog())));
		assertNull(server.store.find("photo", "id", "602"));
		// After the middle picture is deleted, the detail moves to relay_race.jpg, and the bottom
		// text becomes 1/2.
		waitUntil(() -> "relay_race.jpg".equals(text(detail, R.id.main_snapshot_album_image_detail_title)));
		assertEquals("1/2", text(detail, R.id.imageDetailBottomText));

		detail.findViewById(R.id.snapshot_image_detail_back_button).performClick();
		returnTo(images, detail);
		// The title count falls from 3 to 2, and award.jpg moves up to position 1.
		waitUntil(() -> "春季运动会(2)".equals(text(images, R.id.main_snapshot_child_album_images_title)));
		GridView pictures = loaded(images, R.id.main_snapshot_child_album_images_gview, 2);
		assertEquals("award.jpg", text(pictures.getChildAt(1), R.id.gridlabel));
	}

	@Test
	public void commentOnAPictureShowsInItsComments() {
		MainSnapshotAlbumActivity albums = schoolAlbums();
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(openAlbum(albums, 0), 0);
		MainSnapshotAlbumImagesLeaveMsgActivity comments = tap(detail, R.id.main_snapshot_image_detail_comment_button,
				MainSnapshotAlbumImagesLeaveMsgActivity.class);
		// Child 0 is a header with the picture's description and image; comment rows follow from
		// child 1.
		ListView list = loaded(comments, R.id.main_snapshot_image_leaveMsg_listview, 2);
		assertEquals("接力赛跑", text(list.getChildAt(0), R.id.main_snapshot_image_leaveMsg_list_head_content));
		assertEquals("李老师", text(list.getChildAt(1), R.id.lbsnaptitle));
		assertEquals("2024-04-13 09:30", text(list.getChildAt(1), R.id.lbOwner));
		assertEquals("孩子们跑得真快", text(list.getChildAt(1), R.id.lbsnapdetail));
		waitUntil(() -> bitmapOf(list.getChildAt(0).findViewById(R.id.main_snapshot_image_leaveMsg_list_head_img)) != null);
		// A row may not have its view yet, so the lookup is checked for null before its bitmap is
		// read.
		waitUntil(() -> list.getChildAt(1).findViewById(R.id.imgSnapshot) != null
				&& bitmapOf(list.getChildAt(1).findViewById(R.id.imgSnapshot)) != null);
		assertEquals("3x3", size(bitmapOf(list.getChildAt(1).findViewById(R.id.imgSnapshot))));

		MainSnapshotLeaveMsgSubmitActivity submit = tap(comments, R.id.main_snapshot_image_leaveMsg_rightBtn,
				MainSnapshotLeaveMsgSubmitActivity.class);
		((EditText) submit.findViewById(R.id.insertNoteContent)).setText("第一棒就领先了");
		submit.findViewById(R.id.simpleRightBtn).performClick();
		waitForToast("发表评论成功！");
		returnTo(comments, submit);
		loaded(comments, R.id.main_snapshot_image_leaveMsg_listview, 3);
		// The child count is awaited as well, because the assertions read laid-out children rather
		// than adapter views.
		waitUntil(() -> list.getChildCount() == 3);
		assertEquals("王老师", text(list.getChildAt(2), R.id.lbsnaptitle));
		assertEquals("第一棒就领先了", text(list.getChildAt(2), R.id.lbsnapdetail));
	}

	@Test
	public void newAlbumIsCreatedAndChosenForTheUpload() {
		MainSnapshotUploadActivity upload = tap(openTile(), R.id.snapshot_before_upload_school, MainSnapshotUploadActivity.class);
		// the picture source sheet opens first; the teacher goes back from it
		MainSnapshotActionSheetActivity sheet = next(upload, MainSnapshotActionSheetActivity.class);
		sheet.onBackPressed();
		returnTo(upload, sheet);
		MainSnapshotSelectAlbumActivity select = tap(upload, R.id.main_snapshot_select_album, MainSnapshotSelectAlbumActivity.class);
		// Three rows: the new-album row first, then the two existing albums.
		ListView list = loaded(select, R.id.lv_select_album, 3);
		assertEquals("新建相册", text(list.getChildAt(0), R.id.album_image_header));
		assertEquals("春季运动会", text(list.getChildAt(1), R.id.album_image_title));

		list.performItemClick(null, 0, 0);
		MainSnapshotNewFolderActivity folder = next(select, MainSnapshotNewFolderActivity.class);
		((EditText) folder.findViewById(R.id.nameInput)).setText("秋季游园会");
		((EditText) folder.findViewById(R.id.descInput)).setText("十月的游园活动");
		// Ticking the public box leads to "TRUE" in the stored album's public column; its type is
		// school because the upload came from the school button.
		folder.findViewById(R.id.publicCheckBox).performClick();
		folder.findViewById(R.id.btnSubmit).performClick();
		waitForToast("恭喜，相册创建成功!");
		returnTo(select, folder);
		returnTo(upload, select);
		// After both screens return, the new album is the upload's chosen album.
		assertEquals("秋季游园会", text(upload, R.id.main_snapshot_album_name));
		java.util.Map<String, String> album = server.store.find("album", "name", "秋季游园会");
		assertEquals("school", album.get("type"));
		assertEquals("TRUE", album.get("public"));
	}

	@Test
	public void pictureUploadedToAnAlbumShowsInIt() {
		// A 5x7 picture is put on the device, so that size later identifies it in the album.
		devicePicture("swing.jpg", 5, 7);
		MainSnapshotBeforeActivity before = openTile();
		MainSnapshotUploadActivity upload = tap(before, R.id.snapshot_before_upload_school, MainSnapshotUploadActivity.class);
		pickPictures(upload, 0);
		ListView list = (ListView) upload.findViewById(R.id.main_snapshot_list);
		assertEquals("swing.jpg", text(list, 0, R.id.lbAlbumName));
		// Rows 1 and 2 of the upload list are plain TextViews for adding and uploading pictures;
		// clicking position 2 starts the upload.
		assertEquals("添加照片 上传照片", ((TextView) list.getAdapter().getView(1, null, list)).getText() + " "
				+ ((TextView) list.getAdapter().getView(2, null, list)).getText());
		MainSnapshotSelectAlbumActivity select = tap(upload, R.id.main_snapshot_select_album, MainSnapshotSelectAlbumActivity.class);
		// Position 1 is the first existing album, since position 0 is the new-album row.
		loaded(select, R.id.lv_select_album, 3).performItemClick(null, 1, 1);
		returnTo(upload, select);
		list.performItemClick(null, 2, 2);
		waitForToast("swing.jpg上传成功了");

		MainSnapshotAlbumActivity albums = tap(before, R.id.snapshot_before_school_album, MainSnapshotAlbumActivity.class);
		// The album count rises from three to four pictures.
		assertEquals("4张", text(loaded(albums, R.id.main_snapshot_child_album_gview, 2).getChildAt(0), R.id.album_image_count));
		GridView pictures = loaded(openAlbum(albums, 0), R.id.main_snapshot_child_album_images_gview, 4);
		assertEquals("swing.jpg", text(pictures.getChildAt(3), R.id.gridlabel));
		waitUntil(() -> bitmapOf(pictures.getChildAt(3).findViewById(R.id.gridicon)) != null);
		assertEquals("5x7", size(bitmapOf(pictures.getChildAt(3).findViewById(R.id.gridicon))));
	}

	@Test
	public void mealUploadedToAnEmptySlotShowsInTheWeek() {
		devicePicture("pumpkin.jpg", 6, 5);
		MainBabyshowNutritionalMealsActivity meals = meals();
		// Cell (2, 1) is empty in the seeded week, so tapping it opens the upload screen rather
		// than a detail.
		meal(meals, 2, 1).performClick();
		MainSnapshotNutriMealUpload upload = next(meals, MainSnapshotNutriMealUpload.class);
		pickPictures(upload, 0);
		type(upload, R.id.meal_name_edit, "南瓜粥");
		upload.findViewById(R.id.btn_nutrimeal_submit).performClick();
		waitForToast("膳食上传成功");
		returnTo(meals, upload);
		waitUntil(() -> "南瓜粥".equals(mealName(meals, 2, 1)));

		meal(meals, 2, 1).performClick();
		MainSnapshotNutriMealDetailActivity detail = next(meals, MainSnapshotNutriMealDetailActivity.class);
		waitUntil(() -> bitmapOf(detail.findViewById(R.id.photoImageView)) != null);
		assertEquals("6x5", size(bitmapOf(detail.findViewById(R.id.photoImageView))));
		detail.findViewById(R.id.btnShare).performClick();
		menu(R.id.menu_button2);
		// The upload date is today on the device clock, written as yyyy-MM-dd as in the info text.
		String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		assertTrue(alertMessage().startsWith("名称：南瓜粥\r\n上传日期：" + today + "\r\n"));
	}

	@Test
	public void mealsOfThisWeekAndTheWeekBefore() {
		MainBabyshowNutritionalMealsActivity meals = meals();
		assertEquals("小米粥", mealName(meals, 1, 1));
		assertEquals("番茄炒蛋", mealName(meals, 1, 2));
		assertEquals("清蒸鱼", mealName(meals, 3, 2));
		assertNull(mealName(meals, 2, 1));
		ImageView photo = (ImageView) meal(meals, 1, 1).findViewById(R.id.iv_menu);
		// A meal's photo shows as the image view's background once it has loaded as a
		// BitmapDrawable.
		waitUntil(() -> photo.getBackground() instanceof BitmapDrawable);

		// tab1 shows the week before, where cell (2, 1) holds a meal and (1, 1) is empty; tab0
		// brings this week back.
		meals.findViewById(R.id.tab1).performClick();
		waitUntil(() -> mealName(meals, 2, 1) != null);
		assertEquals("豆浆油条", mealName(meals, 2, 1));
		assertNull(mealName(meals, 1, 1));
		meals.findViewById(R.id.tab0).performClick();
		assertEquals("小米粥", mealName(meals, 1, 1));
	}

	@Test
	public void mealIsRenamedOnItsDetailScreen() {
		MainBabyshowNutritionalMealsActivity meals = meals();
		meal(meals, 1, 2).performClick();
		MainSnapshotNutriMealDetailActivity detail = next(meals, MainSnapshotNutriMealDetailActivity.class);
		assertEquals("番茄炒蛋", text(detail, R.id.titleTextView));
		waitUntil(() -> bitmapOf(detail.findViewById(R.id.photoImageView)) != null);

		// The button with id btnDelete opens the rename dialog, whose text field is edtSecond and
		// whose confirm button is btnAddDetermine.
		detail.findViewById(R.id.btnDelete).performClick();
		Dialog rename = ShadowDialog.getLatestDialog();
		((EditText) rename.findViewById(R.id.edtSecond)).setText("西红柿炒蛋");
		rename.findViewById(R.id.btnAddDetermine).performClick();
		waitForToast("修改膳食名称成功");
		assertEquals("西红柿炒蛋", text(detail, R.id.titleTextView));

		detail.findViewById(R.id.btnBack).performClick();
		returnTo(meals, detail);
		waitUntil(() -> "西红柿炒蛋".equals(mealName(meals, 1, 2)));
	}

	@Test
	public void mealIsDeletedFromItsDetailScreenOrByALongPress() {
		MainBabyshowNutritionalMealsActivity meals = meals();
		meal(meals, 1, 2).performClick();
		MainSnapshotNutriMealDetailActivity detail = next(meals, MainSnapshotNutriMealDetailActivity.class);
		// The button with id btnSave asks for confirmation, then deletes meal 802.
		detail.findViewById(R.id.btnSave).performClick();
		confirm(null);
		waitForToast("删除膳食成功");
		returnTo(meals, detail);
		waitUntil(() -> mealName(meals, 1, 2) == null);
		assertNull(server.store.find("meal", "id", "802"));

		// The detail screen's confirmation is kept and passed to confirm for the one the long
		// press opens.
		AlertDialog detailConfirm = ShadowAlertDialog.getLatestAlertDialog();
		meal(meals, 3, 2).performLongClick();
		confirm(detailConfirm);
		waitUntil(() -> mealName(meals, 3, 2) == null);
		assertNull(server.store.find("meal", "id", "803"));
		// The other meals stay in place after both deletions.
		assertEquals("小米粥", mealName(meals, 1, 1));
	}
}
