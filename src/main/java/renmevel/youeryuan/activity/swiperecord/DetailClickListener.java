/*
 * Routes clicks from the detail screen's four buttons by view id. The date button opens the
 * owner's picker, and the class button shows a single-choice dialog built from
 * owner.classNameList. Back defers to the activity, and query starts MainSwipeDetailListActivity
 * with the chosen date, class id and type.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import renmevel.youeryuan.R;

/**
 * 监听器：按钮点击监听
 * 
 */
class DetailClickListener implements View.OnClickListener {

	final MainSwipeDetailActivity owner;

	DetailClickListener(MainSwipeDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.button_detail_date: // 点击日期按钮
			owner.showDatePicker(owner, owner.dateButton);
			break;

		case R.id.button_detail_class: // 点击班级按钮
			// The list is copied into a fresh array on each click, so the dialog and
			// DetailClassDialogListener's index lookups both see the names for the current type.
			owner.classNames = new String[owner.classNameList.size()];
			int i = 0;
			for (String values : owner.classNameList) {
				owner.classNames[i] = values;
				i++;
			}
			if (owner.classNames == null || owner.classNames.length == 0) {
				owner.showToast("没有此类班级信息");
			} else {
				Log.i("wddd", "2..." + owner.classNames.length);
				// owner.selectedIndex preselects the last chosen row; the dialog listener is given
				// this object so it can reach the owner.
				new AlertDialog.Builder(owner)
						.setTitle("选择班级")
						.setIcon(R.drawable.book_banzhuren_normal)
						.setSingleChoiceItems(owner.classNames,
								owner.selectedIndex,
								new DetailClassDialogListener(this)).create()
						.show();
			}
			break;

		case R.id.button_detail_back: // 点击退出按钮
			owner.onBackPressed();
			break;

		case R.id.button_detail_query: // 点击查询按钮
			// A query needs a class id picked through the dialog; radio changes reset it to null,
			// which forces a new pick.
			if (owner.selectedClassId == null || owner.selectedClassId == "") {
				owner.showToast("请选择班级");
			} else {
				Intent intent = new Intent(owner, MainSwipeDetailListActivity.class);
				// The date is sent as the button's displayed year-month-day text, not as a
				// Calendar value. personalTag goes under the key identity, which the list screen
				// inverts.
				intent.putExtra("intent_swipe_date", owner.dateButton.getText().toString());
				intent.putExtra("class_id", owner.selectedClassId);
				intent.putExtra("identity", owner.personalTag);
				Log.d("MainSwipeDetailActivity", "identity" + owner.personalTag);
				owner.startActivity(intent);
			}
			break;

		default:
			break;
		}
	}
}
