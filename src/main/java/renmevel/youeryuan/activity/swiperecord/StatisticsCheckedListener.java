/*
 * Rebuilds the statistics screen's class-name list on radio changes. The first radio sets
 * personalTag 0 and the second sets 1, each clearing the list and the button text. The list is
 * then refilled from owner.records by matching type, and the chosen class id is cleared.
 */
package renmevel.youeryuan.activity.swiperecord;

import android.widget.RadioGroup;

class StatisticsCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final MainSwipeStatisticsActivity owner;

	StatisticsCheckedListener(MainSwipeStatisticsActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == owner.firstRadio.getId()) {
			owner.personalTag = 0;
			owner.classNameList.clear();
			owner.classButton.setText("点击选择班级...");
		} else if (checkedId == owner.secondRadio.getId()) {
			owner.personalTag = 1;
			owner.classNameList.clear();
			owner.classButton.setText("点击选择班级...");
		}
		owner.selectedClassId = null;
		for (int i = 0; i < owner.records.size(); i++) {
			if (owner.records.get(i).getType()
					.equals(String.valueOf(owner.personalTag))) {
				owner.classNameList.add(owner.records.get(i).getClassName());
			}
		}
	}
}
