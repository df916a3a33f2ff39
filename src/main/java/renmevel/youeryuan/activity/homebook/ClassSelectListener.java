/*
 * Applies a class chosen in the class dialog. It clears the current child, shows the class name,
 * stores the class index and id on the activity, and saves the id and name in userPrefs.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.DialogInterface;

class ClassSelectListener implements DialogInterface.OnClickListener {
   final MainHomeBookHomeActivity activity;

   ClassSelectListener(MainHomeBookHomeActivity activity) {
      this.activity = activity;
   }

   public void onClick(DialogInterface dialog, int i) {
      // The child is cleared because a child id from the previous class would no longer match the
      // new currentClassId.
      activity.currentChild.setChildName(null);
      activity.currentChild.setChildId(null);
      activity.userNameView.setText(activity.classNames[i]);
      activity.babyTipView.setText("");
      activity.currentChild.setClassName(activity.userNameView.getText().toString());
      activity.selectedClassIndex = i;
      activity.currentClassId = activity.classList.get(activity.selectedClassIndex).getClassId();
      dialog.dismiss();
      activity.userPrefs.setHomeBookHomeClassId(activity.currentClassId);
      activity.userPrefs.setHomeBookHomeClassName(activity.classNames[i]);
   }
}
