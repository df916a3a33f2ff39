/*
 * Entry screen for the photo albums. It shows the user's name, lets the user pick a class and then
 * a child, and opens the school, class or child album, the upload screens and the nutrition-meal
 * screen. onCreate takes the application object, loadClasses builds classNames from the
 * application's class list and creates preferences, and initViews then reads preferences and the
 * website permission. The album, upload and baby-list actions check the selected class and child
 * fields before starting anything. ClassSelectListener, ClassFetchThread and SnapshotBeforeHandler
 * are each given this activity.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Account;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;
import com.xd.bean.ClassInfo;
import com.xd.connect.AdminInfo;
import com.xd.util.ClassInfoDao;
import com.xd.util.ClassNameResolver;

public class MainSnapshotBeforeActivity extends MMYActivity {

    //VIEW
    private Button babySelectButton;
    private TextView userNameView;
    TextView nameView;
    TextView phoneView;
    //DATA
    static String TAG = "diaoliang";
    /**
     * Filled by loadClasses with one name per entry of classes, in the same order, so a dialog
     * index also indexes classes.
     */
    public String[] classNames;
    public String[] classIds;

    private AppPreferences preferences;
    Dialog loadingDialog = null;
    List<ClassInfo> classes = new ArrayList<ClassInfo>();//班级信息列表
    List<Account> babies = new ArrayList<Account>();
    /**
     * Passed to the class dialog as the item shown checked when it opens.
     */
    public int selectedClassIndex = 0;
    String selectedClassId = null;
    public int selectedClassPos = -1;
    String selectedBabyId;

    Handler handler = new SnapshotBeforeHandler(this);
    private MyApplication app;

    final Toast showToast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    final void showLoadingDialog() {
        // Dismisses any earlier dialog first, so only one loading dialog is up at a time.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载...");
        loadingDialog.show();
    }

    // /////////////////////////////////////////////////////////////////////////
    /**
     * 加载班级列表
     */
    public void loadClasses() {
        // preferences is created here, and initViews reads it, so loadClasses must run before
        // initViews.
        preferences = new AppPreferences(MainSnapshotBeforeActivity.this, "saveUser");
        classes = this.getClassList();

        // An empty list gives a zero-length classNames and a dialog with no items; classNames
        // stays null only when classes is null.
        if (classes != null) {
            classNames = new String[classes.size()];
            for (int i = 0; i < classes.size(); i++) {
                classNames[i] = classes.get(i).getClassName();
            }
        }else{
            return;
        }

    } // /////////////////////////////////////////////////////////////////////////

    public void initViews() {
        // userName
        userNameView = (TextView) this.findViewById(R.id.main_snapshot_before_yourname);
        userNameView.setText(preferences.getName());// get your name
        babySelectButton = (Button) this.findViewById(R.id.btnAlbumBaby);
        babySelectButton.setOnClickListener(new BeforeBackListener(this));
        // baby info
        nameView = (TextView) this.findViewById(R.id.snapshot_before_babyname);
        phoneView = (TextView) this.findViewById(R.id.snapshot_before_babyphone);
        RelativeLayout websiteLayout = (RelativeLayout) this.findViewById(R.id.layout_snapshot_website);
        RelativeLayout otherLayout = (RelativeLayout) this.findViewById(R.id.layout_snapshot_other);
        // 幼儿园网站权限：优先取登录信息，否则取本地保存的值
        AdminInfo adminInfo = app.getAdminInfo();
        // Admin info from the application takes precedence; the value stored under
        // "kindergartenweb" is used only when the application has none.
        String authority = adminInfo != null ? adminInfo.getKindergartenWeb()
                : new ClassNameResolver().getValue(this, "kindergartenweb");
        Log.i(TAG, "userAuthority--->" + authority);
        try {
            // "0".equals also accepts a null authority, so any value other than "0", null
            // included, leaves the website entry visible.
            if ("0".equals(authority)) {
                Log.i(TAG, "userAuthority---没有幼儿园网站权限 ");
                websiteLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }
    }
		/**
		 * 相册(幼儿)-按钮事件
		 */
		public void btn_album_baby(View v) {

			// The child album opens only once selectedBabyId holds a non-empty id.
			if(this.selectedBabyId==null || selectedBabyId.equals("")){
				this.showToast("请选择幼儿");
			}else{
				Intent intent = new Intent(MainSnapshotBeforeActivity.this,MainSnapshotAlbumActivity.class);
				// 跳转到MainSnapshotAlbumActivity
				intent.putExtra("albumtype", "child");
				intent.putExtra("childId", selectedBabyId);
				Log.i("diaoliang", "发送过去的小孩ID-->"+selectedBabyId);
				startActivity(intent);
			}

		}
		/**
		 * 相册(班级)-按钮事件
		 */
		public void btn_album_class(View v) {

			if(selectedClassId==null || selectedClassId.equals("")){
				this.showToast("请选择班级");
			}else{
				Log.i(TAG, "classId---btn_album_class--"+this.selectedClassId);
				Intent intent = new Intent(MainSnapshotBeforeActivity.this, MainSnapshotAlbumActivity.class);
				intent.putExtra("albumtype", "class");// 图册类型:班级 - 学校 - 个人
				// The class id is sent under "classid", the key the detail screen also reads.
				intent.putExtra("classid", ""+selectedClassId);
				// 跳转到MainSnapshotAlbumActivity
				startActivity(intent);
			}
		}
		/**
		 * 相册(学校)-按钮事件
		 */
		public void btn_album_school(View v) {

			Intent intent = new Intent(MainSnapshotBeforeActivity.this,MainSnapshotAlbumActivity.class);
			// 跳转到MainSnapshotAlbumActivity
			intent.putExtra("albumtype", "school");
			startActivity(intent);

		}

		/**
		 * 上传班级-按钮事件
		 */
		public void btn_album_upload_class(View v) {

			if(selectedClassId!=null && !selectedClassId.equals("")){
				Log.i(TAG, "classId---btn_album_upload_class--"+this.selectedClassId);
				Intent intent = new Intent(MainSnapshotBeforeActivity.this, MainSnapshotUploadActivity.class);
				// "uploadPic" is 1 for a class upload and 0 for a school upload; only the class
				// upload carries a class id.
				intent.putExtra("uploadPic", 1);
				intent.putExtra("classid",selectedClassId);
				startActivity(intent);
			}else
				this.showToast("请选择班级");
		}

		/**
		 * 上传学校-按钮事件
		 */
		public void btn_album_upload_school(View v) {

			Intent intent = new Intent(MainSnapshotBeforeActivity.this, MainSnapshotUploadActivity.class);
			intent.putExtra("uploadPic", 0);
			startActivity(intent);
		}

	/**
	 * 幼儿列表 - 按钮事件
	 */
	public void btn_snapshot_baby_select(View v) {
		/* 检测是否已选择班级 */
        if(selectedClassId==null || selectedClassId.equals(""))
            this.showToast("请选择班级");
        else{
            // The baby list needs a chosen class first; the loading dialog shows before
            // ClassFetchThread starts.
            this.showLoadingDialog();
            ClassFetchThread babyfetch = new ClassFetchThread(this);
            babyfetch.start();
        }

	}
	/** 班级选择列表  - 按钮事件*/
	public void btn_snapshot_class_select(View v) {
        // Does nothing while classNames has not been built.
        if(classNames==null)
            return;
        new AlertDialog.Builder(MainSnapshotBeforeActivity.this)
                .setTitle("选择班级")
                .setIcon(R.drawable.helios_gs_icon_thumb)
                .setSingleChoiceItems(classNames, selectedClassIndex, new ClassSelectListener(this)).create().show();

	}

	public List<ClassInfo> getClassList() {
        app = (MyApplication)getApplication();
        List<ClassInfo> classInfo = new ArrayList<ClassInfo>();
        ClassInfoDao dao = new ClassInfoDao();
        // The application's list is used only when it is non-empty; otherwise a new empty list is
        // returned and a toast reports the failure.
        if(app.getWebClassList().size() != 0){
            classInfo = app.getWebClassList();
        }

        if(classInfo.size() == 0){
            Toast toast = Toast.makeText(getApplicationContext(),
                    "班级列表获取失败", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        return classInfo;
    }
	
	/**营养餐-按钮事件*/
    public void nutriMeal(View v) {
    	ClassNameResolver resolver = new ClassNameResolver();
    	// The nutrition screen opens only when ClassNameResolver reports the permission; otherwise
    	// a toast explains the refusal.
    	boolean result = resolver.hasNutritionPermission(this) ;

    	if(result){
    		Intent intent = new Intent(this, MainBabyshowNutritionalMealsActivity.class);
	        startActivity(intent);
    	}
    	else {
			this.showToast("您没有权限查看该内容");
		}

    }
	// 标准调用
	// -------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	// -------------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_snapshot_before);
        // initViews uses app, and loadClasses must run before initViews because it creates
        // preferences.
        app = (MyApplication)getApplication();
		loadClasses();
		initViews();
	}
}
