/*
 * Click listener that makes the view it is attached to act like the history activity's back
 * button.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class BackClickListener2
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }

    BackClickListener2(MainHomeBookHistoryActivity historyActivity)
    {
        activity = historyActivity;
    }

    final MainHomeBookHistoryActivity activity;
}
