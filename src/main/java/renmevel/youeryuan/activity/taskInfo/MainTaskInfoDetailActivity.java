/*
 * Shows one task notice passed in as a Friend extra by mapping its fields onto text views. It
 * starts background work to mark the notice read and to fetch its reader count, and DetailHandler
 * handles their results. The readers button opens the readers screen with the same object.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xd.util.CookieVerifyUtil;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.message.Friend;

public class MainTaskInfoDetailActivity extends MMYActivity implements View.OnClickListener {

	private Button readedButton;
	private Button backButton;
	private TextView nameView;
	private TextView titleView;
	private TextView contentView;
	TextView countView;
	TextView readCountView;

	Friend taskInfo;
	CookieVerifyUtil cookieVerifier;

	private String tag = "diaoliang";

	private Dialog progressDialog = null;

	Handler handler = new DetailHandler(this);

	public void initViews() {
		this.backButton = ((Button) findViewById(R.id.task_info_detail_back));
		this.backButton.setOnClickListener(this);
		this.readedButton = ((Button) findViewById(R.id.task_info_detail_readed));
		this.readedButton.setOnClickListener(this);
		this.nameView = ((TextView) findViewById(R.id.task_info_detail_name));
		// Fields map as avatar to name, bio to title, status to content, age to count, and level
		// to read count.
		this.nameView.setText(this.taskInfo.getAvatar());
		this.titleView = ((TextView) findViewById(R.id.task_info_detail_title));
		this.titleView.setText(this.taskInfo.getBio());
		this.contentView = ((TextView) findViewById(R.id.task_info_detail_content));
		this.contentView.setText(this.taskInfo.getStatus());
		this.countView = ((TextView) findViewById(R.id.task_info_detail_count));
		this.countView.setText(String.valueOf(this.taskInfo.getAge()));
		this.readCountView = ((TextView) findViewById(R.id.task_info_detail_readcount));
		this.readCountView.setText(String.valueOf(this.taskInfo.getLevel()));
		// MarkReadRunnable runs only when getOnline is false, while the reader-count thread runs
		// on every open.
		if (!taskInfo.getOnline()) {
			new Thread(new MarkReadRunnable(this)).start();
		}
		new ReaderCountThread(this).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_info_detail_back:
			finish();
			break;
		case R.id.task_info_detail_readed:
			Intent intent = new Intent(this, MainTaskInfoDetailReadedActivity.class);
			// The same Friend is passed on, so the readers screen works on this task.
			intent.putExtra("intent_taskInfoVo", taskInfo);
			startActivity(intent);
			break;
		}
	}

	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_task_info_detail);
		this.cookieVerifier = new CookieVerifyUtil(this);
		// The extra must be present; without it getExtras or the getBio call below fails.
		this.taskInfo = ((Friend) getIntent().getExtras().get("intent_taskInfoVo"));
		System.out.println("MainTaskInfoDetailActivity-->title="
				+ taskInfo.getBio());
		// initViews needs taskInfo, which is why it is set first.
		initViews();
	}
}
