package renmevel.youeryuan.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.snapshot.MainSnapshotAlbumActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotAlbumImagesActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotAlbumImagesDetailActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotBeforeActivity;

/** One test per job of the album and meal tile, from login through the screens to the result. */
public class SnapshotJobsTest extends SnapshotTestCase {

	static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void schoolAlbumShowsItsPicturesWithThumbnails() {
		MainSnapshotAlbumActivity albums = tap(openTile(), R.id.snapshot_before_school_album, MainSnapshotAlbumActivity.class);
		GridView grid = loaded(albums, R.id.main_snapshot_child_album_gview, 2);
		assertEquals("春季运动会", text(grid.getChildAt(0), R.id.album_image_title));
		assertEquals("3张", text(grid.getChildAt(0), R.id.album_image_count));
		assertEquals("六一儿童节", text(grid.getChildAt(1), R.id.album_image_title));

		MainSnapshotAlbumImagesActivity images = openAlbum(albums, 0);
		GridView pictures = loaded(images, R.id.main_snapshot_child_album_images_gview, 3);
		assertEquals("春季运动会(3)", text(images.getWindow().getDecorView(), R.id.main_snapshot_child_album_images_title));
		assertEquals("long_jump.jpg", text(pictures.getChildAt(1), R.id.gridlabel));
		waitUntil(() -> bitmapOf(pictures.getChildAt(2).findViewById(R.id.gridicon)) != null);
		assertEquals("4x4", size(bitmapOf(pictures.getChildAt(2).findViewById(R.id.gridicon))));
	}

	@Test
	public void classAlbumOfTheSelectedClass() {
		MainSnapshotBeforeActivity before = openTile();
		select(before, 0, -1);
		assertEquals("大一班", text(before.getWindow().getDecorView(), R.id.snapshot_before_babyname));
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
		assertEquals("张小明", text(before.getWindow().getDecorView(), R.id.snapshot_before_babyphone));
		MainSnapshotAlbumActivity albums = tap(before, R.id.snapshot_before_baby_album, MainSnapshotAlbumActivity.class);
		GridView grid = loaded(albums, R.id.main_snapshot_child_album_gview, 1);
		assertEquals("张小明的成长", text(grid.getChildAt(0), R.id.album_image_title));
		assertEquals(android.view.View.GONE, albums.findViewById(R.id.main_snapshot_child_album_upload).getVisibility());
		GridView pictures = loaded(openAlbum(albums, 0), R.id.main_snapshot_child_album_images_gview, 1);
		assertEquals("first_day.jpg", text(pictures.getChildAt(0), R.id.gridlabel));
	}

	@Test
	public void pictureDetailRotatesDownloadsAndShowsInfo() {
		MainSnapshotAlbumActivity albums = tap(openTile(), R.id.snapshot_before_school_album, MainSnapshotAlbumActivity.class);
		MainSnapshotAlbumImagesDetailActivity detail = openPicture(openAlbum(albums, 0), 1);
		assertEquals("long_jump.jpg", text(detail.getWindow().getDecorView(), R.id.main_snapshot_album_image_detail_title));
		assertEquals("2/3", text(detail.getWindow().getDecorView(), R.id.imageDetailBottomText));
		assertEquals("8x6", size(bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image))));

		detail.findViewById(R.id.snapshot_image_detail_leftBtn_layout).performClick();
		assertEquals("6x8", size(bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image))));
		detail.findViewById(R.id.snapshot_image_detail_rightBtn_layout).performClick();
		detail.findViewById(R.id.snapshot_image_detail_rightBtn_layout).performClick();
		assertEquals("6x8", size(bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image))));

		ShadowEnvironment.setExternalStorageState("mounted");
		detail.findViewById(R.id.main_snapshot_image_detail_set_as_cover).performClick();
		menu(R.id.menu_button1);
		String saved = nextAlert(null);
		assertTrue(saved, saved.startsWith("图片保存在") && saved.endsWith("/long_jump.jpg"));
		assertTrue(new File(saved.substring("图片保存在".length())).length() > 0);

		AlertDialog savedDialog = ShadowAlertDialog.getLatestAlertDialog();
		detail.findViewById(R.id.main_snapshot_image_detail_set_as_cover).performClick();
		menu(R.id.menu_button2);
		String info = nextAlert(savedDialog);
		assertTrue(info, info.startsWith("名称：long_jump.jpg\r\n上传日期：2024-04-12\r\n网络地址：http://"));
	}
}
