package renmevel.youeryuan.application;

import android.app.Application;
import android.app.PendingIntent;

import com.xd.bean.ClassInfo;
import com.xd.bean.DrawableLoader;
import com.xd.bean.LessonRecord;
import com.xd.connect.AdminInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.client.HttpClient;

import renmevel.youeryuan.message.Reply;
import renmevel.youeryuan.message.Tag;

/**
 * Process-wide shared state: HTTP client, device and group lists, three Reply queues, flags and
 * counters. It lives as long as the process, so anything stored here outlives single activities.
 */
public class MyApplication extends Application {
	private HttpClient httpClient;
	/**
	 * primaryGroups and selectedGroups start null, unlike the device lists, so callers must check
	 * before use.
	 */
	private List<LessonRecord> primaryGroups;
	private AdminInfo connection=null;
	private List<ClassInfo> deviceList=new ArrayList();//记录设备列表
	private List<ClassInfo> backupDeviceList=new ArrayList();//用来备份设备列表
	private List<LessonRecord> selectedGroups=null;//已勾选组列表
	private String label="";
	private DrawableLoader config=new DrawableLoader();
	private List<Tag> extraItems=new ArrayList<Tag>();
	/**
	 * The three queues start null until their setters run. The getters return the same list
	 * objects, so all callers share and change them.
	 */
	private LinkedList<Reply> requestQueue;  //通信队列
	private LinkedList<Reply> secondaryQueue; //第二队列
	private LinkedList<Reply> tertiaryQueue;//第三队列
	private boolean isReady=false;
	private boolean autoRefresh=true;//用来配置是否自动刷新
	private boolean loading=false;
	/**
	 * syncEnabled is a boxed Boolean. setSyncEnabled accepts null, and unboxing a null from
	 * getSyncEnabled throws NullPointerException.
	 */
	private Boolean syncEnabled=false;
	private boolean offlineMode=false;//是否离线工作
	private List<String> recentKeywords=new ArrayList<String>();//用来保存近期的关键字
	private HashMap<String,Integer> counters=new HashMap<String,Integer>();//设置一些计数器
	private int retryCount=0;//重新连接计数
	private int pendingCount=0;
	public boolean debugMode=false;
	private String serverUrl="";
	private ArrayList<PendingIntent> pendingIntents=new ArrayList<PendingIntent>();
	@Override
	public void onCreate() {
		super.onCreate();
	}
	/**释放可用资源*/
	private void shutdownHttpClient(){//close connection
		// Both the client and its connection manager are null-checked, so calling this while no
		// client exists does nothing.
		if(httpClient != null && httpClient.getConnectionManager() != null) {
            httpClient.getConnectionManager().shutdown();
        }
	}
	/*系统内存低时调用*/
	@Override
	public void onLowMemory() {
		// After shutdown, getHttpClient still returns the same client object.
		super.onLowMemory();
		shutdownHttpClient();
	}
	/*关闭app时调用*/
	@Override
	public void onTerminate() {
		// onTerminate is not called on real devices, so onLowMemory is the other place the client
		// gets shut down.
		super.onTerminate();
		shutdownHttpClient();
	}
	public void setConnection(AdminInfo connection) {
		this.connection = connection;
	}
	public void setSyncEnabled(Boolean isSyncEnabled) {
		this.syncEnabled = isSyncEnabled;
	}
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
	public void setRequestQueue(LinkedList<Reply> requestQueue) {
		this.requestQueue = requestQueue;
	}
	/**
	 * Setters store the caller's list itself, so later changes by the caller are visible here.
	 */
	public void setDeviceList(List<ClassInfo> deviceList) {
		this.deviceList = deviceList;
	}
	public void setReady(boolean isReady) {
		this.isReady = isReady;
	}
	public boolean isReady() {
		return isReady;
	}
	public AdminInfo getConnection() {
		return connection;
	}
	public void setSecondaryQueue(LinkedList<Reply> secondaryQueue) {
		this.secondaryQueue = secondaryQueue;
	}
	public void setBackupDeviceList(List<ClassInfo> backupDeviceList) {
		this.backupDeviceList = backupDeviceList;
	}
	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}
	public List<ClassInfo> getDeviceList() {
		return deviceList;
	}
	public void setTertiaryQueue(LinkedList<Reply> tertiaryQueue) {
		this.tertiaryQueue = tertiaryQueue;
	}
	public void setSelectedGroups(List<LessonRecord> selectedGroups) {
		this.selectedGroups = selectedGroups;
	}
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	public List<ClassInfo> getBackupDeviceList() {
		return backupDeviceList;
	}
	public void setPrimaryGroups(List<LessonRecord> primaryGroups) {
		this.primaryGroups = primaryGroups;
	}
	public void setOfflineMode(boolean offlineMode) {
		this.offlineMode = offlineMode;
	}
	public void setRecentKeywords(List<String> recentKeywords) {
		this.recentKeywords = recentKeywords;
	}
	public boolean isAutoRefresh() {
		return autoRefresh;
	}
	public boolean isLoading() {
		return loading;
	}
	public List<LessonRecord> getSelectedGroups() {
		return selectedGroups;
	}
	public List<LessonRecord> getPrimaryGroups() {
		return primaryGroups;
	}
	public DrawableLoader getConfig() {
		return config;
	}
	public Boolean getSyncEnabled() {
		return syncEnabled;
	}
	public boolean isOfflineMode() {
		return offlineMode;
	}
	public int getRetryCount() {
		return retryCount;
	}
	public HttpClient getHttpClient() {
		return httpClient;
	}
	public LinkedList<Reply> getRequestQueue() {
		return requestQueue;
	}
	public LinkedList<Reply> getSecondaryQueue() {
		return secondaryQueue;
	}
	public LinkedList<Reply> getTertiaryQueue() {
		return tertiaryQueue;
	}
	public String getServerUrl() {
		return serverUrl;
	}
	public ArrayList<PendingIntent> getPendingIntents() {
		return pendingIntents;
	}
	
}
