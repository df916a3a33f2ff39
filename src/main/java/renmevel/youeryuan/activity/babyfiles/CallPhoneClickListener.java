/*
 * Dialog button handler that starts a direct call to the number it was built with. It first checks
 * the number with PhoneNumberUtils.isGlobalPhoneNumber, and a number that fails the check only
 * shows a toast.
 */
package renmevel.youeryuan.activity.babyfiles;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

class CallPhoneClickListener implements DialogInterface.OnClickListener {
	final MainBabyFilesActivity2 activity;
	private final String phone;

	CallPhoneClickListener(MainBabyFilesActivity2 activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean flag = PhoneNumberUtils.isGlobalPhoneNumber(phone);
		if (flag) {
			// ACTION_CALL places the call without first showing the dialer, which needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri
					.parse(new StringBuilder("tel://").append(phone)
							.toString()));
			activity.startActivity(intent);
		} else {
			activity.showToast("电话号码无效~");
		}
	}
}
