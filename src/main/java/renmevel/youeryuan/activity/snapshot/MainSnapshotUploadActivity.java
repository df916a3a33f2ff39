/*
 * Collects up to six images for upload through a chooser screen, cleans their file names and
 * uploads each one to the server as a multipart POST. onResume opens the action sheet while
 * showActionSheet is true, and onActivityResult turns its reply into pending Stats items, or
 * stores the album picked on the album screen. albumContentVos is the single pending list: both
 * adapters show it, duplicates are refused by source path, and it survives recreation through the
 * saved instance state. uploadAll runs one UploadProgressThread per item on a two-thread pool, and
 * uploadPicture reports progress and success to uploadHandler with what codes 1025 and 1026.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.adapter.UploadListAdapter;
import com.xd.db.DBHelper;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.AlbumUploadAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;
import renmevel.youeryuan.util.FileStreamUtil;
import renmevel.youeryuan.model.Group;
import renmevel.youeryuan.model.Item;
import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.message.Stats;

public class MainSnapshotUploadActivity extends Activity implements OnClickListener {

    //实体变量
    static String logTag = "snapshotlog";
    /**
     * Static, so every instance and the upload threads see the same value; initViews, onCreate and
     * the back button reset it to 0.
     */
    static int uploadState = 0;
    private int uploadPicType = 0;
    private int albumType = -1;
    private MyApplication app;
    private Dialog loadingDialog = null;
    private DBHelper dbHelper = new DBHelper(this);                                        //初始化数据库 
    private HashMap<String, Integer> nameCountMap = new HashMap<String, Integer>();
    Reply albumVo = new Reply();
    long startTime = 0l;
    /**
     * Working state of buildPicName: -1 for no error, 0 for png, 1 for a name with CJK characters,
     * 2 for a name over 50 characters; reset to -1 at the end of each call.
     */
    private int errorCode = -1;
    private String errorMessage = "";
    private String[] errorMessages = {"只能上传gif或jpg格式的图片", "图片太大耗流量（不超过3M）"};                    //每种错误信息提示
    public boolean showActionSheet = true;
    int maxUploadCount = 6;
    /**
     * Receives 1025 for progress, 1026 for a finished upload with the label in obj, and 3 when
     * uploadAll finds nothing to upload.
     */
    Handler uploadHandler = new UploadHandler(this);
    //数据变量	
    private String classIdString = "";
    private String extraText = "";
    private Button backButton;
    private LinearLayout addAlbumLayout;
    private TextView albumNameText;
    ListView listView;
    AlbumUploadAdapter listAdapter;
    UploadListAdapter uploadAdapter;
    /**
     * Item indexes in this list are the picIndex values sent with progress messages, so order
     * matters while uploads run.
     */
    LinkedList<Stats> albumContentVos = new LinkedList<Stats>();

    /**
     * Returns the name to upload under, or null to reject the image. Only the png case fills
     * errorMessage, and that is the text callers show on null.
     */
    private String buildPicName(String picName, String picPath) {

        String newName = picName;

        if (picName.endsWith("png")) {
            errorMessage = errorMessages[0];
            errorCode = 0;
        }

        // The png check wins over later ones because errorCode 0 blocks both of them.
        if (errorCode != 0 && isChinesePath(picName)) {
            errorCode = 1;
        }
        // A name that is both too long and contains CJK ends as code 2, so only its length is
        // handled.
        if (errorCode != 0 && isPathTooLong(picName)) {
            errorCode = 2;
        }

        Log.i(logTag, "错误编码-->" + errorCode);

        switch (errorCode) {
            case 0: {
                newName = null;
            }
            break;

            case 1: {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                String oldName = picName;
                // Keeps the last four characters, such as ".jpg", and puts a yyyyMMddHHmmss
                // timestamp in front, which drops every CJK character from the name.
                String bm = oldName.substring(oldName.length() - 4, oldName.length());
                newName = format.format(new Date()) + bm;
                Log.i(logTag, "VpPath--->" + newName);
            }
            break;

            case 2: {
                Log.i(logTag, "length-->" + picName.length());
                int length = picName.length();
                //长度大于30取最后30位
                if (length > 30) {
                    // For example, a 60-character name keeps characters 30 to 59, which preserves
                    // the extension at the end.
                    picName = picName.substring(picName.length() - 30, picName.length());
                }
                newName = picName;
            }
            break;

            case 3: {
                newName = null;
            }
            break;

            default:
                break;
        }
        //恢复初始值
        errorCode = -1;
        return newName;
    }

    /**
     * Streams the file at the item's source path to the upload URL, updating the item's level and
     * posting progress as it goes. Any exception is only logged, so a failed upload sends no 1026
     * message and leaves the level below 100.
     */
    void uploadPicture(final int picIndex, Stats albumContentVo) {

        String photoPath = albumContentVo.getSource();
        Log.i("snapshotlog", "filePath--------" + photoPath);
        String uploadUrl = buildUploadUrl(albumContentVo);

        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        InputStream fis = null;
        InputStream is = null;
        String end = "\r\n";
        String twoHyphens = "--";             //分界线
        // The same boundary string must appear in the Content-Type header and in every delimiter
        // line of the body.
        String boundary = "******";
        Log.i("snapshotlog", "uploadUrl----------" + uploadUrl.replaceAll("cookie=[^&]*", "cookie=***"));
        Log.i("snapshotlog", "----------------0");

        try {
            URL url = new URL(uploadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);                             //Allow Inputs
            conn.setDoOutput(true);                            //Allow Outputs
            conn.setUseCaches(false);                          //Don't use a Cached Copy
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(6000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            Log.i("snapshotlog", "----------------1");
            dos = new DataOutputStream(conn.getOutputStream());
            Log.i("snapshotlog", "----------------2");
            // The body is laid out as "--******", the part headers, an empty line, the raw file
            // bytes, then the closing "--******--".
            dos.writeBytes(twoHyphens + boundary + end);
            Log.i("snapshotlog", "----------------3");
            dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + albumContentVo.getLabel() + "\"" + end);
            Log.i("snapshotlog", "----------------4");
            dos.writeBytes(end);
            Log.i("snapshotlog", "----------------5");
            fis = FileStreamUtil.openStream(photoPath);

            // available() is only the stream's estimate. If it reports 0, the division below gives
            // Infinity, the int cast gives Integer.MAX_VALUE, and the progress reads 99 from the
            // first chunk.
            long count = fis.available();
            Log.d("文件大小", String.valueOf(count));

            byte[] buffer = new byte[8192];         // 8k
            int curLen;                             //当前缓存长度
            int totalLen = 0;
            Log.i("snapshotlog", "----------------6");
            while ((curLen = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, curLen);
                totalLen += curLen;
                // 100 only once the server answers SUCCESS: below it the upload thread tries again
                albumContentVo.setLevel(Math.min(99, (int) ((float) totalLen / (float) count * 100)));
                Log.i("snapshotlog", "----------------progress=" + albumContentVo.getLevel());
                Message message = uploadHandler.obtainMessage();
                message.what = 1025;
                message.arg1 = picIndex;
                message.sendToTarget();

                // Pauses 100 ms after every chunk, so each progress message has time to be handled
                // before the next one arrives.
                Thread.sleep(100);
            }
            Log.i("snapshotlog", "----------------7");
            fis.close();
            Log.i("snapshotlog", "----------------8");
            dos.writeBytes(end);
            Log.i("snapshotlog", "----------------9");
            // The trailing "--" after the boundary marks the end of the multipart body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
            dos.flush();
            Log.i("snapshotlog", "----------------10");

            is = conn.getInputStream();
            Log.i("snapshotlog", "---------------10.5");
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            Log.i("snapshotlog", "---------------11");
            BufferedReader br = new BufferedReader(isr);
            Log.i("snapshotlog", "---------------12");
            // Only the first line of the reply is read, and the upload counts as done only if that
            // line contains "SUCCESS".
            String result = br.readLine();
            if(result != null && result.contains("SUCCESS")){
                albumContentVo.setLevel(100);
                Message message = uploadHandler.obtainMessage();
                message.what = 1026;
                message.arg1 = picIndex;
                message.obj = albumContentVo.getLabel();
                message.sendToTarget();
            }

            dos.close();
            is.close();
            Log.i("snapshotlog", String.valueOf(result));

        } catch (Exception e) {
            Log.i("snapshotlog", "error----" + e.toString());

        } finally {
            // Runs on success and on failure; streams already closed in the try are closed again
            // here, and closeQuietly ignores any IOException that raises.
            closeQuietly(fis);
            closeQuietly(dos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Closes c if it is not null and discards any IOException, so a failed close cannot hide an
     * earlier exception or break the other cleanup steps.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private boolean isChinesePath(String picName) {

        Log.i(logTag, "ValidateChinesePath图片--->" + picName);
        // The range covers the CJK Unified Ideographs block, and find() succeeds on the first such
        // character anywhere in the name.
        String regex = "[\u4e00-\u9fb0]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(picName);
        if (m.find()) {
            return true;
        }

        return false;
    }

    /**
     * Builds a GET-style query string on a POST URL. Values come from the saved "saveUser"
     * preferences, the upload type and the selected album.
     */
    private String buildUploadUrl(Stats ImageVo) {
        AppPreferences appPrefer = new AppPreferences(MainSnapshotUploadActivity.this, "saveUser");

        Log.i(logTag, "上传图片参数构造完毕！");
        String uploadUrl = "http://www.upload.example/mobilehandler/setuploadimg.ashx?";
        uploadUrl += "teacherId=" + appPrefer.getId() + "&";
        uploadUrl += "albumtype=" + String.valueOf(uploadPicType) + "&";
        // albumtype and pictype both carry uploadPicType.
        uploadUrl += "pictype=" + String.valueOf(uploadPicType) + "&";
        // Needs an album chosen on the album screen, since albumVo starts as an empty Reply.
        uploadUrl += "albumid=" + albumVo.getId().toString() + "&";
        // Only the picture name is URI-encoded; the id and cookie values are appended as they are.
        uploadUrl += "picname=" + Uri.encode(ImageVo.getLabel()) + "&";
        uploadUrl += "cookie=" + appPrefer.getCookie();                //cookie
        Log.i(logTag, "uploadUrl-->" + uploadUrl.replaceAll("cookie=[^&]*", "cookie=***"));
        return uploadUrl;
    }

    /**
     * True only for names longer than 50 characters; exactly 50 passes.
     */
    private boolean isPathTooLong(String picName) {

        Log.i(logTag, "ValidatePathLength图片--->" + picName);
        int length = picName.length();
        if (length > 50) {
            return true;
        }

        return false;
    }

    final Toast showToast(String message) {

        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * Queues one task per pending item, using its list index. At most two uploads run at once, and
     * the rest wait in the pool's queue.
     */
    final void uploadAll() {

        Log.i(logTag, "albumVo.getAlbumName()-->" + albumVo.getAuthor());

        if (albumContentVos.size() != 0) {
            ExecutorService exec = Executors.newFixedThreadPool(2);
            for (int i = 0; i < albumContentVos.size(); i++) {
                exec.execute(new UploadProgressThread(this, i));
            }
            // shutdown stops the pool from accepting new tasks but lets queued uploads finish, and
            // the threads end once the queue is empty.
            exec.shutdown();
        } else {
            // With an empty list, message 3 lets the handler report that there is nothing to
            // upload.
            Message message = new Message();
            message.what = 3;
            uploadHandler.sendMessage(message);
            Log.i(logTag, "图片上传列表为空！");
        }
    }

    /**
     * Dismisses any dialog already held before creating a new one, so no more than one loading
     * dialog is ever kept in this field.
     */
    final void showLoadingDialog() {

        //如果对话框已存在，则删除之
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(MainSnapshotUploadActivity.this, "正在加载...");
        loadingDialog.show();
    }

    /**
     * Both adapters wrap the same albumContentVos list, so a change to it shows in whichever view
     * uses either adapter once it is notified.
     */
    public void initViews() {

        uploadState = 0;

        listView = (ListView) findViewById(R.id.main_snapshot_list);
        Log.i(logTag, "snapshotListViewAdapter----1");
        listAdapter = new AlbumUploadAdapter(this, albumContentVos);
        Log.i(logTag, "snapshotListViewAdapter----2");
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new UploadPickerItemClickListener(this));
        uploadAdapter = new UploadListAdapter(this, albumContentVos);

        backButton = (Button) findViewById(R.id.main_snapshot_back);
        backButton.setOnClickListener(this);

        addAlbumLayout = (LinearLayout) findViewById(R.id.main_snapshot_select_album);
        addAlbumLayout.setOnClickListener(this);

        albumNameText = (TextView) findViewById(R.id.main_snapshot_album_name);

    }

    /**
     * Handles the single-image reply from the action sheet: rejects a missing source path, renames
     * or rejects the file name, then adds the item if the limit and the duplicate check allow it.
     */
    public void addSingleImage(Intent data) {

        Bundle bundle = data.getExtras();
        Stats ImageVo = (Stats) bundle.get("intent_album_content_vo");

        if (ImageVo.getSource() != null) {

            System.out.println("photo_name=" + ImageVo.getLabel());
            System.out.println("photo_size=" + ImageVo.getRating());
            System.out.println("photo_path=" + ImageVo.getSource());

            String newName = buildPicName(ImageVo.getLabel(), ImageVo.getSource());

            // When the limit is reached, isOverLimit has already shown its own toast and nothing
            // is added, but the list is still refreshed.
            if (newName != null) {
                boolean isOverLimit = isOverLimit();
                if (!isOverLimit) {
                    ImageVo.setLabel(newName);
                    addImageIfNotExists(ImageVo);
                }
                listAdapter.notifyDataSetChanged();
                // Selecting the position equal to the size scrolls the list to its end, so the
                // newest item comes into view.
                listView.setSelection(albumContentVos.size());
            } else {
                showToast(errorMessage);
            }

        } else {
            showToast("选择文件不正确!");
        }
    }

    /**
     * Returns true when an item with the same source path already exists, and in that case adds
     * nothing; it returns false after adding a new item.
     */
    public boolean addImageIfNotExists(Stats imageVo) {

        boolean pathExists = false;

        for (Stats vo : albumContentVos) {
            if (vo.getSource().equals(imageVo.getSource())) {
                pathExists = true;
                break;
            }
        }

        if (!pathExists) {
            albumContentVos.add(imageVo);
        }

        return pathExists;
    }

    /**
     * Converts each selected Item into a Stats, taking the file name from getDetail and the source
     * path from getLabel.
     */
    public void addMultipleImages(Intent data) {

        Bundle bundle = data.getExtras();
        Group selectImageVos = (Group) bundle.get("intent_selectAlbumVo");

        boolean wrongTypeFile = false;
        for (Item selectImageVo : selectImageVos.getMembers()) {

            // The second argument is not used by buildPicName, so only the detail name is checked.
            String newName = buildPicName(selectImageVo.getDetail(), selectImageVo.getLabel());

            if (newName == null) {
                wrongTypeFile = true;
            } else {
                Log.i("snapshotlog", "selectImageVo.getName()-->" + selectImageVo.getDetail());
                // Field mapping: id goes to views, price to rating, and the label, a path, to
                // source.
                Stats ImageVo = new Stats();
                ImageVo.setViews(selectImageVo.getId());
                ImageVo.setLabel(newName);
                Log.i("snapshotlog", "selectImageVo.getName()-->" + selectImageVo.getDetail());
                Log.i("snapshotlog", "new name-->" + newName);
                ImageVo.setRating(selectImageVo.getPrice());
                ImageVo.setSource(selectImageVo.getLabel());

                boolean isOverLimit = isOverLimit();
                if (isOverLimit) {
                    // Stops at the first item that would go over the limit, so that toast shows
                    // once and the remaining selections are dropped.
                    break;
                } else {
                    addImageIfNotExists(ImageVo);
                }
            }
        }

        listAdapter.notifyDataSetChanged();
        listView.setSelection(albumContentVos.size());

        // Bad names only set a flag, so one toast is shown after the loop however many files were
        // rejected.
        if (wrongTypeFile) {
            showToast("只能上传jpg或gif格式的图片！！");
        }
    }

    /**
     * Shows the limit toast as a side effect whenever it returns true.
     */
    public boolean isOverLimit() {

        boolean isOverLimit = false;
        // With maxUploadCount 6, an item is refused once six are pending, so the seventh is never
        // added.
        if (albumContentVos.size() >= maxUploadCount) {
            showToast("每次最多上传" + maxUploadCount + "张相片");
            isOverLimit = true;
        }

        return isOverLimit;
    }


    /**
     * Clearing showActionSheet first stops onResume, which runs after this method, from reopening
     * the chooser on return.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //从actionSheet传过来的数据
        showActionSheet = false;
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Result code 1 carries one chosen image and 2 a multi-selection Group.
                    case 1:

                        //添加到相册
                        addSingleImage(data);
                        break;

                    case 2:
                        //添加到相册
                        addMultipleImages(data);
                        break;
                }
                break;

            // Request code 2 is the album picker; only RESULT_OK replaces albumVo and its shown
            // name.
            case 2:
                switch (resultCode) {
                    case RESULT_OK:
                        Bundle extras = data.getExtras();
                        albumVo = (Reply) extras.get("intent_album_vo");
                        albumNameText.setText(albumVo.getAuthor());
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_snapshot_back:
                // Resets the shared static state before closing, so the next upload screen starts
                // from 0.
                uploadState = 0;
                finish();
                break;

            case R.id.main_snapshot_select_album: {
                Intent intent = new Intent(MainSnapshotUploadActivity.this, MainSnapshotSelectAlbumActivity.class);
                intent.putExtra("intent_album_type", uploadPicType);
                // The class id is sent only for class-album uploads, type 1.
                if (uploadPicType == 1) {
                    intent.putExtra("intent_class_id_string", classIdString);
                }
                startActivityForResult(intent, 2);
            }
            break;

            default:
                break;
        }

    }

    /**
     * Reads the upload type, and for type 1 also the class id, before initViews builds the list;
     * onResume then opens the chooser.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_snapshot_upload);

        app = (MyApplication) getApplication();

        uploadState = 0;

        final Intent intent = getIntent();
        if (intent.getExtras() != null) {

            // With no extras, uploadPicType keeps its default of 0.
            uploadPicType = intent.getExtras().getInt("uploadPic");
            if (uploadPicType == 0) {
                Log.i(logTag, "上传园区图片");
            }

            if (uploadPicType == 1) {
                Log.i(logTag, "上传班级相册图片");
                classIdString = intent.getStringExtra("classid");
                Log.i(logTag, "需要请求班级相册的班级ID-->" + classIdString);
            }
        }

        initViews();
    }

    /**
     * Runs after onCreate, so listView already exists. The restored list and a new adapter replace
     * the ones built in initViews, and the chooser is not reopened.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        showActionSheet = false;
        albumContentVos = (LinkedList<Stats>) savedInstanceState.getSerializable("bundle_albumContentVos");
        listAdapter = new AlbumUploadAdapter(this, albumContentVos);
        listView.setAdapter(listAdapter);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // True on the first resume after creation, so the action sheet opens at once with request
        // code 1.
        if (showActionSheet) {
            Intent intent = new Intent(MainSnapshotUploadActivity.this, MainSnapshotActionSheetActivity.class);
            startActivityForResult(intent, 1);
        }
        super.onResume();
    }

    /**
     * Saves the pending list so onRestoreInstanceState can rebuild it after the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bundle_albumContentVos", albumContentVos);
    }
}
