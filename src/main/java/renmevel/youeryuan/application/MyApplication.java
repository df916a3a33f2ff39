/*
 * Keeps process-wide data for the whole app: the admin info, class and child lists, three album
 * lists, a shared image loader and several flags, read and written through plain getters and
 * setters. Each setter stores the passed reference, so the caller and every later getter share one
 * object rather than a copy. The low-memory and terminate callbacks both shut down the HTTP
 * client's connection manager when a client and manager are present. Nothing here is synchronized,
 * so callers on different threads share the same fields directly.
 */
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
 * Process-wide shared state: HTTP client, class and child lists, three album lists, flags and
 * counters. It lives as long as the process, so anything stored here outlives single activities.
 */
public class MyApplication extends Application {
	private HttpClient httpClient;
	/**
	 * childSearchResults and classChildren start null, unlike the class lists, so callers must check
	 * before use.
	 */
	private List<LessonRecord> childSearchResults;
	/**
	 * Stays null until setAdminInfo runs, so getAdminInfo returns null before then.
	 */
	private AdminInfo adminInfo=null;
	/**
	 * Both class lists start empty rather than null, but their setters accept any reference, null
	 * included.
	 */
	private List<ClassInfo> oaClassList=new ArrayList();//OA 班级列表（OAClasses）
	private List<ClassInfo> webClassList=new ArrayList();//网站班级列表（WebClasses）
	/**
	 * Starts null like childSearchResults; setClassChildren with null returns it to this unset
	 * state.
	 */
	private List<LessonRecord> classChildren=null;//班级幼儿列表
	private String label="";
	/**
	 * Created once with the application and handed out by getImageLoader, so every caller shares
	 * this one loader.
	 */
	private DrawableLoader imageLoader=new DrawableLoader();
	private List<Tag> extraItems=new ArrayList<Tag>();
	/**
	 * The three album lists start null until their setters run. The getters return the same list
	 * objects, so all callers share and change them.
	 */
	private LinkedList<Reply> campusAlbums;  //园区相册
	private LinkedList<Reply> classAlbums; //班级相册
	private LinkedList<Reply> childAlbums;//幼儿相册
	private boolean isReady=false;
	/**
	 * autoRefresh defaults to true; isReady, loading and offlineMode default to false until their
	 * setters run.
	 */
	private boolean autoRefresh=true;//用来配置是否自动刷新
	private boolean loading=false;
	/**
	 * Boxed Boolean: setSyncEnabled accepts null, and a caller unboxing getSyncEnabled's result
	 * would then get a NullPointerException.
	 */
	private Boolean syncEnabled=false;
	private boolean offlineMode=false;//是否离线工作
	private List<String> recentKeywords=new ArrayList<String>();//用来保存近期的关键字
	private HashMap<String,Integer> counters=new HashMap<String,Integer>();//设置一些计数器
	private int retryCount=0;//重新连接计数
	private int pendingCount=0;
	public boolean debugMode=false;
	private String serverUrl="";
	/**
	 * getPendingIntents returns this list itself, so callers add and remove entries on the shared
	 * list directly.
	 */
	private ArrayList<PendingIntent> pendingIntents=new ArrayList<PendingIntent>();
	@Override
	public void onCreate() {
		super.onCreate();
	}
	/**释放可用资源*/
	private void shutdownHttpClient(){//close connection
		// Both checks are needed because the client may be absent and the shutdown is reached only
		// through its connection manager.
		if(httpClient != null && httpClient.getConnectionManager() != null) {
            // Shutting down the connection manager closes its pooled connections, and the manager
            // cannot hand out new ones afterwards.
            httpClient.getConnectionManager().shutdown();
        }
	}
	/*系统内存低时调用*/
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Runs the shared shutdown after the superclass callback, so connections are released
		// whenever the system reports low memory.
		shutdownHttpClient();
	}
	/*关闭app时调用*/
	@Override
	public void onTerminate() {
		super.onTerminate();
		shutdownHttpClient();
	}
	public void setAdminInfo(AdminInfo adminInfo) {
		this.adminInfo = adminInfo;
	}
	public void setSyncEnabled(Boolean isSyncEnabled) {
		this.syncEnabled = isSyncEnabled;
	}
	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}
	public void setCampusAlbums(LinkedList<Reply> campusAlbums) {
		this.campusAlbums = campusAlbums;
	}
	public void setOaClassList(List<ClassInfo> oaClassList) {
		this.oaClassList = oaClassList;
	}
	public void setReady(boolean isReady) {
		this.isReady = isReady;
	}
	public boolean isReady() {
		return isReady;
	}
	public AdminInfo getAdminInfo() {
		return adminInfo;
	}
	public void setClassAlbums(LinkedList<Reply> classAlbums) {
		this.classAlbums = classAlbums;
	}
	public void setWebClassList(List<ClassInfo> webClassList) {
		this.webClassList = webClassList;
	}
	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}
	public List<ClassInfo> getOaClassList() {
		return oaClassList;
	}
	public void setChildAlbums(LinkedList<Reply> childAlbums) {
		this.childAlbums = childAlbums;
	}
	public void setClassChildren(List<LessonRecord> classChildren) {
		this.classChildren = classChildren;
	}
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	public List<ClassInfo> getWebClassList() {
		return webClassList;
	}
	public void setChildSearchResults(List<LessonRecord> childSearchResults) {
		this.childSearchResults = childSearchResults;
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
	public List<LessonRecord> getClassChildren() {
		return classChildren;
	}
	public List<LessonRecord> getChildSearchResults() {
		return childSearchResults;
	}
	public DrawableLoader getImageLoader() {
		return imageLoader;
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
	public LinkedList<Reply> getCampusAlbums() {
		return campusAlbums;
	}
	public LinkedList<Reply> getClassAlbums() {
		return classAlbums;
	}
	public LinkedList<Reply> getChildAlbums() {
		return childAlbums;
	}
	public String getServerUrl() {
		return serverUrl;
	}
	public ArrayList<PendingIntent> getPendingIntents() {
		return pendingIntents;
	}
	
}
