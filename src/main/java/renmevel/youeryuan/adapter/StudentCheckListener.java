/*
 * Keeps StudentCheckAdapter's selection in step with its checkboxes. On each change it reads the
 * row position from the box's tag and updates checkStates and selectedStudents only when the
 * stored state differs. It then sets the activity's static selectAllBox to checked exactly when no
 * position is unchecked.
 */
package renmevel.youeryuan.adapter;

import android.widget.CompoundButton;

import renmevel.youeryuan.activity.taskInfo.MainTaskInfoPubMultipleActivity;

class StudentCheckListener implements CompoundButton.OnCheckedChangeListener{

    final StudentCheckAdapter adapter;

    StudentCheckListener(StudentCheckAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        //首先获取到这个CheckBox的Tag
        int getPosition=(Integer)buttonView.getTag();
        //用HashMap把点击的CheckBox状态记录下来
        if(isChecked){
            // The guard turns a change to an already-recorded state into a no-op, so
            // selectedStudents gets no duplicate add or extra remove.
            if(!StudentCheckAdapter.checkStates.get(getPosition)){
                StudentCheckAdapter.checkStates.put(getPosition, isChecked);
                adapter.selectedStudents.add(adapter.students.get(getPosition));
            }
        }else{
            if(StudentCheckAdapter.checkStates.get(getPosition)){
                StudentCheckAdapter.checkStates.put(getPosition,isChecked);
                System.out.println("remove :: "+ getPosition);
                // removeSelected requires the student to still be in selectedStudents.
                adapter.removeSelected(getPosition);
            }
        }

        // Runs on every change, even when the guards skipped the update, so selectAllBox must be
        // set by then.
        if(StudentCheckAdapter.getCheckStates().containsValue(false)){
            MainTaskInfoPubMultipleActivity.selectAllBox.setChecked(false);
        }else{
            MainTaskInfoPubMultipleActivity.selectAllBox.setChecked(true);
        }
    }
}
