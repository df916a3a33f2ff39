/*
 * Shows a grid of albums in one of three modes chosen by the albumtype extra: school (1), class
 * (2) or child (3). onCreate sets the mode and its id, then loadAlbums fills albumList and binds
 * an AlbumAdapter to it. School albums can come from the application's cached list; the other
 * modes always start a fresh loader thread, which is given this activity. The upload button opens
 * MainSnapshotUploadActivity, and a review or delete result code from a screen opened here
 * triggers a reload.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.xd.adapter.AlbumAdapter;
import com.xd.util.CookieVerifyUtil;

import java.util.LinkedList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.model.state.PicState;
import renmevel.youeryuan.util.AppPreferences;

public class MainSnapshotAlbumActivity extends MMYActivity implements
		OnClickListener {

	static String TAG = "SnapshotDebug";
	MyApplication app;

	CookieVerifyUtil cookieVerifier;
	Dialog loadingDialog = null;
	GridView gridView;

	LinkedList<Reply> albumList;
	AlbumAdapter adapter;
	/**
	 * Raw extra value; it stays empty when the launching intent has no extras, which leaves
	 * albumMode at 1.
	 */
	String albumType = "";
	// 1: 校园相册, 2: 班级相册, 3: 个人相册
	private int albumMode = 1;

	String classId = "";
	private String albumId = "";
	String childId = "";

	private int selectedIndex = -1;
	private Button backButton, uploadButton;
	Handler handler = new AlbumHandler(this);
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts on result codes, not request codes, such as those MainSnapshotAlbumImagesActivity
		// sets after a review or delete.
		if (resultCode == PicState.picReviewRequest || resultCode == PicState.picDeleteRequest) {
			loadAlbums();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_snapshot_child_album_back:
			onBackPressed();
			break;
		case R.id.main_snapshot_child_album_upload:
			Intent intent = new Intent(this,
					MainSnapshotUploadActivity.class);
			// Only school and class add an uploadPic value (0 or 1), and class also passes its id;
			// child albums hide this button.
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

	public void initViews() { // 初始化控件
		backButton = (Button) this.findViewById(R.id.main_snapshot_child_album_back);
		backButton.setOnClickListener(this);
		uploadButton = (Button) this.findViewById(R.id.main_snapshot_child_album_upload);
		uploadButton.setOnClickListener(this);
		gridView = (GridView) this.findViewById(R.id.main_snapshot_child_album_gview);
	}

	/**
	 * Any dialog still showing is dismissed first, so the field holds at most one loading dialog.
	 */
	final void showLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.createLoadingDialog(
				MainSnapshotAlbumActivity.this, "正在加载...");
		loadingDialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_child_album);
		initViews();
		cookieVerifier = new CookieVerifyUtil(this);
		app = (MyApplication) getApplication();
		// 判断相册类型（校园相册、班级相册、个人相册），接收数据
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			albumType = intent.getStringExtra("albumtype");
			Log.i(TAG, "相册类型--->" + albumType);
			if (albumType.equals("school")) {
				albumMode = 1;
				AppPreferences ap = new AppPreferences(this, "saveUser");
				// For school albums the upload button stays visible only when the saved
				// kindergarten web id is exactly 1.
				if (!ap.getKindgartenWebId().equals("1"))
					uploadButton.setVisibility(View.GONE);
			}
			if (albumType.equals("class")) {
				classId = intent.getStringExtra("classid");
				albumMode = 2;
			}
			if (albumType.equals("child")) {
				childId = intent.getStringExtra("childId");
				Log.i(TAG, "childid-->" + childId);
				albumMode = 3;
			}
		}

		loadAlbums();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void loadAlbums() { // 根据相册模式加载相册
		boolean needLoading = true;
		switch (albumMode) {
		case 1:
			albumList = app.getCampusAlbums();
			// The cached campus list is reused only when it exists and the application's retry
			// count is non-zero; otherwise an empty list is bound and the park loader is started.
			if (albumList == null || app.getRetryCount() == 0) {
				needLoading = true;
				albumList = new LinkedList<Reply>();
			} else
				needLoading = false;
			if (needLoading) {
				new ParkAlbumLoadThread(this).start();
			}
			break;
		case 2:
			// Class and child albums are never taken from a cache, so each call starts from an
			// empty list.
			needLoading = true;
			albumList = new LinkedList<Reply>();
			if (needLoading) {
				new ClassAlbumLoadThread(this).start();
			}
			break;
		case 3:
			uploadButton.setVisibility(View.GONE); // 不显示上传按钮
			needLoading = true;
			albumList = new LinkedList<Reply>();
			if (needLoading) {
				new ChildAlbumLoadThread(this).start();
			}
			break;
		}

		// A new adapter and click listener are set on every call, wrapping whichever list the mode
		// chose above.
		adapter = new AlbumAdapter(this,
				albumList, gridView, app);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AlbumItemClickListener2(this));

	}
}
