/*
 * Lets the user pick one photo and uploads it with a meal name and day and week values. onCreate
 * binds the views, reads the schedule values from the launching intent, then opens a source picker
 * at once. The picker's answer reaches setSelectedPhoto, either directly or through onAlbumResult,
 * and the file name passes through buildUploadName, which may rename or reject it. startUpload
 * shows a percentage dialog and starts UploadThread. uploadPhoto streams a multipart POST and
 * reports progress, success or failure as messages to uploadHandler.
 */
package renmevel.youeryuan.activity.snapshot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.xd.connect.HttpUtil;
import com.xd.connect.NameValuePair;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.homebook.MMYActivity;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.model.Group;
import renmevel.youeryuan.model.Item;
import renmevel.youeryuan.message.Stats;
import renmevel.youeryuan.util.AppPreferences;
import renmevel.youeryuan.util.FileStreamUtil;
import renmevel.youeryuan.util.ImageViewUtil;

public class MainSnapshotNutriMealUpload extends MMYActivity {
	
	private static String TAG = "zhangsan";
	/**
	 * Values of Message.what sent to uploadHandler: a progress message carries a percentage string
	 * such as "40%" in obj, while success and failure messages carry nothing.
	 */
	static int MSG_PROGRESS = 0;
	static int MSG_SUCCESS = 1;
	static int MSG_FAILURE = 2;
	
	private Button selectButton;
	private Button uploadButton;
	private Button deleteButton;
	private Button cancelButton;
	
	private ImageView previewImage;
	EditText mealNameEdit;
	
	private Dialog loadingDialog = null;
	TextView progressText;
	
	private LinkedList<Stats> selectedPhotos = new LinkedList<Stats>();
	/**
	 * The photo chosen by setSelectedPhoto, whose label has already been replaced by the upload
	 * name; hasPhoto is set at the same moment.
	 */
	Stats selectedPhoto = null;
	private boolean hasPhoto = false;
	private int photoCount = 0;
	private int weekType = 0;
	private int weekday = 0;
	private int tagNum = 0;
	
	/**
	 * Result of the current buildUploadName check: -1 means no rule matched, 0 a gif or png name,
	 * 1 a name with CJK characters, 2 a name over 50 characters. It is reset to -1 at the end of
	 * each call, because the first rule only ever sets it, and a leftover 0 would skip the later
	 * rules and reject the next file.
	 */
	private int validationResult = -1;
	/**
	 * buildUploadName copies index 0 into errorMessage when the gif/png rule matches, and
	 * setSelectedPhoto shows it when renaming returns null.
	 */
	private String errorMessages[] = { "只能上传gif或jpg格式的图片", "图片太大耗流量哦（不超过3M）" };
	private String errorMessage = "";
	
