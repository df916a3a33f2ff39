/*
 * Opens the detail screen for a tapped inbox row. It first removes that letter from the unread-id
 * cache, then passes the letter in the intent under "intent_inboxVo", the key
 * MainInboxDetailActivity reads.
 */
package renmevel.youeryuan.activity.inbox;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

//===============ListView的点击事件================================
public class InboxItemClickListener implements AdapterView.OnItemClickListener {

    final MainInboxActivity activity;

    public InboxItemClickListener(MainInboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The footer view added after the letters sits at position letters.size(), so taps on it
        // open nothing.
        if (position >= activity.letters.size()) {
            return;
        }
        activity.removeFromCache(activity.letters
                .get(position));
        Intent intent = new Intent(activity,
                MainInboxDetailActivity.class);
        intent.putExtra("intent_inboxVo", (Serializable) activity.letters
                .get(position));
        activity.startActivity(intent);
    }
}
