/*
 * Shows the pictures of one album, passed as a Reply under intent_album_vo, while albumtype
 * decides the upload options. onCreate reads the album and type, then loadImages sets the title
 * and starts AlbumImagesLoadThread with this activity. It also binds an AlbumImagesAdapter over
 * imageList, the list created in initViews. Review and delete results from screens opened here are
 * passed to this activity's caller through setResult, but only a review also reloads here. The
 * loading dialog is dismissed whenever the activity pauses.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.adapter.AlbumImagesAdapter;
import com.xd.util.CookieVerifyUtil;

import java.util.LinkedList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.model.state.PicState;
import renmevel.youeryuan.util.AppPreferences;

public class MainSnapshotAlbumImagesActivity extends MMYActivity implements
		OnClickListener {

	static String TAG = "SnapshotDebug";
	MyApplication app;

	CookieVerifyUtil cookieVerifier;
	Dialog loadingDialog = null;
	TextView titleView;
	GridView gridView;
	/**
	 * Created once in initViews and shared by every adapter that loadImages builds.
	 */
	LinkedList<Stats> imageList;
	AlbumImagesAdapter adapter;
	Reply albumVo;
	private int albumIndex;
	String albumId = "";
	String albumType = "";
	String classId = "";
	private Button backButton, uploadButton;
	Handler handler = new AlbumImagesHandler(this);

	final Toast showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A review forwards the code and reloads the grid, while a delete only forwards it,
		// leaving the reload to the caller.
		if (resultCode == PicState.picReviewRequest) {
			setResult(PicState.picReviewRequest);
			loadImages();
		} else if (resultCode == PicState.picDeleteRequest) {
			setResult(PicState.picDeleteRequest);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_snapshot_child_album_images_back:
			onBackPressed();
			break;
		case R.id.main_snapshot_child_album_images_upload:
			Intent intent = new Intent(this,
					MainSnapshotUploadActivity.class);
			// The album index goes with every upload; uploadPic and classid are added only for
			// school (0) and class (1).
			intent.putExtra("intent_album_vo_index", albumIndex);
			if (albumType.equals("school")) {
				intent.putExtra("uploadPic", 0);
			}
			if (albumType.equals("class")) {
				intent.putExtra("uploadPic", 1);
				intent.putExtra("classid", classId);
			}
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public void initViews() {
		backButton = (Button) this.findViewById(R.id.main_snapshot_child_album_images_back);
		backButton.setOnClickListener(this);
		uploadButton = (Button) this.findViewById(R.id.main_snapshot_child_album_images_upload);
		uploadButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.main_snapshot_child_album_images_title);
		gridView = (GridView) this.findViewById(R.id.main_snapshot_child_album_images_gview);
		imageList = new LinkedList<Stats>();
		albumType.equals("child");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_child_album_images);
		// Must run before loadImages, which uses the title view, grid and image list set here.
		initViews();
		cookieVerifier = new CookieVerifyUtil(this);
		Intent intent = getIntent();
		// The album extra is required, and its id is turned into a string for albumId.
		albumVo = (Reply) intent.getExtras().get(
				"intent_album_vo");
		albumId = albumVo.getId().toString();
		albumType = intent.getStringExtra("albumtype");
		Log.i(TAG, "相册ID--->" + albumId);
		Log.i(TAG, "相册类型--->" + albumType);
		if (albumType.equals("class")) {
			classId = intent.getStringExtra("classid");
		}
		if (albumType.equals("school")) {
			AppPreferences ap = new AppPreferences(this, "saveUser");
			if (!ap.getKindgartenWebId().equals("1"))
				uploadButton.setVisibility(View.GONE);
		}
		// Assigned before loadImages because the adapter is given the application object.
		app = (MyApplication) getApplication();
		loadImages();
	}

	final void showLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.createLoadingDialog(
				MainSnapshotAlbumImagesActivity.this, "正在加载...");
		loadingDialog.show();
	}

	private void loadImages() {
		// The title is the author followed directly by getParentId in brackets: author Spring with
		// parent id 12 gives Spring(12).
		titleView.setText(albumVo.getAuthor() + "(" + albumVo.getParentId() + ")");
		new AlbumImagesLoadThread(this).start();

		// Adapter setup is wrapped, so a failure there is logged rather than ending the activity.
		try {
			adapter = new AlbumImagesAdapter(this,
					imageList, gridView, app);
			gridView.setAdapter(adapter);
			Log.i(TAG, "adapter 设置成功1");
			gridView.setOnItemClickListener(new AlbumItemClickListener3(this));
		} catch (Exception ex) {
			Log.i(TAG, ex.toString() + ex.getMessage());
			ex.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		// Dropping the dialog on pause keeps it from outliving the visible activity;
		// showLoadingDialog makes a new one when needed.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onPause();
	}
}
