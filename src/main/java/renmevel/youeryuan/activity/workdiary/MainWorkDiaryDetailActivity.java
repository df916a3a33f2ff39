/*
 * Shows one diary passed in the launching intent as a Location and lets the user delete it, or
 * unlock the fields, change them and save. Delete, category loading and saving run through helper
 * listeners, threads and handlers that receive this activity and work on its package fields.
 * Category and save requests open the shared loading dialog and put a new handler in place before
 * starting their thread. hideLoading is available to close the dialog again.
 */
package renmevel.youeryuan.activity.workdiary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.xd.bean.CategoryItem;
import com.xd.util.CookieVerifyUtil;

import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.message.Location;

/**
 * 日志详情页面：修改或删除日志
 */
public class MainWorkDiaryDetailActivity extends Activity implements View.OnClickListener {

    /**
     * 返回按钮
     */
    private Button backButton;

    /**
     * 删除按钮
     */
    private Button deleteButton;

    /**
     * 编辑按钮
     */
    private Button editButton;

    /**
     * 保存按钮
     */
    private Button saveButton;

    /**
     * 类别文本
     */
    TextView categoryView;

    /**
     * 创建时间
     */
    private TextView createdView;

    /**
     * 天气文本
     */
    private TextView weatherView;

    /**
     * 日期
     */
    private TextView dateView;

    /**
     * 标题
     */
    private TextView titleView;

    /**
     * 内容
     */
    private TextView contentView;

    /**
     * 发布时间
     */
    private TextView timeView;

    /**
     * 加载提示框
     */
    private Dialog loadingDialog;

    Handler refreshHandler;

    /**
     * 获取日志分类的handler
     */
    Handler fetchHandler;

    /**
     * 保存日志的handler
     */
    Handler saveHandler;

    /**
     * 类别列表
     */
    List<CategoryItem> categories;

    /**
     * 类别名称列表
     */
    String[] categoryNames;

    /**
     * 当前选中的分类
     */
    int selectedCategory;

    /**
     * 日志数据
     */
    Location diary;

    String cookie;

    /**
     * 验证cookie
     */
    CookieVerifyUtil cookieVerifier;

