/*
 * Lists students as Tag records, each with a checkbox, and keeps the selection in two forms: the
 * selectedStudents list and the static checkStates map from position to checked. The constructor
 * builds the map from selectedStudents, matching by getSummary, and syncs the activity's static
 * selectAllBox. StudentCheckListener then updates both forms on each checkbox change, so any other
 * code that edits them must change both together. Because checkStates is static, each new adapter
 * replaces it, and getCheckStates and the listener see only the latest adapter's map.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.activity.taskInfo.MainTaskInfoPubMultipleActivity;
import renmevel.youeryuan.message.Tag;

public class StudentCheckAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-private so that StudentCheckListener can read students and add to selectedStudents.
     */
    List<Tag> students = new ArrayList<Tag>();
    List<Tag> selectedStudents = new ArrayList<Tag>();
    /**
     * Static and shared by all instances. After construction its keys run from 0 to
     * students.size() minus 1. getView unboxes the value for its position, so every position needs
     * an entry.
     */
    static HashMap<Integer, Boolean> checkStates;

    public static HashMap<Integer, Boolean> getCheckStates() {
        return checkStates;
    }

    public StudentCheckAdapter(Context context, List<Tag> students, List<Tag> selectedStudents)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if(students != null)
        {
            this.students = students;
        }
        if(selectedStudents != null)
        {
            this.selectedStudents = selectedStudents;
        }
        // A fresh map is made before initCheckStates fills it, so any previous adapter's states
        // are dropped.
        checkStates = new HashMap<Integer, Boolean>();
        initCheckStates();
    }


    /**
     * Adds one entry per student index, true when selected. It then syncs selectAllBox, checked
     * only when no entry is false. With no students the map is empty and the box is checked.
     * Once the screen is destroyed there is no box to sync.
     */
    private void initCheckStates() {
        for(int i=0;i<students.size();i++){
            if(isSelected(i)){
                getCheckStates().put(i, true);
            }else{
                getCheckStates().put(i, false);
            }
        }
        if(MainTaskInfoPubMultipleActivity.selectAllBox == null){
            return;
        }
        if(getCheckStates().containsValue(false)){
            MainTaskInfoPubMultipleActivity.selectAllBox.setChecked(false);
        }else{
            MainTaskInfoPubMultipleActivity.selectAllBox.setChecked(true);
        }
    }

    /**
     * Matches by getSummary rather than by object identity, scanning selectedStudents on each
     * call. Each selected Tag's summary must be non-null.
     */
    public boolean isSelected(int index)
    {
        boolean isSelected = false;
        for(Tag item : selectedStudents)
        {
            if(item.getSummary().equals(students.get(index).getSummary()))
            {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    /**
     * Removes the first selected Tag whose getSummary equals that of the student at index. It
     * counts the entries before the match and removes by that position. The student must be in
     * selectedStudents: with no match, count equals the list size and remove(int) throws
     * IndexOutOfBoundsException.
     */
    public void removeSelected(int index){
        int count=0;
        Iterator<Tag>it=selectedStudents.iterator();
        while(it.hasNext()){
            Tag tag=it.next();
            if(tag.getSummary().equals(students.get(index).getSummary())){
                break;
            }else
            count++;
        }
        selectedStudents.remove(count);
    }

    @Override
    public int getCount()
    {
        return students.size();
    }

    @Override
    public Object getItem(int position)
    {
        return students.get(position);
    }

    @Override
    public long getItemId(int id)
    {
        // The position doubles as the id.
        return id;
    }

    @Override
    public View getView(int id, View convertView, ViewGroup parent)
    {
        StudentCheckViewHolder holder = null;
        if(convertView == null)
        {
            holder = new StudentCheckViewHolder();
            convertView = inflater.inflate(R.layout.listview_multiple_student_pub_section_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.section_selected_checkbox);
            holder.classView = (TextView) convertView.findViewById(R.id.section_class);

            holder.nameView = (TextView) convertView.findViewById(R.id.section_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.section_phone);
            convertView.setTag(holder);
        }
        else
        {
            holder = (StudentCheckViewHolder) convertView.getTag();
        }
        //复选框赋值
        holder.checkBox.setTag(Integer.valueOf(id));
        // The tag is set before setChecked and the listener is replaced after it. On a reused box,
        // setChecked can therefore fire the previous bind's listener, but that listener reads the
        // new tag. Because checkStates already holds this state, the listener's guards skip any
        // change to the selection.
        holder.checkBox.setChecked(checkStates.get(id));
        // A new listener object is made on each bind, and it holds only this adapter.
        holder.checkBox.setOnCheckedChangeListener(new StudentCheckListener(this));
        Tag student = students.get(id);
        // Class, name and phone come from getTitle, getCategory and getCode.
        holder.classView.setText("班级：" + student.getTitle());

        holder.nameView.setText("姓名：" + student.getCategory());
        holder.phoneView.setText("电话：" + student.getCode());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
