/*
 * Offers a small sheet for adding one picture to an upload. The camera button starts the system
 * camera, which writes to a file chosen by DownloadPrefs, and the album button opens
 * MainSnapshotSelectPicLocalActivity; any other tap closes the sheet. Both add buttons are refused
 * once MainSnapshotUploadActivity.uploadState reaches six. onActivityResult sends request 1 to
 * onPhotoTaken and request 2 to onPicSelected or onAlbumSelected, depending on the result code.
 * Each handler puts its data on the launching intent and sets result 1 (a Stats under
 * intent_album_content_vo) or result 2 (a Group under intent_selectAlbumVo) before finishing.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.model.Group;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.util.DownloadPrefs;

public class MainSnapshotActionSheetActivity extends Activity implements OnClickListener {

	private LinearLayout backLayout;
	private Button cameraButton, albumButton, localButton;

	public MyApplication app; // 全局对象
	private Intent intent;
	private Uri photoUri;
	private Uri outputUri;

	/**
	 * Path of the file the camera writes to. takePhoto also copies it into the application object,
	 * so onPhotoTaken can recover it if this field is null when the camera returns.
	 */
	private String photoPath;

	/**
	 * Holds the last picture built; a result is set only when its getSource is non-null.
	 */
	private Stats albumVo = null;

	private String imageName;
	/**
	 * Read from the launching intent in onCreate and passed unchanged to the picture picker.
	 */
	private int uploadType = 0;

	/**
	 * Request 1 is the camera and request 2 is the picker, whose own result codes 1 and 2 mean a
	 * single picture or a whole album. Any other combination leaves the result unset.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				onPhotoTaken(data);
				break;
			default:
				break;
			}
			break;
		case 2:
			switch (resultCode) {
			case 1:
				onPicSelected(data);
				break;
			case 2: //相册回调
				onAlbumSelected(data);
				break;
			default:
				break;
			}
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onPhotoTaken(Intent data) {
		if (photoPath == null){
			// Falls back to the path takePhoto stored on the application object when this field is
			// null.
			photoPath = app.getServerUrl();
		}
		File file = new File(photoPath);
		// If no file exists the camera saved nothing, so the sheet closes without setting a
		// result.
		if (!file.exists()) {
			showToast("拍照出现错误");
			finish();
		} else {
			
			int size = 0;
			FileInputStream fis;
			try {
				fis = new FileInputStream(file);
				// The size comes from available() on a fresh stream; if opening the stream fails,
				// it stays 0.
				size = fis.available();
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		// Converts bytes to kilobytes, rounded half up to two places: 1500 bytes gives 1.4648,
		// then 1.46.
		double szKb = new BigDecimal((double) size / 1024).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			Log.i("PhotoDebug", "imageName="+imageName);
			Stats vo = new Stats(); // 图片的相关属性
			vo.setLabel(imageName); //图片名称
			vo.setSource(photoPath);
			vo.setRating(szKb); // 图片的大小
			albumVo = vo;
			
			if (albumVo.getSource() != null) {
				intent = getIntent();
				intent.putExtra("intent_album_content_vo", albumVo);
				setResult(1, intent);
			}
			finish();
		}
	}

	/**
	 * Reads the picture Uri under intent_uri, builds a Stats with buildAlbumVo and sets result 1
	 * when a path was found. finish is reached only after the null check, so null data shows a
	 * toast and leaves the sheet open.
	 */
	public void onPicSelected(Intent data) {

		if (data != null) {
			photoUri = (Uri) data.getExtras().get("intent_uri");
			Log.d("SnapshotDebug", "photoUri=" + photoUri);
			albumVo = buildAlbumVo(photoUri);
			if (albumVo.getSource() != null) {
				intent.putExtra("intent_album_content_vo", albumVo);
				setResult(1, intent);
			}
		} else {
			showToast("图片选择出错");
			return;
		}
		photoUri = (Uri) data.getExtras().get("intent_uri");
		Log.d("SnapshotDebug", "photoUri=" + photoUri);
		albumVo = buildAlbumVo(photoUri);
		if (albumVo.getSource() != null) {
			intent.putExtra("intent_album_content_vo", albumVo);
			setResult(1, intent);
			finish();
		}

	}
	
	/**
	 * Passes the Group chosen in the picker back as result 2, and finishes whether or not data
	 * arrived.
	 */
	public void onAlbumSelected(Intent data){
		if (data != null){
			Group vo = (Group)data.getExtras().get("intent_selectAlbumVo");
			intent.putExtra("intent_selectAlbumVo", vo);
			setResult(2,intent);
		}else{
			showToast("图片选择出错");
		}
		finish();
	}

	@Override
	public void onClick(View arg0) {
		// Checked against the static count kept by MainSnapshotUploadActivity; once uploadState is
		// 6, both add buttons only show a toast.
		int maxCount = 6; //上传相册最多上传数
		switch (arg0.getId()) {
		case R.id.snapshot_back_layout:
			finish();
			break;
		case R.id.camera:
			//拍照按钮
			if (MainSnapshotUploadActivity.uploadState >= maxCount) {
				showToast("已选择" + maxCount + "张相片，无法继续添加");
			} else {
				takePhoto();
			}
			break;
		case R.id.album:
			//多选按钮
			Log.i("SnapshotDebug", "跳转到多选照片页面");
			if (MainSnapshotUploadActivity.uploadState >= maxCount) {
				showToast("已选择" + maxCount + "张相片，无法继续添加");
			} else {
				openAlbumPicker();
			}
			break;
		// Also catches the local button, whose id has no case of its own, so tapping it closes the
		// sheet.
		default:
			finish();
			break;
		}
	}

	private void takePhoto() {
		// Path, file name and SD card path all come from this DownloadPrefs, which is created with
		// the name pictures, and are read before the card check.
		DownloadPrefs dp = new DownloadPrefs(this, "pictures");
		photoPath = dp.getFilePath();
		app.setServerUrl(photoPath);
		imageName = dp.getFileName();
		outputUri = Uri.fromFile(new File(photoPath));
		// An empty SD card path means no usable card. A dialog is shown and the camera is not
		// started, though photoPath and the application's saved path are already set.
		if(dp.getSdCardPath().equals("")) //检测SD卡是否可用
		{
			new AlertDialog.Builder(this)
			.setIcon(R.drawable.alert)
			.setTitle("温馨提示")
			.setMessage("无可用SD卡，无法使用拍照功能")
			.setPositiveButton("取消", null)
			.show();
		}
		else
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
			startActivityForResult(intent, 1);
		}
	}
	
	private void openAlbumPicker() {
		Intent intent = new Intent(this,MainSnapshotSelectPicLocalActivity.class);
		intent.putExtra("uploadType", uploadType);
		startActivityForResult(intent,2);
	}

	/**
	 * Reads the display name, size and file path from the first row the Uri returns. If the cursor
	 * is null or empty, the Stats stays unset, so getSource is null and callers set no result. A
	 * stored size of 0 is replaced by available() on the file before conversion to kilobytes.
	 */
	public Stats buildAlbumVo(Uri uri) {
		Cursor cursor = managedQuery(uri, null, null, null, null);
		Stats albumContent = new Stats();
		if (cursor != null && cursor.moveToFirst()) {
			
			String imageName =cursor.getString(cursor.getColumnIndexOrThrow(Media.DISPLAY_NAME)); //图片名称
			int size = cursor.getInt(cursor.getColumnIndexOrThrow(Media.SIZE)); // 图片的大小
			String photoPath = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA)); //图片的保存路径
			if (size == 0) {
				InputStream is = null;
				try {
					File photoFile = new File(photoPath);
					is = new FileInputStream(photoFile);
					size = is.available();
					is.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			double szKb = new BigDecimal((double) size / 1024).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
			albumContent.setLabel(imageName);
			albumContent.setRating(szKb);
			albumContent.setSource(photoPath);

			if (!cursor.isClosed()) {
				cursor.close();
			}
		}
		return albumContent;

	}

	private Toast showToast(String msg) {
		Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_action_sheet);

		app = (MyApplication) getApplicationContext();

		backLayout = (LinearLayout) findViewById(R.id.snapshot_back_layout);
		backLayout.setOnClickListener(this);

		cameraButton = (Button) findViewById(R.id.camera);
		cameraButton.setOnClickListener(this);

		albumButton = (Button) findViewById(R.id.album);
		albumButton.setOnClickListener(this);

		localButton = (Button) findViewById(R.id.local);
		localButton.setOnClickListener(this);

		// Kept in the field because onPicSelected and onAlbumSelected put their extras on this
		// same intent before calling setResult.
		intent = this.getIntent();
		uploadType = intent.getIntExtra("uploadType", 0);
	}

	/**
	 * Any touch that reaches the activity rather than a child view closes the sheet.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return super.onTouchEvent(event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	}
}
