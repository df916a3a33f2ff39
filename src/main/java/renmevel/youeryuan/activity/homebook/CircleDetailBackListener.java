/*
 * Click listener that makes a view on the circle detail screen behave like the back key by calling
 * onBackPressed.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class CircleDetailBackListener implements View.OnClickListener {
   final MainHomeBookHistoryCircleDetailActivity activity;

   CircleDetailBackListener(MainHomeBookHistoryCircleDetailActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      activity.onBackPressed();
   }
}
