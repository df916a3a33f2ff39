/*
 * Receives GroupListFetchThread's result on the thread that created this handler and closes the
 * loading dialog. It then alerts on a network failure, stores the groups and opens the group
 * dialog, alerts on an empty reply, or shows the relogin dialog.
 */
package com.xd.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import java.util.List;

import renmevel.youeryuan.dialog.DialogUtils;

class GroupListHandler extends Handler
{

    final SmsNoteHelper helper;
    private final Context context;
    private final EditText input;
    private final CookieVerifyUtil verifyUtil;
    GroupListHandler(SmsNoteHelper helper, Context context, EditText edittext,CookieVerifyUtil verifyUtil)
    {
        super();
        this.helper = helper;
        this.context = context;
        input = edittext;
        this.verifyUtil=verifyUtil;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg)
    {
    	// The loading dialog is dismissed before the switch, so it never stays up after any reply,
    	// including codes the switch does not handle.
    	if(helper.progressDialog.isShowing()){
    		helper.progressDialog.dismiss();
    	}
        switch(msg.what)
        {
        case -1:
        	DialogUtils.showAlert(context,"温馨提示", "网络故障，暂无法获取语库数据！");
            break;
        	
        case 2:
            if(msg.obj != null)
            {
                // buildItemNames must run before showGroupDialog, because the dialog lists
                // itemNames by index.
                helper.groups = (List)msg.obj;
                helper.buildItemNames();
                helper.showGroupDialog(context, input);
            } else
            {
            	DialogUtils.showAlert(context,"温馨提示", "暂无法获取语库数据！");
            }
            break;
        case 1111:
        	verifyUtil.showVerifyFailedDialog();
        	break;
        }
    }
}
