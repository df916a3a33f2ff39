/*
 * Click listener that sends a view click on the term detail screen to onBackPressed, like the back
 * key.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class TermDetailBackListener implements View.OnClickListener {
   final MainHomeBookHistoryTermDetailActivity activity;

   TermDetailBackListener(MainHomeBookHistoryTermDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      activity.onBackPressed();
   }
}
