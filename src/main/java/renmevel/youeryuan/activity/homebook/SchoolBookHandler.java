/*
 * Handles the cycle-setting result for the school activity on the UI thread. On success with a
 * TitledLink in obj, its title and url fill both currentRecord and assessmentDraft, and the url is
 * shown as the child name; otherwise currentRecord is filled from the draft. Either way cycleCount
 * and flagCount become the title, read as an integer, minus one. Codes 0 and -1 report network
 * problems and 1111 shows the cookie dialog.
 */
package renmevel.youeryuan.activity.homebook;

import android.os.Handler;
import android.os.Message;

import com.xd.bean.TitledLink;
import com.xd.parser.response.CycleParser;

import renmevel.youeryuan.R;

class SchoolBookHandler extends Handler {
	final MainHomeBookSchoolActivity activity ;
    SchoolBookHandler(MainHomeBookSchoolActivity ep){
    	activity = ep;
    }

    @Override
    public void handleMessage(Message msg) {
    	// Progress is hidden first, whatever the code.
    	activity.hideProgress();
    	
        switch (msg.what) {

            case 0:

                activity.showToast(activity.getResources().getString(R.string.extra_network_low));
                break;

            case 1:
            	// The status comes from CycleParser's static getStatus, not from the message, so
            	// that parse must have run before this message arrives.
            	if ("SUCCESS".equals(CycleParser
                        .getStatus())) {

    				if (msg.obj != null) {
    					TitledLink dynamicEx = new TitledLink();
    					dynamicEx = (TitledLink) msg.obj;
    					activity.currentRecord.setTitle(dynamicEx.getTitle());
    					activity.currentRecord.setUrl(dynamicEx.getUrl());
    					// A title of "3" gives cycleCount 2 and flagCount 2; a title that isn't a
    					// number throws NumberFormatException.
    					activity.cycleCount = Integer.valueOf(activity.currentRecord.getTitle()) - 1;

    					activity.flagCount = Integer.valueOf(activity.currentRecord.getTitle()) - 1;

    					activity.assessmentDraft.setTitle(activity.currentRecord.getTitle());
    					activity.assessmentDraft.setUrl(activity.currentRecord.getUrl());

    					activity.childNameView
    							.setText(activity.currentRecord.getUrl());

    				} else {
    					// With no object the draft is used, so the draft must already hold a
    					// numeric title.
    					activity.currentRecord.setTitle(activity.assessmentDraft.getTitle());
    					activity.currentRecord.setUrl(activity.assessmentDraft.getUrl());
    					activity.cycleCount = Integer.valueOf(activity.currentRecord.getTitle()) - 1;

    					activity.flagCount = Integer.valueOf(activity.currentRecord.getTitle()) - 1;

    				}
    			} else {
    				activity.currentRecord.setTitle(activity.assessmentDraft.getTitle());
					activity.currentRecord.setUrl(activity.assessmentDraft.getUrl());
					activity.cycleCount = Integer.valueOf(activity.currentRecord.getTitle()) - 1;

					activity.flagCount = Integer.valueOf(activity.currentRecord.getTitle()) - 1;

    			}          	
                break;

            default:
                activity.showToast("获取周期设置数据失败");
                break;

            case -1:
                activity.hideProgress();
                activity.showToast("网络不可用，暂无法查看！");
                break;
            case 1111:
                activity.cookieVerifier.showVerifyFailedDialog();
                break;
        }
    }
}
