/*
 * Binds LessonRecord entries to a simpler student row, recycling rows through a StudentListHolder
 * in the view's tag. Each row shows a padded number, class, name, phone and 开通 status. The subject
 * is shown as the class, the title as the name and the schedule as the phone.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;

import renmevel.youeryuan.R;

public class StudentListAdapter2 extends BaseAdapter{
	private Context context;
	/**
	 * Empty by default so a null list gives zero rows. A given list is kept by reference and needs
	 * notifyDataSetChanged after edits.
	 */
	private List<LessonRecord> students = new ArrayList<LessonRecord>();
	private LayoutInflater inflater;

	public StudentListAdapter2(Context context, List<LessonRecord> students) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (students != null) {
			this.students = students;
		}

	}
	
	@Override
	public int getCount() {
		return students.size();
	}

	@Override
	public Object getItem(int position) {
		return students.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LessonRecord student = students.get(position);	//当前的一行数据
		StudentListHolder holder = null;
		if (convertView == null) {
			holder = new StudentListHolder();
			convertView = inflater.inflate(R.layout.listview_item_baby_service, null);
			holder.indexView = (TextView)convertView.findViewById(R.id.textView_list_student_id);
			holder.classView = (TextView)convertView.findViewById(R.id.textView_list_student_class);
			holder.nameView = (TextView)convertView.findViewById(R.id.textView_list_student_name);
			holder.phoneView = (TextView)convertView.findViewById(R.id.textView_list_student_phone);
			holder.statusView = (TextView)convertView.findViewById(R.id.textView_list_student_status);
			convertView.setTag(holder);
		} else {
			holder = (StudentListHolder) convertView.getTag();
		}
		
		// Pads to three digits: position 4 shows "005", 41 shows "042", and 120 shows "121".
		String index;
		if(position < 9)
			index = "00" + (position+1);
		else if(position >= 9 && position < 99)
			index = "0" + (position + 1);
		else
			index = String.valueOf(position + 1);
		
		//设置行号
		holder.indexView.setText(index);
		holder.classView.setText("班级：" + student.getSubject());
		holder.nameView.setText("姓名：" + student.getTitle());
		// There is no empty check here, so string concatenation prints a null schedule as the text
		// null.
		holder.phoneView.setText("手机：" + student.getSchedule());
		// Only a period of 1 is 开通; every other value shows 未开通 with the state_no colour. Both
		// branches reset the text and colour, which recycled rows need.
		if (student.getPeriod() == 1) {
			holder.statusView.setText("开通");
			holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.state_yes));
		} else {
			holder.statusView.setText("未开通");
			holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.state_no));
		}
		
		return convertView;
	}
	
	@Override
    public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
    }
}
