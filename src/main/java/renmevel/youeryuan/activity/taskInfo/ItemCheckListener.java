/*
 * Toggles the check box of a tapped row in the multi-select receiver list, then syncs the
 * activity's static select-all box with the shared check-state map and asks the activity to redraw
 * the list.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.view.View;
import android.widget.AdapterView;

import renmevel.youeryuan.adapter.StudentCheckAdapter;
import renmevel.youeryuan.adapter.StudentCheckViewHolder;

/**
 * 列表项点击事件
 */
public class ItemCheckListener implements AdapterView.OnItemClickListener{

	/**
	 * 所属activity
	 */
	final MainTaskInfoPubMultipleActivity activity;
			
	public ItemCheckListener(MainTaskInfoPubMultipleActivity activity) {
		this.activity = activity;
	}

	/**
	 * 单击列表项
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast needs each row view's tag to hold a StudentCheckViewHolder.
		StudentCheckViewHolder holder = (StudentCheckViewHolder) view.getTag();
		//通过复选框的勾选情况判断
		boolean check = StudentCheckAdapter.getCheckStates().get(position);
		// The box is flipped from the state stored for this position, so a checked row becomes
		// unchecked and an unchecked one checked.
		if(check)
		{
			holder.checkBox.setChecked(false);
		}
		else
		{
			holder.checkBox.setChecked(true);
		}
		//全部选中情况下让全选复选框保持勾选状态
		if(StudentCheckAdapter.getCheckStates().containsValue(false))
		{
			// A single unchecked entry anywhere in the map clears select-all; when none is left,
			// select-all is checked.
			MainTaskInfoPubMultipleActivity.selectAllBox.setChecked(false);
		}
		else
		{
			MainTaskInfoPubMultipleActivity.selectAllBox.setChecked(true);
		}
		activity.refreshList();
	}

}
