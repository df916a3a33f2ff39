/*
 * Shows one report, passed in the intent under intent_receiveReportVo, in a header above a list of
 * replies, and lets the user post a reply. onCreate stores the intent, initData reads the report
 * from it, and initView fills the header and binds the reply list. Page 1 of replies is then
 * loaded on a FetchRepliesThread. Sending a reply clears the input and starts a PostReplyThread.
 * Both loads share one loading dialog, which stopLoadingDialog closes.
 */
package renmevel.youeryuan.activity.sms;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.util.CookieVerifyUtil;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.PictureListAdapter2;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.model.Info;
import renmevel.youeryuan.message.Post;
import renmevel.youeryuan.util.AppPreferences;

public class MainSmsReceiveReportDetailActivity extends MMYActivity 
	implements View.OnClickListener {

	private Button btn_back;
	Intent intent;
	/**
	 * Replaced in initData by the Post from the intent; the header reads it, so initData must run
	 * before initView.
	 */
	Post report = new Post();
	private TextView tvName, tvTel, tvTime, tvContent;
	ListView lvReply;
    private View reportDetailHeader;
	AppPreferences userPrefs;
	private EditText replyEdit;
	private Button sendReplyBtn;
	PictureListAdapter2 adapterReply;
	CookieVerifyUtil cookieVerifier;
	boolean hasData = false;
	int page = 1;
	private Dialog dialog = null;//等待对话框
	
	/**
	 * Created with the instance, so it exists before any thread started from onCreate.
	 */
	Handler loadHandler = new ReportDetailHandler(this); 
	
	/**
	 * The list the reply adapter is built over.
	 */
	private List<Info> replyList = new ArrayList<Info>();
	
	Toast showToast(String message) {
		Toast toast = Toast.makeText(getApplicationContext(),
				message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}
	/**
	 * 初始化一些参数
	 */
	public void initData(){
		cookieVerifier = new CookieVerifyUtil(this);
		userPrefs = new AppPreferences(this, "saveUser");
		// intent must already be set, as onCreate does before calling this; when getExtras()
		// returns null, this line throws.
		report = (Post) intent.getExtras().get("intent_receiveReportVo");
	}

	/**
	 * 初始化界面元素
	 */
	public void initView(){
		reportDetailHeader = 
				LayoutInflater.from(this).
				inflate(R.layout.header_sms_receive_report, null);
		lvReply = (ListView) findViewById(R.id.main_sms_reports_lv);
		// The header is added before setAdapter, which older ListView versions require;
		// setDivider(null) removes the row separators.
		lvReply.addHeaderView(reportDetailHeader);
		lvReply.setDivider(null);
		adapterReply = new PictureListAdapter2(this, replyList);
		lvReply.setAdapter(adapterReply);
		
		btn_back = (Button) findViewById(R.id.btn_receive_report_detail_back);
		btn_back.setOnClickListener(this);
		tvName = (TextView) reportDetailHeader.findViewById(R.id.tv_name);
		// Post fields are reused: cover holds the name, body the phone, slug the time and summary
		// the content.
		tvName.setText(report.getCover());
		tvTel = (TextView) reportDetailHeader.findViewById(R.id.tv_tel);
		tvTel.setText("手机：" + report.getBody());
		tvTime = (TextView) reportDetailHeader.findViewById(R.id.tv_time);
		tvTime.setText(report.getSlug());
		tvContent = (TextView) reportDetailHeader.findViewById(R.id.tv_content);
		tvContent.setText(report.getSummary());
		
		replyEdit = (EditText)findViewById(R.id.reply_edit);
		sendReplyBtn = (Button)findViewById(R.id.btn_send_reply);
		sendReplyBtn.setOnClickListener(this);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_sms_receive_report_detail);
		intent = getIntent();
		initData();
		initView();
		loadReplies(page);
	}

	void loadReplies(int p){
		showLoadingDialog();
		Thread thread = new FetchRepliesThread(this, p);
		thread.start();
	}
	
	private void sendReply(){
		showLoadingDialog();
		// The text is read before the field is cleared, and the thread is given the captured text.
		String replyContent = replyEdit.getText().toString();
		replyEdit.setText("");
		Thread thread = new PostReplyThread(this, replyContent);
		thread.start();
	}
	
	private void showLoadingDialog(){
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
		dialog = DialogUtils.createLoadingDialog(this, "正在加载...");
		dialog.show();
	}
	
	final void stopLoadingDialog() {
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_receive_report_detail_back:
			this.onBackPressed();
			break;
		case R.id.btn_send_reply:
			// Input that is empty or only whitespace is refused with a toast; trim() makes a reply
			// of spaces count as empty.
			if(replyEdit.getText().toString() == null
			|| replyEdit.getText().toString().trim().length() == 0){
				showToast("请输入留言");
			} else {
				sendReply();
			}
		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
