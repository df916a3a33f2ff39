/*
 * Shows one album picture full screen and lets the user page through the album by flinging, rotate
 * the picture, save it to storage and open its comments. onCreate sets things up in a fixed order:
 * initData reads the album list, position and album type from the launching Intent; initViews
 * looks up the views and seeds bitmap with a placeholder; initListeners wires the touch layer and
 * buttons; loadPictureInBackground starts the first load. A fling changes position and calls
 * loadCurrentPicture, which hides the picture, shows the loading dialog, and then either posts a
 * cached Drawable to handler or starts a loader thread. The handler, listeners and threads are
 * each given this activity and work on its package-visible fields.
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
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import java.util.ArrayList;
import java.util.HashMap;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.util.DownloadPrefs;

public class MainSnapshotAlbumImagesDetailActivity extends MMYActivity implements GestureDetector.OnGestureListener,
        View.OnTouchListener {

    /**
     * Static, so the size measured in initViews is shared by every instance of this activity;
     * onFling reads screenWidth for its swipe threshold.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    /**
     * Receives the touches that onTouch forwards from the touch layer and calls back into the
     * OnGestureListener methods of this class.
     */
    private GestureDetector gestureDetector = new GestureDetector(this);
    // VIEWS
    private LinearLayout topBar;
    private RelativeLayout bottomBar;
    private LinearLayout leftBar;
    private LinearLayout rightBar;
    private RelativeLayout touchLayer;
    private TextView titleView;
    private Button backButton;
    private Button deleteButton;
    private Button coverButton;
    private Button commentButton;
    ImageView pictureView;
    TextView pageIndicator;
    // DATA
    static String logTag = "diaoliang";
    CookieVerifyUtil cookieVerify;
    ArrayList<Stats> albumContents;
    Stats currentContent;
    String currentUrl;
    int albumCount = 0;
    int position = 0;
    /**
     * initData sets albumTypeIndex and albumTypeCode together from the same "albumtype" extra, so
     * they always match; an unrecognised type leaves both at 0.
     */
    int albumTypeIndex = 0;// 图册类型 ： 0 -> 学校 ; 1 -> 班级 ; 2 -> 个人
    private int albumTypeCode = 0;// 说明图册的类型 ： 0 -> 学校 ; 1 -> 班级 ; 2 -> 个人
    private String albumType = "";// 图册类型 ： school / class / child
    String albumId = "";// 图册ID
    String classId = "";// 班级ID
    /**
     * The picture that rotatePicture turns and savePicture writes; initViews starts it as the
     * placeholder resource's bitmap.
     */
    Bitmap bitmap;
    Handler handler = new ImageDetailHandler(this);
    int coverSetOkWhat = 1000;
    int coverSetFailedWhat = 1001;
    private boolean controlsHidden = false;
    boolean pictureDeleted = false;
    // 保存图片的选项
    private String[] saveItems = new String[]{"保存图片"};
    /**
     * Maps a picture link to a soft reference, so the runtime may clear the Drawable under memory
     * pressure; loadCurrentPicture treats a cleared entry the same as a missing one.
     */
    HashMap<String, SoftReference<Drawable>> drawableCache;
    /**
     * Holds at most one dialog: showLoadingDialog replaces it and dismissLoadingDialog clears it.
     */
    private Dialog loadingDialog = null;

    // UTILITY
    Toast showToast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    // 旋转图片
    void rotatePicture(int degrees) {
        Log.i("diaoliang", "rotatePic------1");
        Matrix matrix = new Matrix();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // createBitmap with this matrix and filtering on returns a new bitmap sized to the rotated
        // bounds, so an 800x600 picture turned by 90 degrees comes back as 600x800; the field is
        // replaced, so a later save writes the rotated pixels.
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        pictureView.setImageBitmap(bitmap);
        Log.i("diaoliang", "rotatePic------2");
    }

    // 显示当前位置的图片
    final void loadCurrentPicture() {
        Log.i(logTag, "position---->" + position);
        pictureView.setVisibility(View.GONE);
        showLoadingDialog();
        // Position wraps around at both ends. With 5 pictures, a fling past the last one gives
        // position 5, which becomes 0, and a fling before the first gives -1, which becomes 4.
        if (position >= albumContents.size()) {
            position = 0;
        }
        if (position < 0) {
            position = albumContents.size() - 1;
        }
        currentContent = albumContents.get(position);
        // The indicator is one-based and uses the count fixed in initData, so index 2 of 5 shows
        // "3/5".
        pageIndicator.setText(String.valueOf(position + 1) + "/" + String.valueOf(albumCount));
        titleView.setText(currentContent.getLabel());
        currentUrl = currentContent.getLink();
        // 判断缓存中是否已有图片
        if (drawableCache.containsKey(currentUrl)) {
            // On a live cache entry the Drawable is handed to handler as a message with what = 2,
            // and no thread is started. If the soft reference was cleared, a new
            // AlbumDetailImageThread starts, just as on a cache miss.
            Drawable d = drawableCache.get(currentUrl).get();
            if (d != null) {
                Message msg = new Message();
                msg.obj = d;
                msg.what = 2;
                handler.sendMessage(msg);
            }
            if (d == null) {
                Log.i(logTag, "资源已经被回收");
                new AlbumDetailImageThread(this).start();
            }
        } else {
            new AlbumDetailImageThread(this).start();
        }
    }

    final void startImageLoad() {
        // Runs SetCoverRunnable on its own thread rather than on the UI thread.
        new Thread(new SetCoverRunnable(this)).start();
    }

    // 显示触发加载图片的异步操作进度条
    private void showLoadingDialog() {
        // Dismisses any dialog left from an earlier load before creating a new one, so quick
        // repeated flings do not stack dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在加载图片...");
        loadingDialog.show();
    }

    // 关闭进度条.
    final void dismissLoadingDialog() {
        // Does nothing when no dialog exists or it is already hidden, so extra calls have no
        // effect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 数据初始化
    public void initData() {
        cookieVerify = new CookieVerifyUtil(MainSnapshotAlbumImagesDetailActivity.this);
        Intent intent = getIntent();
        // 当前图片位置
        position = intent.getIntExtra("position", 0);
        // get album contents
        albumContents = (ArrayList<Stats>) intent.getExtras().get("albumContentVos");
        albumCount = albumContents.size();
        // cur item
        currentContent = (Stats) intent.getExtras().get("intent_album_content_vo");
        Log.i(logTag, "图片名称--->" + currentContent.getLabel());
        albumType = intent.getStringExtra("albumtype");
        if (albumType.equals("school")) {
            albumTypeCode = 0;
            albumTypeIndex = 0;
        }
        // Only "class" and "child" albums read a class id; for "school", classId stays empty.
        if (albumType.equals("class")) {
            albumTypeCode = 1;
            albumTypeIndex = 1;
            classId = intent.getStringExtra("classid");
        }
        if (albumType.equals("child")) {
            albumTypeCode = 2;
            albumTypeIndex = 2;
            classId = intent.getStringExtra("classid");
        }
        albumId = intent.getStringExtra("albumid");
    }

    // 界面初始化
    public void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        topBar = (LinearLayout) findViewById(R.id.main_snapshot_image_detail_top);
        topBar.setVisibility(View.VISIBLE);
        bottomBar = (RelativeLayout) findViewById(R.id.main_snapshot_image_detail_bottom);
        bottomBar.setVisibility(View.VISIBLE);
        // Measured before any fling can happen, because the fling threshold divides screenWidth.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // init image view from view
        titleView = (TextView) findViewById(R.id.main_snapshot_album_image_detail_title);
        String intent_title = currentContent.getTitle();
        // A null or empty title falls back to the item's label.
        if (intent_title == null || intent_title.equals("")) {
            titleView.setText(currentContent.getLabel());
        } else {
            titleView.setText(intent_title);
        }
        pictureView = (ImageView) findViewById(R.id.main_snapshot_album_image_detail_image);
        pageIndicator = (TextView) findViewById(R.id.imageDetailBottomText);
        pageIndicator.setText(String.valueOf(position + 1) + "/" + String.valueOf(albumCount));
        // try image from drawable
        bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.loading_image)).getBitmap();
    }

    // 界面事件监听
    public void initListeners() {
        gestureDetector.setIsLongpressEnabled(true);
        touchLayer = (RelativeLayout) findViewById(R.id.image_detail_layout);
        // Touches anywhere on the detail layout go to onTouch and from there to the gesture
        // detector; paging and bar toggling depend on this hookup.
        touchLayer.setOnTouchListener(this);
        backButton = (Button) findViewById(R.id.snapshot_image_detail_back_button);
        backButton.setOnClickListener(new BackClickListener(this));
        deleteButton = (Button) findViewById(R.id.main_snapshot_image_detail_delete_button);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        coverButton = (Button) findViewById(R.id.main_snapshot_image_detail_set_as_cover);
        coverButton.setOnClickListener(new ImageMenuClickListener(this));
        commentButton = (Button) findViewById(R.id.main_snapshot_image_detail_comment_button);
        commentButton.setOnClickListener(new LeaveMsgClickListener(this));
        leftBar = (LinearLayout) findViewById(R.id.snapshot_image_detail_leftBtn_layout);
        leftBar.setOnClickListener(new RotateLeftClickListener(this));
        rightBar = (LinearLayout) findViewById(R.id.snapshot_image_detail_rightBtn_layout);
        rightBar.setOnClickListener(new RotateRightClickListener(this));
    }

    // 其它方法
    public void loadPictureInBackground() {
        // The first picture goes through LargeImageLoader, not loadCurrentPicture, so this load
        // does not consult drawableCache.
        showLoadingDialog();
        LargeImageLoader loaderThread = new LargeImageLoader(this);
        loaderThread.start();
    }

    public void savePicture() {
        Log.i(logTag, "保存图片---------1");
        // 获取保存目录
        DownloadPrefs pref = new DownloadPrefs(this, "pictrues");
        String SD_PATH = pref.getDownloadDir();
        // An empty directory from DownloadPrefs means no usable SD card: a dialog says so and
        // nothing is written.
        if (SD_PATH.equals("")) {
            new AlertDialog.Builder(this).setIcon(R.drawable.helios_gs_icon_thumb).setTitle("温馨提示")
                    .setMessage("无可用SD卡，无法保存照片").setPositiveButton("取消", null).show();
        } else {
            Log.i("diaoliang", "文件目录--->" + SD_PATH);
            // firstly, if the directory does not exist, create it
            File dir = new File(SD_PATH);
            if (!dir.exists()) {
                Log.i("diaoliang", "目录不存在--新建");
                dir.mkdirs();
            }
            // The file is named by the picture's label with no extension added. If a file with
            // that name exists, it is truncated and overwritten when the stream opens.
            String file_name = SD_PATH + "/" + currentContent.getLabel();
            File myCaptureFile = new File(file_name);
            // check file
            if (!myCaptureFile.exists()) {
                // A failure to create the file is only logged; opening the stream below then fails
                // and is reported by the catch blocks with a toast.
                try {
                    Log.i("diaoliang", file_name + "文件不存在 ------新建1");
                    myCaptureFile.createNewFile();
                    Log.i("diaoliang", file_name + "文件不存在 ------新建2");
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("diaoliang", "创建文件失败：" + e.toString());
                }
            }
            // 写入文件
            Log.i(logTag, "保存图片-------------2");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(myCaptureFile);
                // Writes whatever bitmap currently holds as a JPEG at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                Log.i(logTag, "保存图片-------------3");
                fos.flush();
                fos.close();
                Log.i(logTag, "已经保存");
                new AlertDialog.Builder(this).setTitle("保存成功").setIcon(R.drawable.helios_gs_icon_thumb)
                        .setMessage("图片保存在" + file_name).setPositiveButton("确定", null).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i(logTag, "error---" + e.toString());
                showToast("保存失败");
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(logTag, "error---" + e.toString());
                showToast("保存失败");
            } finally {
                // Closes the stream when an exception skipped the close inside the try block.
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

    // other
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_snapshot_album_image_detail);
        // Full-screen mode hides the status bar, so the picture and the overlay bars use the whole
        // display.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The cache must exist before the first call to loadCurrentPicture.
        drawableCache = new HashMap();
        // Order matters: initViews reads currentContent, position and albumCount set by initData,
        // and every find call needs the content view set above.
        initData();
        initViews();
        initListeners();
        loadPictureInBackground();
    }

    // 手势事件
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
        Log.i(logTag, "onDown");
        // Returning true for the down event makes onTouch consume it, so the view keeps receiving
        // the rest of the gesture, which onFling and onSingleTapUp need.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float arg2, float arg3) {
        // left
        if (e1.getX() - e2.getX() > screenWidth / 5) {
            Log.i(logTag, "left");
            position++;
            loadCurrentPicture();
        } else
        // right
        if (e2.getX() - e1.getX() > screenWidth / 5) {
            Log.i(logTag, "right");
            position--;
            loadCurrentPicture();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
        Log.i(logTag, "onLongPress");
    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
        Log.i(logTag, "onScroll");
        return true;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {
        Log.i(logTag, "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Log.i(logTag, "onSingleTapUp");
        // A single tap toggles the top and bottom bars together, and controlsHidden records which
        // state is shown.
        if (controlsHidden) {
            controlsHidden = false;
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            controlsHidden = true;
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
        return true;
    }
}
