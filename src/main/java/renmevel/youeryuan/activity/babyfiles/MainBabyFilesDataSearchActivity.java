/*
 * Displays child search results that another screen left in the application object. loadResults
 * takes the list from MyApplication and clears the stored reference. initViews then binds the list
 * to a StudentListAdapter, and the back button simply finishes the activity.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;
import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.StudentListAdapter;
import renmevel.youeryuan.application.MyApplication;

public class MainBabyFilesDataSearchActivity extends Activity implements View.OnClickListener {

	private Button backButton;
    private ListView resultList;
    private StudentListAdapter adapter;
    private MyApplication app;
	private Dialog dialog=null;
	private List<LessonRecord> results= new ArrayList<LessonRecord>();
	
	public void loadResults(){
		app=(MyApplication) getApplicationContext();
		results=app.getChildSearchResults();
		// Clearing after reading means that reopening this screen without a new search finds
		// nothing stored.
		app.setChildSearchResults(null);
	}

	public void initViews() {
		backButton = (Button) findViewById(R.id.main_babyfiles2_button_back);
		backButton.setOnClickListener(this);
		resultList = (ListView) findViewById(R.id.main_babyfiles2_search_listview);
		adapter=new StudentListAdapter(this,results);
		resultList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
            case R.id.main_babyfiles2_button_back:
                this.finish();
                break;
            default:break;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_babyfiles2_search_result);
		loadResults();
		// loadResults runs first because the adapter is built over results.
		initViews();
	}
}
