/*
 * Displays search results handed over through the application object. It counts records with
 * period 1 as opened and all others as not opened. onCreate calls loadData before initViews,
 * because initViews builds the adapter on babyList and writes the counts, so both must already be
 * filled.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.StudentListAdapter2;
import renmevel.youeryuan.application.MyApplication;

/**
 * 短信服务搜索结果界面
 *
 */
public class MainBabyFilesServiceSearchActivity extends MMYActivity implements View.OnClickListener {	
	private ListView listView;
	private StudentListAdapter2 adapter;
	private MyApplication app;
	private List<LessonRecord> babyList = new ArrayList<LessonRecord>();
	private Button backButton;
	private Dialog dialog = null;
	private int openCount = 0;
	private int closedCount = 0;
	private TextView openCountView, closedCountView;

	public void initViews() {
		backButton = (Button) findViewById(R.id.service_title_back_button);
		backButton.setOnClickListener(this);
		openCountView = (TextView)findViewById(R.id.opencountbyhh);
		openCountView.setText("开通人数：" + openCount);
		closedCountView = (TextView)findViewById(R.id.closecountbyhh);
		closedCountView.setText("未开通人数：" + closedCount);
		listView = (ListView) findViewById(R.id.show_service_search_List);
		adapter = new StudentListAdapter2(this, babyList);
		listView.setAdapter(adapter);
	}
	
	public void loadData() {
		app = (MyApplication) getApplicationContext();
		// The results are taken once and then cleared on the application. A later creation of this
		// screen finds null and shows an empty list.
		babyList = app.getChildSearchResults();
		app.setChildSearchResults(null);
		if (babyList == null) {
			babyList = new ArrayList<LessonRecord>();
		}
		// For example, periods 1, 0 and 2 give openCount 1 and closedCount 2, because any value
		// other than 1 counts as not opened.
		for(int i=0;i<babyList.size();i++){
			if(babyList.get(i).getPeriod()==1){
				openCount = openCount + 1;
			}else{
				closedCount = closedCount + 1;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.service_title_back_button:
			// Back simply finishes this screen. Unlike the service screen, it does not delegate to
			// a parent.
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_babyfiles_service_search);
		loadData();
		initViews();
	}

}
