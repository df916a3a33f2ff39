/*
 * Shows the families of one class, chosen by the class id and name in the launching intent. The
 * screen has a filter menu, a search box with a text watcher, a back button and a button that
 * opens the tabbed baby files view. onCreate reads the intent, builds the views, then starts
 * BabyListLoadThread behind a loading dialog with BabyListHandler ready. queryFamilies reads
 * matching rows from the local family_info table, and callPhone asks for confirmation before
 * dialing a number.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.LessonRecord;
import com.xd.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.StudentAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.PopMenu;

public class MainBabyFilesActivity2 extends Activity implements View.OnClickListener {
	private Button backButton;
    Button filterButton;
    private Button searchButton;
    private EditText searchEdit;
    TextView statusText;
    ListView listView;
    StudentAdapter adapter;
    private PopMenu popMenu;
    Handler handler;
    MyApplication app;
    List<LessonRecord> familyList = new ArrayList<LessonRecord>();
    /**
     * Filter labels in order are name, card number and phone; the filter button and the pop menu
     * start from this array, with entry 0 shown first.
     */
    String[] bottons = new String[] {"姓名","卡号","手机"};
    Dialog loadingDialog=null;
    int filterIndex=0;

    /**
     * Shows a short toast centred on screen and returns the Toast object.
     */
    final Toast showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

	String classId,className;

	/**
	 * The class name and id come from the launching intent's extras; app is the application object
	 * cast to MyApplication.
	 */
	private void readIntent(){
		Intent intent = getIntent();
        className=intent.getStringExtra("intent_className");
        classId=intent.getStringExtra("intent_classId");
        app=( MyApplication) getApplicationContext();
	}
	
	private void initViews() {
		backButton=(Button) findViewById(R.id.main_babyfiles3_button_back);
        backButton.setOnClickListener(this);
        filterButton=(Button) findViewById(R.id.main_babyfiles3_button_filter);
        filterButton.setText(bottons[0]);
        filterButton.setOnClickListener(this);
        searchEdit=(EditText) findViewById(R.id.main_babyfiles3_edittext_search);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // The search button does not search here: onClick opens MainBabyFilesActivity for the same
        // class.
        searchButton=(Button) findViewById(R.id.main_babyfiles3_button_search);
        searchButton.setOnClickListener(this);
        statusText=(TextView) findViewById(R.id.main_babyfiles3_textview_status);
        listView =(ListView) findViewById(R.id.main_babyfiles3_listview_lessons);
        adapter=new StudentAdapter(this,familyList);
		listView.setOnItemClickListener(new BabyItemClickListener(this));
		popMenu=new PopMenu(this);
		popMenu.setItems(bottons);
		popMenu.setOnItemSelectedListener(new FilterMenuListener(this));
	}

    private void showLoading(){
        // Any earlier loading dialog is dismissed first, so repeated calls to loadData leave only
        // one dialog showing.
        if (loadingDialog!=null){loadingDialog.dismiss();loadingDialog=null;}
        loadingDialog= DialogUtils.createLoadingDialog(this,"正在获取数据...");
        loadingDialog.show();
    }

    public void loadData(){
        // The handler is created before the thread starts; the thread is given this activity.
        handler=new BabyListHandler(this);
        showLoading();
        Log.d("MainBabyFilesActivity2", "new Thread!!!!!");
        new BabyListLoadThread(this).start();
	}



    public void callPhone(String phoneNumber){
        AlertDialog.Builder dialog1=new AlertDialog.Builder(this);
        dialog1.setIcon(R.drawable.ic_launcher);
        dialog1.setTitle("温馨提示");
        // A null or empty number gives a dialog with only the cancel button. Otherwise the confirm
        // button dials through CallPhoneClickListener.
        if(phoneNumber==null||phoneNumber.equals("")){

            dialog1.setMessage("电话号码为空！");

        }else{
            dialog1.setMessage("你要拨打" + phoneNumber + "吗？");
            dialog1.setPositiveButton("确定", new CallPhoneClickListener(this,phoneNumber));
        }

        dialog1.setNegativeButton("取消",new DismissClickListener(this));
        AlertDialog dialog=dialog1.create();
        dialog.show();
    }


    /**
     * Reads every family_info row whose class_id equals classId and maps its columns onto
     * LessonRecord fields. Child name goes to title, this activity's class name to subject, family
     * name to teacher and relationship to room. Phone goes to schedule, card number to notes and
     * service status to period. The result is an empty list when no row matches.
     */
    public List<LessonRecord> queryFamilies() {
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase dbsdlite = dbHelper.getReadableDatabase();
        Cursor c = dbsdlite.rawQuery("SELECT * FROM family_info WHERE class_id = ? ", new String[]{classId});

        List<LessonRecord> lessonRecords=new ArrayList<LessonRecord>();
        Log.d("MainBabyFilesActivity2", "c.getCount()" + c.getCount());
        if (c.getCount() > 0) {
            Log.d("MainBabyFilesActivity2", "--getBabyDataFromDb--");
            while (c.moveToNext()) {
                LessonRecord lessonRecord = new LessonRecord();
                String cname = c.getString(c.getColumnIndex("child_name"));
                String className1 = className;
                String cfname = c.getString(c.getColumnIndex("family_name"));
                String relation = c.getString(c.getColumnIndex("relationship"));
                String ctel = c.getString(c.getColumnIndex("tel_num"));
                String ccard = c.getString(c.getColumnIndex("card_num"));
                int cservice = c.getInt(c.getColumnIndex("service_status"));
                lessonRecord.setTitle(cname);
                lessonRecord.setSubject(className1);
                lessonRecord.setTeacher(cfname);
                lessonRecord.setRoom(relation);
                lessonRecord.setSchedule(ctel);
                lessonRecord.setNotes(ccard);
                lessonRecord.setPeriod(cservice);
                lessonRecords.add(lessonRecord);
            }
        }
        // The database and the cursor are both closed before returning; the list holds only values
        // already read out of the cursor.
        dbsdlite.close();
        c.close();
        return lessonRecords;
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
            case R.id.main_babyfiles3_button_back:
                onBackPressed();
                break;
            case R.id.main_babyfiles3_button_filter:
                popMenu.show(v);
                break;
            // Opens the tabbed MainBabyFilesActivity with the same class name and id.
            case R.id.main_babyfiles3_button_search:
                startActivity(new Intent(this, MainBabyFilesActivity.class)
                        .putExtra("intent_className", className).putExtra("intent_classId", classId));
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
		// readIntent must run first, so that className, classId and app are set before the views
		// are built and loading starts.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_babyfiles3);
        readIntent();
        initViews();
        loadData();
	}

}
