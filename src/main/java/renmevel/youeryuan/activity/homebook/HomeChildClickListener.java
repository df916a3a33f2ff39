/*
 * Handles taps on rows inside an expanded term group. The extra row after the last profile starts
 * a reload, and any other row opens the detail screen with that profile.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import renmevel.youeryuan.model.Profile;

public class HomeChildClickListener implements ExpandableListView.OnChildClickListener{
	
	final MainHomeBookHomeActivity activity;
	public HomeChildClickListener(MainHomeBookHomeActivity activity){ this.activity = activity; }
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		System.out.println("babyTermRecordVos.get(groupPosition).getBabyHomeRecordVos().size()-->"+activity.terms.get(groupPosition).getProfiles().size());
		// A position equal to the profile count is the row past the end. With 3 profiles, child
		// position 3 starts loading instead of reading the list.
		if(childPosition == activity.terms.get(groupPosition).getProfiles().size()){
			activity.prepareLoading();
			activity.showLoading();
		}else{
			Profile profile = activity.terms.get(groupPosition).getProfiles().get(childPosition);
			// The current child's name is put into the profile's gender field before the profile
			// is sent as an extra.
			profile.setGender(activity.currentChild.getChildName());
			Intent i = new Intent(activity,MainHomeBookHomeDetailActivity.class);
			i.putExtra("intent_homeRecordVo", profile);
			activity.startActivity(i);
		}
		return true;
	}

}
