/*
 * Shows the images of a local album received through the Intent in a grid of checkable cells, and
 * lets the user tick several of them. The adapter and MultiPicToggleListener work on the same
 * selectedImages list this activity owns. Confirming wraps that list in a Group and returns it
 * with RESULT_OK on the Intent that started the screen. onCreate must store the Intent before
 * loadIntentData, and must load allImages before initViews, because the adapter is built from that
 * list.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.CheckableAdapter;
import renmevel.youeryuan.model.Group;
import renmevel.youeryuan.model.Item;

public class MainSnapshotSelectPicLocalMultiActivity extends MMYActivity implements OnClickListener {

    public static String className = "MainSnapshotSelectPicLocalMultiActivity";
    private static String logTag = "snapshotlog";
    private Group localAlbumVo = new Group();
    List<Item> allImages = new ArrayList<Item>();
    /**
     * Shared by reference with CheckableAdapter, so changes made through the adapter or toggle
     * listener show up here and in the confirmed result.
     */
    List<Item> selectedImages = new ArrayList<Item>();
    int maxSelectCount = 6;
    CheckableAdapter adapter;
    private Button confirmButton;
    private GridView gridView;
    private Button backButton;
    private Intent intent;
    int uploadType = 0;
    /**
     * -1 means no error; any other value indexes errorMessages.
     */
    int errorCode = -1;
    private String[] errorMessages = {"只能上传gif或jpg格式的图片", "图片名称中含有非法字符（不能有中文）",
            "图片名称长度不能太长（小于50个字符）", "选择图片出错"};

    // png 图片不允许上传，出错时弹出提示框
    boolean checkPicName(String picName) {
        // A name ending in "png" (for example "a.png") sets errorCode 0, shows the first message
        // in a dialog and returns false. The result is true only while errorCode is still -1.
        boolean valid = false;
        if (picName.endsWith("png")) {
            errorCode = 0;
        }
        Log.i(logTag, "错误编码-->" + errorCode);
        if (errorCode > -1) {
            new AlertDialog.Builder(this).setTitle("温馨提示").setIcon(R.drawable.ic_launcher).setMessage(errorMessages[errorCode])
                    .setPositiveButton("确定", null).show();
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Shows a short toast centred on screen and returns it so the caller could cancel it.
     */
    final Toast showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * Requires the intent field to be set already; allImages is replaced by the members of the
     * Group stored under "intent_localAlbumVo".
     */
    public void loadIntentData() {

        //相册选择页传递过来的相册实体对象
        Bundle bundle = intent.getExtras();
        localAlbumVo = (Group) bundle.get("intent_localAlbumVo");
        allImages = localAlbumVo.getMembers();
        uploadType = intent.getIntExtra("uploadType", 0);
    }

    /**
     * Membership is decided by List.contains, so it depends on how Item defines equals.
     */
    public boolean isSelected(int position) {

        Item vo = allImages.get(position);
        return selectedImages.contains(vo);
    }

    /**
     * Both buttons share this activity as their click listener, and onClick tells them apart by
     * view id.
     */
    public void initViews() {
        backButton = (Button) findViewById(R.id.main_snapshot_select_pic_multi_back);
        backButton.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.main_snapshot_select_pic_multi_confirm_btn);
        confirmButton.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.main_snapshot_select_pic_multi_gridview);
        //设置适配器
        adapter = new CheckableAdapter(this, allImages, selectedImages);
        gridView.setAdapter(adapter);
        //监听器
        adapter.setOnCheckChangedListener(new MultiPicToggleListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_snapshot_select_pic_multi_back:
                onBackPressed();
                break;

            case R.id.main_snapshot_select_pic_multi_confirm_btn:
                System.out.println("selectImageVos.size()=" + selectedImages.size());

                // The selected list is put into a fresh Group so it can be returned as a single
                // extra.
                Group selectAlbumVo = new Group();
                selectAlbumVo.setMembers(selectedImages);

                // The starting Intent is reused as the result, so its original extras, including
                // the album and uploadType, go back together with the selection.
                intent.putExtra("intent_selectAlbumVo", selectAlbumVo);
                setResult(RESULT_OK, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * setContentView must run before initViews, or findViewById would find none of the widgets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_snapshot_select_pic_multi);

        intent = getIntent();

        loadIntentData();

        initViews();
    }
}
