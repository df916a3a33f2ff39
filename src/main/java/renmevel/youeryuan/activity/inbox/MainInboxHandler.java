/*
 * Applies the result of an InboxFetchThread on the UI thread. Every message first closes the
 * loading dialog. Code 1111 then shows the cookie failure dialog, and code 0 merges the fetched
 * letters into the activity's list. For page 1 the list is cleared before adding; later pages are
 * appended and the view scrolls to the first new row.
 */
package renmevel.youeryuan.activity.inbox;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import renmevel.youeryuan.adapter.AnnouncementAdapter;
import renmevel.youeryuan.message.Setting;

class MainInboxHandler extends Handler {
    final MainInboxActivity activity;

    MainInboxHandler(MainInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        // Closed for every code, so the dialog never stays open after a fetch reports back.
        activity.hideLoading();
        switch (msg.what) {
            case 1111:
                activity.cookieVerify.showVerifyFailedDialog();
                break;

            case 0:
                List<Setting> temp = (List<Setting>) msg.obj;
                // A null or empty result only shows a toast; the list is left unchanged and
                // offline mode is not set.
                if (temp == null) {
                    System.out
                            .println(">>>>>>>> temp == null");
                    activity.showToast("没有获取到新的数据！");
                } else if (temp.size() == 0) {
                    activity.showToast("没有获取到新的数据！");
                } else {
                    // 更新数据
                    if (activity.pageNumber == 1) {
                        activity.letters.clear();
                    }
                    for (int i = 0; i < temp.size(); i++) {
                        activity.letters.add(temp.get(i));
                    }
                    // 重新绑定列表
                    activity.adapter = new AnnouncementAdapter(activity,
                            activity.letters);
                    activity.listView.setAdapter(activity.adapter);
                    // Page 3 selects position (3 - 1) * 10 = 20.
                    activity.listView
                            .setSelection((activity.pageNumber - 1) * 10);
                    activity.listView.setOnItemClickListener(new InboxItemClickListener(activity));
                    // Offline mode is set only after a non-empty result has been shown.
                    activity.app.setOfflineMode(true);
                }
                break;

        }
    }
}
