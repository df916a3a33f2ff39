/*
 * A full-screen viewer for one nutrition-meal photo, passed in as a serialized Conversation extra.
 * onCreate runs in a fixed order: initData reads the extras, then initViews needs nutriMeal and
 * puts a placeholder bitmap in photo. initListeners needs the gesture detector built just before,
 * and loadPhotoAsync then shows a loading dialog and starts LoadLargeImageThread. Single taps on
 * the root layout toggle the top and bottom bars. The side panels rotate photo, and savePicture
 * writes photo as a JPEG named after the meal description. Renaming updates mealName and starts
 * SaveMealNameThread.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Conversation;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.dialog.ChangeNutriMealNameDialog;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.dialog.NameInputListener;
import renmevel.youeryuan.util.DownloadPrefs;

public class MainSnapshotNutriMealDetailActivity extends MMYActivity implements OnGestureListener,
OnTouchListener, NameInputListener{
	/**
	 * Static, so these values are shared by every instance; they are refreshed in initViews from
	 * the current display in pixels.
	 */
	private static int screenWidth;
	private static int screenHeight;
	static String logTag="diaoliang";
	private static int pageType = 1;
	Conversation nutriMeal;//营养膳食照片信息
	private Button backButton;
	private Button saveButton;
	private Button shareButton;
	private Button deleteButton;
	private LinearLayout topBar;
	private LinearLayout leftLayout;
	private LinearLayout rightLayout;
	private RelativeLayout bottomBar;
	TextView titleView;
	ImageView photoView;
	private RelativeLayout rootLayout;
	private GestureDetector gestureDetector;
	String mealName;
	Bitmap photo;
	private CookieVerifyUtil cookieVerifier;
	/**
	 * Created empty in onCreate.
	 */
	HashMap<String, SoftReference<Drawable>> drawableCache;
	private int position=0;
	// 上下导航条是否隐藏
	private boolean barsHidden = false;


	private boolean flag=false;
	//操作菜单
	private String[] menuItems={"保存图片"};
	/**
	 * At most one loading dialog is held at a time; showLoadingDialog dismisses any previous one
	 * before creating a new one.
	 */
	private Dialog loadingDialog=null;

	/**
	 * Must be non-null by the time renameMeal runs, since that method dismisses it
	 * unconditionally.
	 */
	ChangeNutriMealNameDialog nameDialog=null;

	/**
	 * The argument is a rotation in degrees handed to postRotate. With 90, a 400x300 bitmap
	 * becomes 300x400. Bilinear filtering is on, and the new bitmap replaces photo and is shown at
	 * once.
	 */
	void rotatePhoto(int orientationChangeFlag){
		Log.i(logTag,"rotatePic------1");
		Bitmap bm=photo;
		int  w = bm.getWidth();
		int  h = bm.getHeight();
		Matrix matrix = new Matrix();
		matrix.postRotate(orientationChangeFlag);
		photo = Bitmap.createBitmap(bm, 0, 0, w, h,matrix, true);
		photoView.setImageBitmap(photo);
		Log.i(logTag,"rotatePic------2");
	}

	/**
	 * Starts a DeleteMealThread with the given url and returns immediately.
	 */
	final void downloadPicture(String url) {
		DeleteMealThread deleteMealThread=new DeleteMealThread(this, url);
		deleteMealThread.start();
	}
	/**
	 * mealName is updated before the thread starts, so code on this side reads the new name
	 * without waiting for the thread.
	 */
	private void renameMeal(String newMealName){
		nameDialog.dismiss();
		this.mealName=newMealName;
		SaveMealNameThread rnt=new SaveMealNameThread(this,newMealName);
		rnt.start();
	}
	//显示提示信息
	 final Toast showToast(String msg) {
		 Toast toast=Toast.makeText(getApplicationContext(),msg, Toast.LENGTH_SHORT);
		 toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
		 toast.show();
		 return toast;
	}

	private void showLoadingDialog(){
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog=null;
		}
		loadingDialog=DialogUtils.createLoadingDialog(this, "正在加载图片...");
		loadingDialog.show();
	}
	/**
	 * The reference is cleared only when the dialog is showing; a hidden dialog is left for
	 * showLoadingDialog to dismiss later.
	 */
	final void dismissLoadingDialog(){
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			loadingDialog.dismiss();
			loadingDialog=null;
		}
	}

	Handler handler=new DetailMessageHandler(this);

	/**
	 * The "NutriMealVo" extra is required: getDescription on a missing extra throws. position falls
	 * back to 0.
	 */
	public void initData() {
		cookieVerifier = new CookieVerifyUtil(this);
		Intent i = getIntent();
		position = i.getIntExtra("position", 0);
		nutriMeal=(Conversation)i.getSerializableExtra("NutriMealVo");
		mealName=nutriMeal.getDescription();
		Log.i("liuhaoxian", "week="+nutriMeal.getSubtitle());
		Log.i("liuhaoxian", "tag="+nutriMeal.getLastMessage());
		Log.i("liuhaoxian", "mealId="+nutriMeal.getTitle());
	}

	@Override
	public void onNameSubmitted(String newName) {
		Log.i("liuhaoxian", "改变营养膳食名称");
		renameMeal(newName);

	}

	public void initViews() {
		android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 初始化上下导航条
		topBar = (LinearLayout) findViewById(R.id.topLayout);
		topBar.setVisibility(View.VISIBLE);
		bottomBar = (RelativeLayout) findViewById(R.id.bottomLayout);
		bottomBar.setVisibility(View.VISIBLE);
		// These are pixel values taken from the default display's metrics.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		titleView = (TextView) findViewById(R.id.titleTextView);
		String mealDesc=nutriMeal.getDescription();
		if(null!=mealDesc&&!mealDesc.equals("")){
			titleView.setText(mealDesc);
		}else{
			titleView.setText(nutriMeal.getDescription());
		}
		photoView = (ImageView) findViewById(R.id.photoImageView);
		// photo holds this placeholder until the background load replaces it. Rotating or saving
		// before then acts on the placeholder.
		photo=((BitmapDrawable) getResources().getDrawable(R.drawable.default_loading)).getBitmap();
	}

	public void initListeners() {
		// Long presses reach onLongPress, which only logs.
		gestureDetector.setIsLongpressEnabled(true);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		// 设置触摸监听
		rootLayout.setOnTouchListener(this);
		backButton = (Button) findViewById(R.id.btnBack);
		// Each button and side panel gets its own listener object holding a reference to this
		// activity.
		backButton.setOnClickListener(new DetailFinishClickListener(this));
		saveButton=(Button)findViewById(R.id.btnSave);
		saveButton.setOnClickListener(new DeleteMealClickListener(this));
		shareButton=(Button)findViewById(R.id.btnShare);
		shareButton.setOnClickListener(new MoreMenuClickListener(this));
		deleteButton = (Button) findViewById(R.id.btnDelete);
		deleteButton.setOnClickListener(new RenameMealClickListener(this));
		leftLayout=(LinearLayout)findViewById(R.id.leftLayout);
		leftLayout.setOnClickListener(new RotateLeftClickListener2(this));
		rightLayout=(LinearLayout)findViewById(R.id.rightLayout);
		rightLayout.setOnClickListener(new RotateRightClickListener2(this));

	}
	/**
	 * The dialog is shown on the calling thread before the loader thread starts.
	 */
	public void loadPhotoAsync(){
		showLoadingDialog();
		LoadLargeImageThread loadLargeImageThread= new LoadLargeImageThread(this);
		loadLargeImageThread.start();
	}


	public void savePicture(){
		// 保存图片到SD卡
		Log.i(logTag, "保存图片---------1");
		DownloadPrefs prefs = new DownloadPrefs(this, "pictrues");
		// 获取文件保存的基目录
		String basePath = prefs.getDownloadDir();
		// An empty base directory is treated as no usable storage, and only a dialog is shown.
		if (basePath.equals("")) {
			new AlertDialog.Builder(this).setIcon(R.drawable.tips).setTitle(
					"温馨提示").setMessage("无可用SD卡，无法保存照片").setPositiveButton(
					"取消", null).show();
		} else {
			Log.i("diaoliang", "文件目录--->" + basePath);
			File baseFile = new File(basePath);
			if (!baseFile.exists()) {
				Log.i("diaoliang", "目录不存在--新建");
				baseFile.mkdirs();
			}
			// The file name is the raw description with no extension. A base "base" and
			// description "lunch" give "base/lunch", and an existing file of that name is
			// overwritten.
			File imageFile = new File(basePath + "/" + nutriMeal.getDescription());
			if (!imageFile.exists()) {
				try {
					Log.i("diaoliang", basePath + "/" + nutriMeal.getDescription()
							+ "文件不存在 ------新建1");
					// A failed createNewFile is only logged; execution continues to the
					// FileOutputStream below, which reports its own failure.
					imageFile.createNewFile();
					Log.i("diaoliang", basePath + "/" + nutriMeal.getDescription()
							+ "文件不存在 ------新建2");
				} catch (IOException e) {
					e.printStackTrace();
					Log.i("diaoliang", "创建文件失败：" + e.toString());
				}
			}
			Log.i(logTag, "保存图片-------------2");
			// 保存图片
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(imageFile);
				// Always JPEG at quality 90, whatever the file name says.
				photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				Log.i(logTag, "保存图片-------------3");
				fos.flush();
				fos.close();
				Log.i(logTag, "已经保存");
				new AlertDialog.Builder(this).setTitle("保存成功").setIcon(
						R.drawable.tips).setMessage(
						"图片保存在" + basePath + "/" + nutriMeal.getDescription()).setPositiveButton(
						"确定", null).show();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Log.i(logTag, "error---" + e.toString());
				showToast("图片保存失败");
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(logTag, "error---" + e.toString());
				showToast("图片保存失败");
			} finally {
				// Covers the case where compress or flush throws before the close inside the try
				// is reached.
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_picture_detail_activity);
		// Hides the status bar so the photo uses the whole screen.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		drawableCache = new HashMap<String, SoftReference<Drawable>>();
		gestureDetector = new GestureDetector(this);
		// initViews reads nutriMeal, so initData must run first. loadPhotoAsync runs last, once
		// the views it updates exist.
		initData();
		initViews();
		initListeners();
		loadPhotoAsync();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		 Log.i(logTag, "onDown");
		// Returning true on the down event makes onTouch report it consumed. The root layout then
		// keeps receiving the rest of the gesture, which onSingleTapUp depends on.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are reported as not consumed and do nothing.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(logTag, "onLongPress");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Log.i(logTag, "onScroll");
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		Log.i(logTag, "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.i(logTag, "onSingleTapUp");
		// barsHidden mirrors the bars' visibility. Each tap flips both bars together between
		// VISIBLE and GONE.
		if (barsHidden) {
			barsHidden = false;
			topBar.setVisibility(View.VISIBLE);
			bottomBar.setVisibility(View.VISIBLE);
		} else {
			barsHidden = true;
			topBar.setVisibility(View.GONE);
			bottomBar.setVisibility(View.GONE);
		}
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's return value decides whether the root layout treats the event as
		// consumed.
		return gestureDetector.onTouchEvent(event);
	}

}
