/*
 * Lists albums for the caller to choose from, and passes back an album that returns from a child
 * screen under request code 1. onCreate reads the album type and class id, and loadAlbums then
 * creates an empty albumList, posts message 10 and starts a fetch thread. Only after that does
 * bindViews build the AlbumAdapter over that same list. Fetching and item clicks are handled by
 * separate classes that each receive this activity.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.util.LinkedList;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.AlbumAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.util.NetWorkUtil;

public class MainSnapshotSelectAlbumActivity extends MMYActivity implements View.OnClickListener {
	public static String TAG = "MainSnapshotSelectAlbumActivity";

	private Button backButton;
	ListView listView;
	LinkedList<Reply> albumList;
	AlbumAdapter albumAdapter;
	private Dialog loadingDialog = null;

	int albumType = 0;
	int times = -1;
	MyApplication app;
	CookieVerifyUtil cookieVerifier;
	NetWorkUtil networkChecker;
	Intent intent;
	String classId = "";

	/**
	 * Receives the what=10 message that loadAlbums posts just before starting a fetch thread.
	 */
	Handler handler = new AlbumMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_selectalbum);

		app = (MyApplication) getApplication();
		intent = getIntent();

		// readIntentExtras must run before bindViews, because it creates albumList through
		// loadAlbums and the adapter is built over that list; in the other order the adapter would
		// get null.
		readIntentExtras();
		bindViews();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_select_album_back:
				onBackPressed();
				break;
			default:
				break;
		}
	}

	/**
	 * 读取Intent
	 */
	public void readIntentExtras() {
		cookieVerifier = new CookieVerifyUtil(this);
		networkChecker = new NetWorkUtil(this);

		// getExtras() must not be null here; a missing type key reads as 0.
		albumType = intent.getExtras().getInt("intent_album_type");
		Log.i(TAG, "albumType---->"+ albumType);

		classId = intent.getExtras().getString("intent_class_id_string");

		loadAlbums(albumType);
	}

	/**
	 * 获取相册数据
	 */
	public void loadAlbums(int type) {
		// Types 0 and 1 both start from an empty list and post message 10 before starting their
		// thread. Any other type leaves albumList null and fetches nothing.
		switch (type) {
		case 0:
			albumList = null;
			if (null == albumList || 0 == albumList.size()) {
				albumList = new LinkedList<Reply>();
				Message msg = new Message();
				msg.what = 10;
				handler.sendMessage(msg);
				Log.i(TAG, "显示正在获取数据！");
				// Type 0 starts CampusAlbumFetchThread and type 1 starts ClassAlbumFetchThread,
				// each given this activity.
				CampusAlbumFetchThread th = new CampusAlbumFetchThread(this);
				th.start();
			}
			break;
		case 1:
			albumList = new LinkedList<Reply>();
			Message msg = new Message();
			msg.what = 10;
			handler.sendMessage(msg);
			Log.i(TAG, "显示正在获取数据！");
			ClassAlbumFetchThread th = new ClassAlbumFetchThread(this);
			th.start();

			break;
		}

	}

	public void bindViews() {
		backButton = (Button) this.findViewById(R.id.btn_select_album_back);
		backButton.setOnClickListener(this);

		// adapter
		listView = (ListView) findViewById(R.id.lv_select_album);
		// The adapter holds the same list instance, so later changes to albumList show once
		// notifyDataSetChanged runs.
		albumAdapter = new AlbumAdapter(this, listView, albumList);
		listView.setAdapter(albumAdapter);
		listView.setOnItemClickListener(new AlbumItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			case 1:
				// A RESULT_OK under request code 1 carries a Reply. It goes to the top of the list
				// and is passed back to this screen's caller before the screen finishes.
				if (resultCode == RESULT_OK) {
					Reply newVo = (Reply) intent.getExtras().get("intent_album_vo");
					albumList.addFirst(newVo);
					Log.d(TAG, "new folder = " + newVo.getAuthor());
					albumAdapter.notifyDataSetChanged();
					// this.intent is the launching intent, not the parameter with the same name,
					// so the caller also gets back its own extras.
					this.intent.putExtra("intent_album_vo", newVo);
					setResult(RESULT_OK, this.intent);
					finish();
				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	Toast showToast(String msg) {
		Toast toast = Toast.makeText(this.getApplicationContext(), msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}

	final void showLoadingDialog() {
		// Each call creates a new dialog and replaces the field.
		loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载...");
		loadingDialog.show();
	}

	final void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