	Handler uploadHandler = new UploadMessageHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_snapshot_uploadnutri);
		
		// bindViews runs first so that previewImage exists by the time a picker result arrives.
		bindViews();
		// 收集上一个Activity传过来的参数
		readIntentExtras();
		// 弹出选择对话框
		openActionSheet();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 1 is the picker opened by openActionSheet. Result code 1 returns one photo
		// as a Stats extra, result code 2 returns an album Group, and any other code only goes to
		// the superclass; each branch calls super exactly once.
		switch(requestCode) {
		case 1:
			switch(resultCode) {
			// 返回单张图片
			case 1:
				onSingleImageResult(intent);
				super.onActivityResult(requestCode, resultCode, intent);
				return;
			// 相册选择照片
			case 2:
				onAlbumResult(intent);
				super.onActivityResult(requestCode, resultCode, intent);
				return;
			default:
				super.onActivityResult(requestCode, resultCode, intent);
				return;
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	public void onSingleImageResult(Intent intent) {
		// The result intent must carry a Stats under this key, because setSelectedPhoto reads it
		// with no null check.
		Stats photo = (Stats) intent.getExtras().get("intent_album_content_vo");
		setSelectedPhoto(photo);
	}
	

	

	//将选中的图片显示在界面上
 private void setSelectedPhoto(Stats photo) {
		
			// A photo without a file path is refused with a toast, and the previous selection is
			// kept.
			if (photo.getSource() != null) {
				System.out.println("photo_name=" + photo.getLabel());
				System.out.println("photo_size=" + photo.getRating());
				System.out.println("photo_path=" + photo.getSource());
	         //修改APP命名规则及处理
				String s = buildUploadName(photo.getLabel(), photo.getSource());
				
				if (s != null) {
					photo.setLabel(s);
					selectedPhoto = photo;
					hasPhoto = true;
					ImageViewUtil.setImage(photo.getSource(), previewImage);
				} else {
					showToast(errorMessage);
				}
			} else {
				showToast("选择文件不正确!");
			}
	
	}

	//根据命名规则更改APP文件名
	private String buildUploadName(String fileTitle, String Source) {
		 // The rules run in order, and the validationResult != 0 test skips the later ones once
		 // the gif/png rule has matched. A CJK name sets 1, but a length over 50 then overrides it
		 // with 2, so a long CJK name is shortened rather than replaced by a timestamp.
		 if (fileTitle.endsWith("gif") || fileTitle.endsWith("png")) {
			// 判断图片是否为gif或png格式
			 errorMessage = errorMessages[0];
			validationResult = 0;
		}
	
		if (validationResult != 0 && ValidateChinesePath(fileTitle)) {
			// 判断图片是否存在中文
			
		validationResult = 1;
		}
		
		if (validationResult != 0 && ValidatePathLength(fileTitle)) {
			// 判断图片路径名称是否过长
		validationResult = 2;
		}
				
		Log.i(TAG, "错误编码-->" + validationResult);

		switch (validationResult)
			{
			case 0:
			fileTitle=null;
				break;
			case 1:
			// 如果文件名含有中文则自动获取当前时间
			SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
			// The last four characters are kept as the extension, so a CJK name ending in .jpg
			// becomes a 14-digit yyyyMMddHHmmss timestamp followed by .jpg; a name shorter than
			// four characters makes substring throw.
			String str = fileTitle.substring(fileTitle.length()-4, fileTitle.length());

			fileTitle=sdf.format(new Date())+str;
			Log.i(TAG, "VpPath--->" + fileTitle);

			break;
			// Only names over 50 characters reach this case, so the 30-character test always
			// holds. A 60-character name keeps its last 30 characters, including the extension;
			// with no rule matched, the name is returned unchanged.
			case 2:
			Log.i(TAG, "length-->" + fileTitle.length());
			if (fileTitle.length() > 30) {
				// 如果文件名过长，则解析提取，方便命名
				fileTitle = fileTitle.substring(
				fileTitle.length() - 30, fileTitle.length());
				}
			break;
			case 3: 
			fileTitle=null;

			break;
			}
			validationResult = -1;
			
			return fileTitle;
			
		}
	
		//打开图片来源选择页面
		void openActionSheet() 
		{
			// The picker answers through onActivityResult under request code 1, with uploadType 4
			// passed along as an extra.
			Intent intent = new Intent(this, MainSnapshotActionSheetActivity.class);
			intent.putExtra("uploadType", 4);
			startActivityForResult(intent, 1);
		}
		
		
		public void onAlbumResult(Intent intent ) {
			
			// 获取用户选择的图片
		Item selectImageVo = ((Group) intent.getExtras().get(
		"intent_selectAlbumVo")).getMembers().get(0);
		Stats photo = new Stats();
		
		int invalidName = 0;
		
		// The name is checked here, then again inside setSelectedPhoto on the already renamed
		// label. A null here can only come from the gif/png rule.
		String s = buildUploadName(selectImageVo.getDetail(), selectImageVo.getLabel());
			if (s!=null) {
				photo.setViews(Integer.valueOf(selectImageVo.getId()));
				photo.setLabel(s);
				Log.i("lisi","selectImageVo.getName()-->"+selectImageVo.getDetail());
				Log.i("lisi","new name-->"+s);
				photo.setRating(selectImageVo.getPrice());
				photo.setSource(selectImageVo.getLabel());
				setSelectedPhoto(photo);
			} else {
				invalidName = 1;
			}

			if (invalidName == 1) {
				showToast("只能上传jpg或gif格式的图片！！");
			}

		}

	void bindViews() 
	{
		mealNameEdit = (EditText) findViewById(R.id.meal_name_edit);
		previewImage = (ImageView) findViewById(R.id.snapshot_selected_preview);
		
		selectButton = (Button)findViewById(R.id.btn_select_pic);
		selectButton.setOnClickListener(new UploadCloseClickListener(this));
		
		cancelButton = (Button)findViewById(R.id.btn_pic_cancel);
		cancelButton.setOnClickListener(new UploadClickListener(this));
		
		uploadButton = (Button)findViewById(R.id.btn_nutrimeal_submit);
		uploadButton.setOnClickListener(new UploadSubmitClickListener(this));
		
		deleteButton = (Button)findViewById(R.id.btn_remove_uploads);
		deleteButton.setOnClickListener(new UploadCancelClickListener(this));
	}
	
	void readIntentExtras() 
	{
		Intent intent = getIntent();
		// Defaults when the caller leaves out an extra: weekday -1, weekType 0, tagNum 1.
		// buildUploadUrl sends all three unchanged as query parameters.
		weekday = intent.getIntExtra("weekday", -1);
		weekType = intent.getIntExtra("weekType", 0);
		tagNum = intent.getIntExtra("tagNum", 1);
		Log.i("MainSnapshotActivity", "weekday===" + weekday);
		Log.i("MainSnapshotActivity", "weekType===" + weekType);
		Log.i("MainSnapshotActivity", "tagNum===" + tagNum);
	}

	/**
	 * 上传图片
	 * @param photo
	 */
	void uploadPhoto(Stats photo)
	{
		// Blocking: this opens a connection and sleeps between chunks, so it must run off the main
		// thread. The body is a single part named file: dashes plus boundary, the part header, a
		// blank line, the raw bytes, then the boundary again with trailing dashes.
		String filePath = photo.getSource();
		Log.i("lisi", "filePath--------"+filePath);
		String uploadUrl = buildUploadUrl(); //创建所需参数
		String 	end = "\r\n";
			
		String 	twoHyphens = "--",boundary = "******";
		Log.i("lisi", "----------------0");
		HttpURLConnection httpUrlConn = null;
		DataOutputStream dos = null;
		InputStream fis = null;
		InputStream is = null;
	    URL url;
			try {
				url = new URL(uploadUrl);		
				httpUrlConn = (HttpURLConnection) url.openConnection();
				httpUrlConn.setDoInput(true);
				httpUrlConn.setDoOutput(true);
				httpUrlConn.setUseCaches(false);
				httpUrlConn.setRequestMethod("POST");
				// Only connecting is limited, to 6 seconds; no read timeout is set here.
				httpUrlConn.setConnectTimeout(6000);
				httpUrlConn.setRequestProperty("Connection", "Keep-Alive");
				httpUrlConn.setRequestProperty("Charset", "UTF-8");
				httpUrlConn.setRequestProperty("Content-Type","multipart/form-data;boundary=" + boundary);
				Log.i("lisi", "----------------1");
				dos = new DataOutputStream(httpUrlConn.getOutputStream());
				Log.i("lisi", "----------------2");
				dos.writeBytes(twoHyphens + boundary + end);
				Log.i("lisi", "----------------3");
				dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""+photo.getLabel()+"\"" + end);
				Log.i("lisi", "----------------4");
				dos.writeBytes(end);	
				Log.i("lisi", "----------------5");
				fis = FileStreamUtil.openStream(filePath);
				int a = 0;
				int uploaded = 0;
				// The value from available() serves as the total size in the percentage below.
				long jindu = fis.available(); //获取文件大小
				Log.d("文件大小", String.valueOf(jindu));
				byte[] buffer = new byte[3072]; //每次读取3k
				Log.i("lisi", "----------------6");
				while ((a = fis.read(buffer)) != -1) 
				{
					
					dos.write(buffer, 0, a);
					uploaded+=a; //读取的长度累加
					// Progress is bytes sent divided by that size, truncated. For 30720 bytes,
					// each 3072-byte chunk adds 10, so the loop posts 10% up to 90%; 100 is
					// skipped here and only posted once the server confirms.
					int completeRate=(int) (100.0*uploaded/jindu);//计算完成的进度
					if(completeRate!=100){
						Message msg = new Message();
						msg.what = MSG_PROGRESS;
						msg.obj = completeRate+"%";
						uploadHandler.sendMessage(msg);
					}

					// Each chunk adds 100 ms: a 3 MB file is 1024 chunks, which is about 102
					// seconds of sleep alone.
					Thread.sleep(100);
				}
				Log.i("lisi", "----------------7");
				fis.close();
				Log.i("lisi", "----------------8");
				dos.writeBytes(end);
				Log.i("lisi", "----------------9");
				dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
				dos.flush();
				Log.i("lisi", "----------------10");
				is = httpUrlConn.getInputStream();
				Log.i("lisi", "---------------10.5");
				InputStreamReader isr = new InputStreamReader(is, "utf-8");
				Log.i("lisi", "---------------11");
				BufferedReader br = new BufferedReader(isr);
				Log.i("lisi", "---------------12");
				String text = br.readLine();
				dos.close();
				is.close();
				Log.i("lisi", text);
              
				// Success needs the substring SUCCESS in that first line. The final 100% is posted
				// first, and the one-second pause separates it from MSG_SUCCESS.
				if (text.contains("SUCCESS")) {
					Message msg = new Message();
					msg.what = MSG_PROGRESS;
					msg.obj = "100%";
					uploadHandler.sendMessage(msg);
					Thread.sleep(1000);
					Message msg1 = new Message();
					msg1.what = MSG_SUCCESS;
					uploadHandler.sendMessage(msg1);
				} else {
					Message msg = new Message();
					msg.what = MSG_FAILURE;
					uploadHandler.sendMessage(msg);
				}

			} catch (Exception e) {
				// 提示上传失败
				Log.i("lisi", "error----" + e.toString());
				Message msg = new Message();
				msg.what = MSG_FAILURE;
				uploadHandler.sendMessage(msg);
			} finally {
				// The success path may already have closed these streams, so any exception from
				// closing them again is ignored.
				try { if (fis != null) fis.close(); } catch (Exception ignored) {}
				try { if (dos != null) dos.close(); } catch (Exception ignored) {}
				try { if (is != null) is.close(); } catch (Exception ignored) {}
				if (httpUrlConn != null) httpUrlConn.disconnect();
			}
	
			
	}
	
	/**
	 * 验证图片路径是否过长
	 * @param path
	 * @return
	 */
	private boolean ValidatePathLength(String path) {
		Log.i(TAG, "ValidatePathLength图片--->" + path);
		if (path.length() > 50)
			return true;

		return false;
	}

	/**
	 * 验证图片路径是否包含中文
	 * @param path
	 * @return
	 */
	private boolean ValidateChinesePath(String path) 
	
	{
		Log.i("zhangsan","ValidateChinesePath图片--->" + path);
		// Matches one character in the CJK range U+4E00 to U+9FB0; find() returns true if any
		// character of the name falls in it.
		String regEx = "[\u4e00-\u9fb0]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(path);
		return m.find();
	}

	//Toast提示信息
	final Toast showToast(String msg) 
	{
		Toast toast = Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
		return toast;
	}
	
	//显示上传进度并开始上传
	final void startUpload() 
	{
		Log.i(TAG, "mealName-->" + mealNameEdit.getText().toString());
		// The dialog and its progressText exist before the thread starts.
		showLoadingDialog();
		UploadThread th = new UploadThread(this);
		th.start();
	}
	
	//组装图片url
	private String buildUploadUrl() 
	{
		// The teacher id and cookie come from the saveUser preferences. Every value travels in the
		// query string, while uploadPhoto puts only the file in the POST body.
		AppPreferences prefs = new AppPreferences(this, "saveUser");
		
		NameValuePair params[] = new NameValuePair[6];
		params[0] = new NameValuePair("teacherId", prefs.getId());
		params[1] = new NameValuePair("cookie", prefs.getCookie());
		params[2] = new NameValuePair("mealName", mealNameEdit.getText().toString());
		//一周中的第几天
		params[3] = new NameValuePair("weekday", weekday+"");
		params[4] = new NameValuePair("tagNum", tagNum+"");
		//第几周
		params[5] = new NameValuePair("weekType", weekType+"");
		
		String url = "http://www.school-host.example/mobilehandler/nutriMealUploadimg.ashx?" + HttpUtil.buildParams(params);
		Log.i(TAG, "上传图片参数构造完毕！");
		return url;
	}
	
	//显示上传进度对话框
	private void showLoadingDialog() 
	{
		// Any earlier dialog is dismissed first so only one is on screen, and progressText is then
		// pointed at the new dialog's text view.
		if (loadingDialog != null) 
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		progressText = (TextView) loadingDialog.findViewById(R.id.loading_text);
		progressText.setText("0%");
		loadingDialog.show();
	}
	
	void dismissLoadingDialog() 
	{
		// The null check and the reset make repeated calls harmless.
		if (loadingDialog != null) 
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
