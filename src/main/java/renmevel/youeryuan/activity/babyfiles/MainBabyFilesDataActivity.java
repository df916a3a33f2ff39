/*
 * Shows the family records of one class as a list inside the tabbed baby files screen, with a
 * filter menu and a search box. onCreate reads the class name and id from its intent and builds
 * the views. On odd values of the static visitCount it also starts BabyDataLoadThread behind a
 * loading dialog, with dataHandler created first. A non-empty search starts DataSearchThread with
 * a fresh searchHandler. queryFamilies reads the class's rows from the local family_info table.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.LessonRecord;
import com.xd.db.DBHelper;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.adapter.StudentListAdapter;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.PopMenu;
import renmevel.youeryuan.util.PopMenuListener;

public class MainBabyFilesDataActivity extends Activity implements View.OnClickListener, PopMenuListener {
    /**
     * Counts creations since MainBabyFilesActivity last reset it to 1 on back. Odd values load
     * data and even values skip loading, so when the host creates this activity twice in one
     * visit, data is loaded once.
     */
    public static int visitCount = 1;
    private Button backButton;
    Button filterButton;
    private Button searchButton;
    TextView searchInput;
    ListView listView;
    StudentListAdapter adapter;
    private PopMenu popMenu;
    Handler searchHandler;
    Handler dataHandler;
    MyApplication app;
    Dialog loadingDialog = null;
    /**
     * dataList is the adapter's backing list, so its contents must be changed in place; assigning
     * a new list to the field would leave the adapter showing the old one.
     */
    List<LessonRecord> dataList = new ArrayList<LessonRecord>();
    List<LessonRecord> tempList = new ArrayList<LessonRecord>();
    /**
     * Filter labels in order are name, pick-up card number and phone.
     */
    private String[] filterItems = new String[] {"姓名","接送卡号","手机"};
    String className;
    String classId;
    String searchField,searchText;

    Toast showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "正在获取数据...");
        loadingDialog.show();
    }

    public void readIntent() {
        // The intent must carry extras, as MainBabyFilesActivity's intents do; otherwise
        // getExtras() returns null and this line throws.
        className = getIntent().getExtras().getString("intent_className");
        classId = getIntent().getExtras().getString("intent_classId");
        app = (MyApplication) getApplicationContext();
        Log.d("MainBabyFilesDataActivity", "intentClassName-->" + className);
        Log.d("MainBabyFilesDataActivity", "intentClassId-->" + classId);
    }

    //菜单点击后的触摸事件
    @Override
    public void onMenuItemSelected(int index) {
        // Only the button label changes here, and index is used directly as a position in
        // filterItems.
        filterButton.setText(filterItems[index]);
    }

    public void initViews() {
        backButton = (Button) findViewById(R.id.main_babyfiles2_button_back);
        backButton.setOnClickListener(this);
        filterButton = (Button) findViewById(R.id.main_babyfiles2_button_filter);
        filterButton.setText(filterItems[0]);
        filterButton.setOnClickListener(this);
        searchButton = (Button) findViewById(R.id.main_babyfiles2_button_search);
        searchButton.setOnClickListener(this);
        searchInput = (TextView) findViewById(R.id.main_babyfiles2_edittext_search);
        listView = (ListView) findViewById(R.id.main_babyfiles2_listview_family);
        adapter = new StudentListAdapter(this, dataList);
        listView.setAdapter(adapter);
        popMenu = new PopMenu(this);
        popMenu.setItems(filterItems);
        popMenu.setOnItemSelectedListener(this);

    }

    public void loadData() {
        // dataHandler exists before the thread starts; the thread is given this activity.
        dataHandler = new BabyDataHandler(this);
        showLoading();
        Log.d("MainBabyFilesDataActivity", "new Thread!!!!!");
        new BabyDataLoadThread(this).start();
    }

    /**
     * Maps each family_info row of classId onto a LessonRecord, using the same field layout as
     * MainBabyFilesActivity2.queryFamilies, and returns an empty list when nothing matches.
     */
    public List<LessonRecord> queryFamilies() {
        DBHelper dbHelper = new DBHelper(this);
        SQLiteDatabase dbsdlite = dbHelper.getReadableDatabase();
        Cursor c = dbsdlite.rawQuery("SELECT * FROM family_info WHERE class_id = ? ", new String[]{classId});

        List<LessonRecord> lessonRecords=new ArrayList<LessonRecord>();
        Log.d("MainBabyFilesDataActivity", "c.getCount()" + c.getCount());
        if (c.getCount() > 0) {
            Log.d("MainBabyFilesDataActivity", "--getBabyDataFromDb--");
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
        dbsdlite.close();
        c.close();
        return lessonRecords;
    }

    public void searchData() {
        // Unlike loadData, searching shows no loading dialog, and each search gets a new handler.
        searchHandler = new DataSearchHandler(this);
        new DataSearchThread(this).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_babyfiles2_button_back:
                // Back goes through getParent() because this activity runs inside the tab host.
                // The host's onBackPressed then resets visitCount before leaving.
                getParent().onBackPressed();
                break;
            case R.id.main_babyfiles2_button_filter:
                popMenu.show(v);
                break;
            case R.id.main_babyfiles2_button_search:
                // Blank or whitespace-only input shows a prompt instead of searching.
                if (searchInput.getText().toString().trim().equals("")) {
                    showToast("请输入搜索内容");
                } else searchData();
                break;
            default:
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("MainBabyFilesDataActivity", "------a1---------");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_babyfiles2);
        readIntent();
        initViews();
        // The first creation sees 1, loads, and leaves 2. A second creation sees 2, skips loading,
        // and leaves 3. A third creation would load again.
        if (visitCount % 2 == 0) ;
        else loadData();
        visitCount++;
    }
}
