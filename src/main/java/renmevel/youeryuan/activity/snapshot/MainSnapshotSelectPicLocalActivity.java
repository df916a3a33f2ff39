/*
 * Lists the device's photo folders and passes a chosen image or folder back to the caller.
 * onCreate reads uploadType and scans MediaStore images on external and then internal storage.
 * Rows are grouped by bucket into Group objects, and only then is the adapter built over that
 * list. openFolder opens MainSnapshotSelectPicLocalMultiActivity under request code 2.
 * onActivityResult passes results back with result code 1 for a single image Uri, or 2 for a whole
 * Group.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.AlbumGroupAdapter;
import renmevel.youeryuan.model.Group;
import renmevel.youeryuan.model.Item;

public class MainSnapshotSelectPicLocalActivity extends MMYActivity implements View.OnClickListener {
	public static String TAG = "MainSnapshotSelectPicLocalActivity";

	private Button backButton;
	private ListView listView;
	private AlbumGroupAdapter folderAdapter;
	/**
	 * loadFolders replaces this list, and openFolder indexes it by list position, so it must stay
	 * the list the adapter shows.
	 */
	private List<Group> folders = new ArrayList<Group>();
	private Intent intent;
	
	private int uploadType = 0 ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_select_localpic);

		intent = getIntent();
		uploadType  = intent.getIntExtra("uploadType", 0);
		// Folders must be loaded before bindViews, which hands this list to AlbumGroupAdapter.
		loadFolders();
		bindViews();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void loadFolders() {
		folders = scanAllFolders();
	}

	public void bindViews() {
		backButton = (Button) findViewById(R.id.btn_select_local_pic_back);
		backButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.lv_select_local_pic);
		folderAdapter = new AlbumGroupAdapter(this, folders);
		listView.setAdapter(folderAdapter);
		listView.setOnItemClickListener(new LocalPicItemClickListener(this));
	}

	// 如果点击的是图片文件，就返回上一个页面
	public void onImagePicked(Intent intent) {
		// A null result gives a toast and leaves this screen open.
		if (intent == null) {
			showToast("选择图片文件出错");
			return;
		}
		Uri result = intent.getData();
		intent.getExtras();
		// The Uri goes back inside this screen's own launching intent, so the caller's original
		// extras return with it.
		this.intent.putExtra("intent_uri", result);
		setResult(1, this.intent);
		finish();

		return;
	}

	// 收集相册里的图片文件
	public void collectImages(List<Group> dstFolders,Uri uri) {
		// Queries every column with no filter and reads column 0 as the row id; a null cursor adds
		// no folders.
		Cursor c = getContentResolver().query(uri,null, null, null, "");
		if (c != null) {
			c.moveToFirst();
			Map<String, Group> allFolders = new HashMap<String, Group>();
			for (int i = 0; i < c.getCount(); i++) {
				Item item = new Item();
				int id = c.getInt(0);// ID
				
				String name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
				
				// 通过游标将路径的索引移到data索引的地方得到路径
				String path = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
				
				// 大小
				int size = c.getInt(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
				// 相册id
				int folderId = c.getInt(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
				// 相册名
				String folderName = c.getString(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));

				item.setId(id);
				item.setDetail(name);
				
				item.setLabel(path);

				// Size is converted from bytes to kilobytes, rounded half-up to two places: 1536
				// bytes gives 1.5, and 1000 bytes gives 0.98.
				double file_size = Double.valueOf(new BigDecimal(
						(double) size / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
				item.setPrice(file_size);
				item.setQuantity(folderId);
				item.setNote(folderName);
				// 按相册id分组
				Group folder = allFolders.get(folderId+"");
				if (folder == null) {
					Group vo = new Group();
					vo.setGroupName(folderName);
					vo.setGroupId(path);
					
					List<Item> folderList = new ArrayList<Item>();
					folderList.add(item);
					vo.setMembers(folderList);
					
					allFolders.put(folderId+"", vo);
				} else {
					folder.getMembers().add(item);
				}
				
				c.moveToNext();
			}

			if (!c.isClosed()) {
				c.close();
			}

			// Groups are added in HashMap key order, not by name. Each call has its own map, so a
			// bucket id found under both URIs yields two groups.
			for (String key : allFolders.keySet()) {
				dstFolders.add(allFolders.get(key));
			}
		}
	}

	// 如果点击的是相册文件夹
	public void onFolderPicked(Intent intent) {
		// The extra must be a Group. Its key and result code 2 match what
		// MainSnapshotNutriMealUpload branches on and reads in onAlbumResult.
		Group folder = (Group) intent.getExtras().get("intent_selectAlbumVo");

		this.intent.putExtra("intent_selectAlbumVo", folder);
		setResult(2, this.intent);
		finish();
		return;
	}

	public List<Group> scanAllFolders() {
		ArrayList<Group> albums = new ArrayList<Group>();
		// External storage is scanned first, so its folders come before internal ones in the list.
		collectImages(albums, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		collectImages(albums, MediaStore.Images.Media.INTERNAL_CONTENT_URI);

		return albums;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A non-OK result for request 1 falls through to the request-2 switch, which also acts
		// only on RESULT_OK, so both cases end at the single super call below.
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				onImagePicked(data);
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
		case 2:
			switch (resultCode) {
			case RESULT_OK:
				onFolderPicked(data);
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private Toast showToast(String msg) {
		Toast toast = Toast.makeText(this.getApplicationContext(), msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
			case R.id.btn_select_local_pic_back:
				onBackPressed();
				break;
		}
	}

	/**
	 * 打开文件夹，转到该文件夹下的图片
	 * @param position
	 */
	void openFolder(int position) {
		Intent intent = new Intent(this, MainSnapshotSelectPicLocalMultiActivity.class);
		// uploadType, read in onCreate and 0 when absent, is forwarded unchanged along with the
		// chosen Group.
		intent.putExtra("uploadType", uploadType);
		intent.putExtra("intent_localAlbumVo", folders.get(position));
		startActivityForResult(intent, 2);
	}
}
