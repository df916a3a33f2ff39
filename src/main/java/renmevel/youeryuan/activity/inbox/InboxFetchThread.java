/*
 * Fetches one page of the inbox list on its own thread and posts the result to the list screen's
 * handler. The request always carries cookie, teacher id, page number and three filter fields.
 * When the status text is non-empty, its value replaces the filter field chosen in the pop-up
 * menu. The handler then receives code 0 with the list, or 1111 when the cookie check fails.
 */
package renmevel.youeryuan.activity.inbox;

import android.os.Message;
import android.util.Log;

import com.xd.connect.NameValuePair;
import com.xd.inbox.remote.NoticeListParser;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.message.Setting;
import renmevel.youeryuan.util.AppPreferences;

class InboxFetchThread extends Thread {
    final MainInboxActivity activity;
    private final int pageNumber;

    InboxFetchThread(MainInboxActivity activity, int pageNum) {
        this.activity = activity;
        this.pageNumber = pageNum;
    }

    @Override
    public void run() {
        Log.i(MainInboxActivity.logTag, "MainInboxActivity--->启动线程获取收文箱列表！");
        NoticeListParser parser = new NoticeListParser();
        List<Setting> InfoVos = new ArrayList<Setting>();
        AppPreferences appPrefs = new AppPreferences(activity, "saveUser");

        // Slots 3 to 5 default to empty strings so the request always carries all six parameters,
        // even without a filter.
        NameValuePair[] params = new NameValuePair[6];
        params[1] = new NameValuePair(
                "teacherId",
                appPrefs.getId());

        params[2] = new NameValuePair(
                "times",
                String.valueOf(pageNumber));
        params[0] = new NameValuePair(
                "cookie",
                appPrefs.getCookie());
        params[3] = new NameValuePair(
                "sender", "");
        params[4] = new NameValuePair(
                "sendtime", "");
        params[5] = new NameValuePair(
                "title", "");
        // Menu indexes 0, 1 and 2 follow the order of the activity's filter titles; e.g. index 2
        // with text "abc" sends title=abc and leaves sender and sendtime empty, and any other
        // index leaves all three empty.
        if (!activity.statusText.getText().toString().equals("")) {
            // 按筛选菜单选中的字段设置查询条件
            switch (activity.popMenu.getSelectedIndex()) {
                case 0:
                    params[3] = new NameValuePair(
                            "sender", activity.statusText.getText().toString());
                    break;
                case 1:
                    params[4] = new NameValuePair(
                            "sendtime", activity.statusText.getText().toString());
                    break;
                case 2:
                    params[5] = new NameValuePair(
                            "title", activity.statusText.getText().toString());
            }
        }

        InfoVos = parser.parseNotices(
                params, activity);

        System.out.println(">>>>>>>> InfoVos.size() = "
                + InfoVos.size());

        Message msg = new Message();

        // Verification is read after the parse, so a failed check sends only code 1111 and the
        // parsed list is discarded.
        if (!activity.cookieVerify.isVerified()) {
            msg.what = 1111;
        } else {
            // 消息标志
            msg.what = 0;

            msg.obj = InfoVos;
        }
        activity.handler.sendMessage(msg);
        Log.i(MainInboxActivity.logTag, "MainInboxActivity: test--->数据已获取到！");
    }
}
