/*
 * Shows one album picture with its title and tagline as the header of a comment list, and opens a
 * submit screen for adding a comment. initData reads the picture type and Stats item from the
 * Intent and starts CommentFetchThread straight away. initViews then builds the header, attaches
 * SnapshotListAdapter over the shared messages list and starts LeaveMsgImageThread. Returning from
 * the submit screen triggers another fetch. The threads and LeaveMsgHandler are given this
 * activity and use its package-visible fields.
 */
package renmevel.youeryuan.activity.snapshot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.SnapshotListAdapter;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.model.state.PicState;

public class MainSnapshotAlbumImagesLeaveMsgActivity extends MMYActivity implements View.OnClickListener {

    // VIEWS
    private Button backButton;
    private TextView titleView;
    private TextView contentView;
    private Button submitButton;
    ImageView photoView;
    ListView messageList;
    SnapshotListAdapter messageAdapter;
    // DATA
    static String TAG = "diaoliang";
    CookieVerifyUtil cookieVerify;
    /**
     * The adapter is built over this same list instance, so changes to its contents appear in the
     * list once the adapter is notified.
     */
    List<CommentItem> messages = new ArrayList();
    int picType = 0;
    Stats albumContent = null;
    List<CommentItem> replyList = new ArrayList();
    private View headerView;
    /**
     * Set to true when the submit screen returns; nothing in this class sets it back to false.
     */
    boolean needsReload = false;
    // handler
    Handler handler = new LeaveMsgHandler(this);

    // UTILITY
    final Toast showToast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    // 获取留言数据
    private void loadMessages() {
        // Each call starts a separate thread, so a reload can overlap a fetch that is still
        // running.
        CommentFetchThread dataThread = new CommentFetchThread(this);
        dataThread.start();
    }

    // INITIALIZATION AND VIEWS
    public void initData() {
        cookieVerify = new CookieVerifyUtil(MainSnapshotAlbumImagesLeaveMsgActivity.this);
        Intent intent = getIntent();
        picType = intent.getIntExtra("pictype", 0);
        albumContent = (Stats) intent.getExtras().get("albumContentVo");
        Log.i(TAG, "图片类型：" + picType);
        Log.i(TAG, "图片URL：" + albumContent.getLink());
        // The fetch starts here, before initViews has created the list, header and adapter.
        loadMessages();
    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.main_snapshot_image_leaveMsg_leftBtn);
        backButton.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.main_snapshot_image_leaveMsg_rightBtn);
        submitButton.setOnClickListener(this);
        messageList = (ListView) findViewById(R.id.main_snapshot_image_leaveMsg_listview);
        headerView = LayoutInflater.from(this).inflate(R.layout.listhead_main_snapshot_image_leavemsg_head, null);
        titleView = (TextView) headerView.findViewById(R.id.main_snapshot_image_leaveMsg_list_head_title);
        contentView = (TextView) headerView.findViewById(R.id.main_snapshot_image_leaveMsg_list_head_content);
        photoView = (ImageView) headerView.findViewById(R.id.main_snapshot_image_leaveMsg_list_head_img);
        // The header is added before setAdapter, the order that older ListView releases require.
        messageList.addHeaderView(headerView);
        messageAdapter = new SnapshotListAdapter(this, messages);
        messageList.setAdapter(messageAdapter);
        String intent_title = albumContent.getTitle();
        // A null or empty title falls back to the item's label.
        if (intent_title == null || intent_title.equals("")) {
            titleView.setText(albumContent.getLabel());
        } else {
            titleView.setText(intent_title);
        }
        contentView.setText(albumContent.getTagline());
        new LeaveMsgImageThread(this).start();
    }

    // other
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the submit screen with this request code reloads the comments, whatever
        // resultCode says.
        if (requestCode == PicState.picLeaveRequest) {
            needsReload = true;
            loadMessages();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_snapshot_image_leaveMsg_leftBtn:
                onBackPressed();
                break;
            case R.id.main_snapshot_image_leaveMsg_rightBtn:
                Intent intent = new Intent(MainSnapshotAlbumImagesLeaveMsgActivity.this, MainSnapshotLeaveMsgSubmitActivity.class);
                intent.putExtra("pictype", picType);
                // The value of getLikes() is what the submit screen receives as "picId".
                intent.putExtra("picId", albumContent.getLikes());
                startActivityForResult(intent, PicState.picLeaveRequest);
                break;
        }
    }

    // Activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_snapshot_image_leavemsg);
        // initData must run first because initViews reads albumContent.
        initData();
        initViews();
    }
}
