/*
 * Lets a user pick SMS phrases from a server-side library and insert them into an EditText in two
 * steps: a group list dialog, then a multi-choice phrase dialog for the chosen group.
 * openGroupPicker loads the preferences and starts the chain. Each fetch shows a loading dialog,
 * runs a worker thread, and gets its result back through a Handler that fills the lists here and
 * opens the next dialog. The package-private fields are the shared state that the listener, thread
 * and handler classes read and write.
 */
package com.xd.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.xd.bean.LabelCode;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.dialog.DialogUtils;
import renmevel.youeryuan.util.AppPreferences;

/**
 *短信语库分组与短语选择
 */
public class SmsNoteHelper {
	String selectedText="";
	List<LabelCode> groups=new ArrayList<LabelCode>();
	List<String> phrases=new ArrayList<String>();
	String[] itemNames;
	String[] phraseNames;
	boolean[] checkedStates;
	/**
	 * Set by openGroupPicker and read by the fetch threads, so calling fetchGroupList or
	 * fetchPhrases without openGroupPicker first leaves it null.
	 */
	AppPreferences prefs;
	Handler groupHandler;
	Handler phraseHandler;
	Dialog progressDialog=null;
	int selectionPos;
	
	private void showProgress(Context context){
		// Any previous loading dialog is dismissed before a new one replaces it, so only one is
		// kept at a time.
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog=null;
		}
		progressDialog=DialogUtils.createLoadingDialog(context, "正在获取...");
		progressDialog.show();
	}
	
	/**
	 * Matches on getCode, the same value buildItemNames shows in the group dialog, and returns
	 * that entry's getLabel; the first match wins and no match gives null.
	 */
	public String findIdByName(List<LabelCode> groups, String name) {
		String result=null;
		for(int i=0;i<groups.size();i++){
			if(groups.get(i).getCode().equals(name)){
				result=groups.get(i).getLabel();
				break;
			}
		}
		return result;
	}

	public void buildItemNames() {
		itemNames=new String[groups.size()];
		for(int i=0;i<groups.size();i++){
			itemNames[i]=groups.get(i).getCode();
		}
	}
	
	public void openGroupPicker(Context context, EditText edittext){
		prefs=new AppPreferences(context, "saveUser");
		fetchGroupList(context, edittext);
	}
	
	public void fetchPhrases(Context context, EditText input, String groupId) {
		CookieVerifyUtil verifyUtil=new CookieVerifyUtil(context);
		phraseHandler=new PhraseListHandler(this, context, input,verifyUtil);
		showProgress(context);
		Thread t=new PhraseListFetchThread(this, groupId, context, verifyUtil);
		t.start();
	}

	public void buildPhraseNames() {
		phraseNames=new String[phrases.size()];
		checkedStates=new boolean[phrases.size()];
		for(int i=0;i<phrases.size();i++){
			phraseNames[i]=phrases.get(i);
			checkedStates[i]=false;
		}
	}

	public void showGroupDialog(Context context, EditText edittext){
		new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogDictGroup))
		.setTitle("短信组")
		.setIcon(R.drawable.ic_launcher)
		.setItems(itemNames, new GroupChoiceListener(this, context,edittext)).show();
	}
	
	public void showPhraseDialog(Context context, EditText edittext){
		new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogDictListAlertDialog))
		.setTitle("短语")
		.setIcon(R.drawable.ic_launcher)
		.setMultiChoiceItems(phraseNames,checkedStates,new ChoiceCheckListener(this))
		.setPositiveButton("确定", new InsertTextClickListener(this,edittext))
		.setNegativeButton("取消", new CancelClickListener(this)).show();
	}
	
	public void fetchGroupList(Context context, EditText edittext) {
		CookieVerifyUtil verifyUtil=new CookieVerifyUtil(context);
		groupHandler=new GroupListHandler(this, context, edittext,verifyUtil);
		showProgress(context);
		Thread t=new GroupListFetchThread(this, context,verifyUtil);
		t.start();
	}
}
