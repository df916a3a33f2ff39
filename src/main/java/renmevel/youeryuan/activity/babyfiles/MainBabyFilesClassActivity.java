/*
 * Lists classes by name in a list view. loadClasses takes the class list already held by the
 * application, or falls back to ClassInfoDao when that list is empty. It shows a toast when the
 * result is still empty and copies the names into classNames. initViews then wraps classNames in a
 * TextListAdapter, and ClassItemClickListener handles taps on items.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.ClassInfo;
import com.xd.util.ClassInfoDao;
import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.adapter.TextListAdapter;
import renmevel.youeryuan.application.MyApplication;

public class MainBabyFilesClassActivity extends MMYActivity implements View.OnClickListener{
	private Button backButton;
    private ListView classList;
    private TextListAdapter classAdapter;
    private MyApplication app;
	private Dialog dialog=null;
	List<String> classNames=new ArrayList<String>();
	List<ClassInfo> classes=new ArrayList<ClassInfo>();
	
	/**
	 * Returns the id, not the name, of the first class whose name equals className, or null when
	 * none matches.
	 */
	public String findClassName(List<ClassInfo> classes,String className){
		String classId = null;
		for(int i=0;i<classes.size();i++){
			if(classes.get(i).getClassName().equals(className)){
				classId=classes.get(i).getClassId();break;
			}
		}
		return classId;
	}
	
	public void loadClasses(){
        app = (MyApplication) getApplication();
        ClassInfoDao classInfoDao=new ClassInfoDao();
        // Only an application list of size 0 triggers the ClassInfoDao lookup, which is given this
        // activity as context.
        if(app.getWebClassList().size()!=0){
            classes=app.getWebClassList();
        }else{
			classes=classInfoDao.getClassList(MainBabyFilesClassActivity.this);
			}
        if(classes.size()==0){
            Toast toast=Toast.makeText(getApplicationContext(), "网络故障，班级列表获取失败", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        // classNames follows the order of classes, so list position i corresponds to
        // classes.get(i).
        for (int i=0;i<classes.size();i++) classNames.add(classes.get(i).getClassName());
	}
	
	public void initViews(){
		backButton=(Button) findViewById(R.id.main_babyfiles1_button_back);
		backButton.setOnClickListener(this);
		classList=(ListView) findViewById(R.id.main_babyfiles1_listview);
		classAdapter=new TextListAdapter(this,classNames);
		classList.setAdapter(classAdapter);
		classList.setOnItemClickListener(new ClassItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
            case R.id.main_babyfiles1_button_back:
                onBackPressed();
                break;
            default:break;

		}
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_babyfiles1);
		// loadClasses must run before initViews, because the adapter is built over classNames and
		// nothing here notifies it of later additions.
		loadClasses();
		initViews();
	}
}
