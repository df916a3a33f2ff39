/*
 * Handles a pick in the child dialog by storing the chosen child's name, index and id on the
 * activity. It then starts TermListThread with a fresh TermListHandler to fetch that child's
 * terms.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class ChildSelectListener implements DialogInterface.OnClickListener {
   final MainHomeBookHomeActivity activity;

   ChildSelectListener(MainHomeBookHomeActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int i) {
      activity.showLoading();

      activity.babyTipView.setText(activity.babyNames[i]);
      activity.currentChild.setChildName(activity.babyTipView.getText().toString());
      activity.selectedBabyIndex = i;
      activity.currentChild.setChildId(activity.babyList.get(activity.selectedBabyIndex).getUsername());
      dialog.dismiss();
      // The handler is assigned before the thread starts because the thread posts through
      // activity.recordHandler.
      activity.recordHandler = new TermListHandler(this);
      new TermListThread(this).start();
   }
}
