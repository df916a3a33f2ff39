/*
 * Click listener that forwards a view click to the home book activity's onBackPressed, acting like
 * the back key.
 */
package renmevel.youeryuan.activity.homebook;

import android.view.View;

class HomeBackListener implements View.OnClickListener {
   final MainHomeBookHomeActivity activity;

   HomeBackListener(MainHomeBookHomeActivity activity) {
      this.activity = activity;
   }

   public void onClick(View view) {
      activity.onBackPressed();
   }
}