    /**
     * 显示提示
     *
     * @param text
     * @return
     */
    final Toast showToast(String text) {
        // Long, centred toast; the toast is returned so a caller can keep or cancel it.
        Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * 确认删除日志
     */
    private void confirmDelete() {
        // Only the confirm button acts, through DeleteConfirmListener; cancel just closes the
        // dialog.
        new AlertDialog.Builder(this).setTitle("温馨提示").setIcon(R.drawable.warning)
                .setMessage("你真要删除这篇日记吗？")
                .setPositiveButton("确定", new DeleteConfirmListener(this))
                .setNegativeButton("取消", null).create().show();
    }

    /**
     * 使日志详情可以编辑
     */
    private void enableEditing() {
        // Edit mode enables every text field and gives each one, the category included, a white
        // bordered background.
        weatherView.setEnabled(true);
        dateView.setEnabled(true);
        titleView.setEnabled(true);
        contentView.setEnabled(true);
        timeView.setEnabled(true);

        contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_2dp));
        titleView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_2dp));
        dateView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_2dp));
        weatherView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_2dp));
        timeView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_2dp));
        categoryView.setClickable(true);
        // initViews already registers this listener, so category taps reach onClick even before
        // edit mode.
        categoryView.setOnClickListener(this);
        categoryView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_white_2dp));

        saveButton.setVisibility(1);
    }

    /**
     * 加载日志分类列表
     */
    private void loadCategories() {
        // Order is dialog, then handler, then thread, so the handler is in place before the
        // request starts.
        showLoading();
        fetchHandler = new CategoryResultHandler(this);
        new CategoryRequestThread(this).start();
    }

    /**
     * 保存日志
     */
    private void saveDiary() {
        // The diary is stored in Location fields as the list and the update request read them:
        // postalCode holds the title, city the category, note the content, country the date,
        // province the work place and landmark the participants. This mapping must stay the same
        // as in initViews.
        diary.setPostalCode(titleView.getText().toString());
        diary.setCity(categoryView.getText().toString());
        diary.setLandmark(timeView.getText().toString());
        diary.setCountry(dateView.getText().toString());
        diary.setNote(contentView.getText().toString());
        diary.setProvince(weatherView.getText().toString());
        // Fields are copied into diary before the thread starts, so the request sees the edited
        // values.
        showLoading();
        saveHandler = new UpdateResultHandler(this);
        new UpdateRequestThread(this).start();
    }

    /**
     * 显示分类选择框
     */
    final void showCategoryDialog() {
        // Preselects the entry at selectedCategory in categoryNames; a choice goes to
        // CategoryChoiceListener.
        new AlertDialog.Builder(this).setTitle("选择日志分类").setIcon(R.drawable.warning)
                .setSingleChoiceItems(categoryNames, selectedCategory, new CategoryChoiceListener(this))
                .create().show();
    }

    /**
     * 显示加载等待框
     */
    final void showLoading() {
        // Any open dialog is closed before a new one is made, so repeated requests leave only one
        // dialog on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = DialogUtils.createLoadingDialog(this, "请稍等...");
        loadingDialog.show();
    }

    /**
     * 隐藏加载等待框
     */
    final void hideLoading() {
        // Does nothing when no dialog is open, so repeated calls are harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 初始化控件
     */
    public void initViews() {

        // Reads diary, so onCreate must set it before this runs. The creation view shows district,
        // which saveDiary never writes back.
        backButton = (Button) findViewById(R.id.detail_back_button);
        backButton.setOnClickListener(this);

        deleteButton = (Button) findViewById(R.id.detail_delete_button);
        deleteButton.setOnClickListener(this);

        editButton = (Button) findViewById(R.id.detail_edit_button);
        editButton.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.detail_save_button);
        saveButton.setOnClickListener(this);

        categoryView = (TextView) findViewById(R.id.detail_category);
        categoryView.setText(diary.getCity());
        categoryView.setOnClickListener(this);

        createdView = (TextView) findViewById(R.id.detail_created);
        createdView.setText(diary.getDistrict());

        weatherView = (TextView) findViewById(R.id.detail_weather_text);
        weatherView.setText(diary.getProvince());

        dateView = (TextView) findViewById(R.id.detail_date);
        dateView.setText(diary.getCountry());
        // Date taps open DialogUtils' picker with dateView passed in.
        dateView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.detail_title);
        titleView.setText(diary.getPostalCode());

        contentView = (TextView) findViewById(R.id.detail_content);
        contentView.setText(diary.getNote());

        timeView = (TextView) findViewById(R.id.detail_time);
        timeView.setText(diary.getLandmark());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back_button:
                // Sending isDelete "-1" makes the list screen's handleActivityResult skip its
                // reload.
                Intent i = new Intent();
                i.putExtra("isDelete", "-1");
                setResult(RESULT_OK, i);
                finish();
                break;

            case R.id.detail_edit_button:
                // Edit only unlocks the fields; nothing is sent until save is tapped.
                enableEditing();
                break;

            case R.id.detail_delete_button:
                confirmDelete();
                break;

            case R.id.detail_category:
                // Each category tap starts a new category request.
                loadCategories();
                break;

            case R.id.detail_save_button:
                saveDiary();
                break;

            case R.id.detail_date:
                // The picker is called with mode 0 and no extra listener.
                DialogUtils.showPicker(0, this, null, dateView);
                break;
        }
    }

    /**
     * 创建日志详细页面
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workdiary_detail);
        // getExtras() must be non-null and hold a Location under intent_diaryVo.
        diary = (Location) getIntent().getExtras().get("intent_diaryVo");
        // Created before initViews so it exists before any request can run.
        cookieVerifier = new CookieVerifyUtil(this);
        initViews();
    }
}
