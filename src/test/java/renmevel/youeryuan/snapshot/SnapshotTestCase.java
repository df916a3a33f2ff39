package renmevel.youeryuan.snapshot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import renmevel.youeryuan.AppTestCase;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.Main2Activity;
import renmevel.youeryuan.activity.snapshot.MainBabyshowNutritionalMealsActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotActionSheetActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotAlbumActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotAlbumImagesActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotAlbumImagesDetailActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotBeforeActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotSelectPicLocalActivity;
import renmevel.youeryuan.activity.snapshot.MainSnapshotSelectPicLocalMultiActivity;

/** Steps through the album and meal screens (园趣快拍, the first tile) as a teacher would. */
public abstract class SnapshotTestCase extends AppTestCase {

	/** The screen that the first tile of the main grid opens. */
	static MainSnapshotBeforeActivity openTile(Main2Activity main) {
		return tile(main, 0, MainSnapshotBeforeActivity.class);
	}

	static MainSnapshotBeforeActivity openTile() {
		return openTile(loginAsTeacher());
	}

	static MainSnapshotAlbumActivity schoolAlbums() {
		return tap(openTile(), R.id.snapshot_before_school_album, MainSnapshotAlbumActivity.class);
	}

	/** The meals screen, once this week's meals show. */
	static MainBabyshowNutritionalMealsActivity meals() {
		MainBabyshowNutritionalMealsActivity meals = tap(openTile(), R.id.snapshot_before_meals,
				MainBabyshowNutritionalMealsActivity.class);
		waitUntil(() -> mealName(meals, 1, 1) != null);
		return meals;
	}

	/** The meal table's cell of a weekday (1-7, row) and meal (1-4, column). */
	static View meal(Activity meals, int weekday, int eatTag) {
		TableLayout table = (TableLayout) meals.findViewById(R.id.tl_meals);
		// the cell's layout carries its number as id, (weekday - 1) * 4 + eatTag - 1
		return ((ViewGroup) ((ViewGroup) table.getChildAt(weekday)).getChildAt(eatTag)).getChildAt(0);
	}

	/** The name a meal cell shows, or null when it shows none. */
	static String mealName(Activity meals, int weekday, int eatTag) {
		View cell = meal(meals, weekday, eatTag);
		return cell.findViewById(R.id.ll_cloud).getVisibility() == View.VISIBLE ? text(cell, R.id.tv_menu_name) : null;
	}

	/** Picks an item of the choice dialog shown last, waiting for a new one to show. */
	static void choose(AlertDialog shownBefore, int item) {
		shadowOf(nextAlert(shownBefore)).clickOnItem(item);
	}

	/** Selects the teacher's class (0: 大一班, 1: 中二班) and, when child >= 0, a child of it. */
	static void select(MainSnapshotBeforeActivity before, int classIndex, int child) {
		before.findViewById(R.id.snapshot_before_class_select).performClick();
		choose(null, classIndex);
		if (child >= 0) {
			AlertDialog classDialog = ShadowAlertDialog.getLatestAlertDialog();
			before.findViewById(R.id.snapshot_before_baby_select).performClick();
			choose(classDialog, child);
		}
	}

	/** The list or grid once its adapter holds at least the given number of items. */
	static <T extends AbsListView> T loaded(Activity screen, int id, int count) {
		@SuppressWarnings("unchecked")
		T list = (T) screen.findViewById(id);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= count);
		return list;
	}

	static MainSnapshotAlbumImagesActivity openAlbum(MainSnapshotAlbumActivity albums, int position) {
		loaded(albums, R.id.main_snapshot_child_album_gview, position + 1).performItemClick(null, position, position);
		return next(albums, MainSnapshotAlbumImagesActivity.class);
	}

	/** Opens a picture of the album and waits for its large image. */
	static MainSnapshotAlbumImagesDetailActivity openPicture(MainSnapshotAlbumImagesActivity images, int position) {
		loaded(images, R.id.main_snapshot_child_album_images_gview, position + 1).performItemClick(null, position,
				position);
		MainSnapshotAlbumImagesDetailActivity detail = next(images, MainSnapshotAlbumImagesDetailActivity.class);
		waitUntil(() -> bitmapOf(detail.findViewById(R.id.main_snapshot_album_image_detail_image)) != null);
		return detail;
	}

	/** The bitmap an ImageView shows once it was loaded from the server (not a resource), or null. */
	static Bitmap bitmapOf(View view) {
		Drawable drawable = ((ImageView) view).getDrawable();
		if (!(drawable instanceof BitmapDrawable) || shadowOf(drawable).getCreatedFromResId() > 0) {
			return null;
		}
		return ((BitmapDrawable) drawable).getBitmap();
	}

	static String size(Bitmap bitmap) {
		return bitmap.getWidth() + "x" + bitmap.getHeight();
	}

	/** Taps a button of the menu dialog (MenuDialogBuilder) shown last. */
	static void menu(int buttonId) {
		Dialog menu = ShadowDialog.getLatestDialog();
		menu.findViewById(buttonId).performClick();
	}

	/** Waits for a new alert and answers it with its positive button. */
	static void confirm(AlertDialog shownBefore) {
		nextAlert(shownBefore).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** Hands the result of a finished screen back to the screen that started it for a result. */
	static void returnTo(Activity parent, Activity finished) {
		assertEquals(true, finished.isFinishing());
		shadowOf(parent).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
	}

	/** The device's media store as the local picker reads it: the pictures of one folder, 相机. */
	public static class DevicePictures extends ContentProvider {
		final java.util.List<File> files = new java.util.ArrayList<File>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor rows = new MatrixCursor(new String[] { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
					MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Images.ImageColumns.BUCKET_ID,
					MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME });
			if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
				for (int i = 0; i < files.size(); i++) {
					rows.addRow(new Object[] { i + 1, files.get(i).getName(), files.get(i).getPath(), files.get(i).length(), 7, "相机" });
				}
			}
			return rows;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Puts a JPEG picture of this name and size on the device, where the local picker finds it. */
	static void devicePicture(String name, int width, int height) {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		try {
			ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (picturesOf != RuntimeEnvironment.getApplication()) {
			picturesOf = RuntimeEnvironment.getApplication();
			pictures = Robolectric.setupContentProvider(DevicePictures.class, "media");
		}
		pictures.files.add(file);
	}

	/** The media store of this test's application, which every picture of the test goes to. */
	private static DevicePictures pictures;
	private static Object picturesOf;

	/** In the action sheet that the screen opened: 相册, the folder, the pictures at these positions, 确定. */
	static void pickPictures(Activity screen, int... positions) {
		MainSnapshotActionSheetActivity sheet = next(screen, MainSnapshotActionSheetActivity.class);
		MainSnapshotSelectPicLocalActivity folders = tap(sheet, R.id.album, MainSnapshotSelectPicLocalActivity.class);
		((ListView) folders.findViewById(R.id.lv_select_local_pic)).performItemClick(null, 0, 0);
		MainSnapshotSelectPicLocalMultiActivity pictures = next(folders, MainSnapshotSelectPicLocalMultiActivity.class);
		GridView grid = (GridView) pictures.findViewById(R.id.main_snapshot_select_pic_multi_gridview);
		for (int position : positions) {
			grid.getAdapter().getView(position, null, grid).findViewById(R.id.checkable_toggle).performClick();
		}
		pictures.findViewById(R.id.main_snapshot_select_pic_multi_confirm_btn).performClick();
		returnTo(folders, pictures);
		returnTo(sheet, folders);
		returnTo(screen, sheet);
	}
}
