/*
 * Confirm button of the receiver picker. It commits receiverChecked into checkedStates, rebuilds
 * selectedReceivers from nameList for each checked index, and writes the count onto the receiver
 * button.
 */
package renmevel.youeryuan.activity.sms;

import android.content.DialogInterface;

import java.util.ArrayList;

class ReceiverConfirmListener implements DialogInterface.OnClickListener {
    final MainSmsPersonalActivity activity;

    ReceiverConfirmListener(MainSmsPersonalActivity main_sms_personal_activity) {
        super();
        activity = main_sms_personal_activity;
    }

    public void onClick(DialogInterface dialog, int i) {
        int j = 0;
        // i is reset to 0 here and then used as the start index of the second loop, so both loops
        // cover every index from 0.
        for (i = 0; j < activity.checkedStates.length; j++)
            activity.checkedStates[j] = activity.receiverChecked[j];

        // A new list replaces any earlier selection. nameList must line up with checkedStates
        // index by index.
        activity.selectedReceivers = new ArrayList<String>();
        int k = 0;
        for (j = i; j < activity.checkedStates.length; j++)
            if (activity.checkedStates[j]) {
                activity.selectedReceivers.add(activity.nameList.get(j));
                k++;
            }

        activity.receiverButton.setText((new StringBuilder()).append("你共选择了")
                .append(k).append("个接收人").toString());
    }
}
