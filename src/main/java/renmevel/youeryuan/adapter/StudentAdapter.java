/*
 * Binds LessonRecord entries to student rows and supports searching through a StudentFilter. The
 * filter reads searchType, swaps the package-visible students list for its result, then asks for a
 * redraw. getView always reads that current list. Each row shows a padded number, name, room,
 * guardian, phone with an icon, card number and a 开通 or 未开通 status badge.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.xd.bean.LessonRecord;

import renmevel.youeryuan.R;

public class StudentAdapter extends BaseAdapter implements Filterable{
	private Context context;
	/**
	 * Package-visible so StudentFilter can replace it with filtered results. It is the list the
	 * rows are drawn from, which after a search is only the matches.
	 */
	List<LessonRecord> students = new ArrayList<LessonRecord>();	//数据源
	private LayoutInflater inflater;
	/**
	 * Read by StudentFilter to choose the matched field: 姓名, 卡号 or 手机. Any other value makes every
	 * non-empty search return no rows.
	 */
	String searchType = "姓名";
	private StudentFilter filter;
	
	public StudentAdapter(Context context, List<LessonRecord> students){
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (students != null) {
			this.students = students;
		}
	}
	
	public void setSearchType(String type){
		searchType = type;
	}
	
	@Override
	public int getCount() {
		return students.size();
	}

	@Override
	public Filter getFilter() {
		// The filter is created once and keeps the list that students holds at that moment. Later
		// searches therefore always run on that full list, not on an earlier filtered result.
		if (filter == null) {
			filter = new StudentFilter(this, students);
		}
		return filter;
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
		StudentGridHolder holder = null;
		if (convertView == null) {
			holder = new StudentGridHolder();
			convertView = inflater.inflate(R.layout.listview_item_babyfiles, null);
			holder.indexView = (TextView)convertView.findViewById(R.id.textView_grid_student_id);
			holder.avatarView = (ImageView)convertView.findViewById(R.id.imageView_grid_student_avatar);
			holder.nameView = (TextView)convertView.findViewById(R.id.textView_grid_student_name);
			holder.classView = (TextView)convertView.findViewById(R.id.textView_grid_student_number);
			holder.guardianView = (TextView)convertView.findViewById(R.id.textView_grid_student_title);
			holder.phoneView = (TextView)convertView.findViewById(R.id.textView_grid_student_phone);
			holder.phoneIconView = (ImageView)convertView.findViewById(R.id.imageView_grid_student_phone);
			holder.cardView = (TextView)convertView.findViewById(R.id.textView_grid_student_card);
			holder.statusView = (TextView)convertView.findViewById(R.id.textView_grid_student_status);
			convertView.setTag(holder);
		} else {
			holder = (StudentGridHolder) convertView.getTag();
		}
		
		String index;
		if(position < 9)
			index = "00" + (position+1);
		else if(position >= 9 && position < 99)
			index = "0" + (position + 1);
		else
			index = String.valueOf(position + 1);
		
		//设置控件的属性值
		holder.indexView.setText(index);	//设置行号
		holder.nameView.setText(student.getTitle());
		holder.classView.setText("(" + student.getRoom() + ")");
		
		// Null and empty guardian names both fall back to ****, so a recycled row never keeps a
		// previous student's guardian.
		if(student.getTeacher() != null && !student.getTeacher().equals(""))	//设置监护人
			holder.guardianView.setText(student.getTeacher() + "：");
		else
			holder.guardianView.setText("****");
		
		//设置电话号码
		if(student.getSchedule() != null && !student.getSchedule().equals("")){
			// The phone text and icon change together: a number gets the call-forward icon, and a
			// missing one shows 无号码 with the on-hold icon.
			holder.phoneView.setText(student.getSchedule());
			holder.phoneIconView.setBackgroundDrawable(context.getResources().getDrawable(android.R.drawable.stat_sys_phone_call_forward));
		}else{
			holder.phoneView.setText("无号码");
			holder.phoneIconView.setBackgroundDrawable(context.getResources().getDrawable(android.R.drawable.stat_sys_vp_phone_call_on_hold));
		}
		
		//设置卡号
		if (student.getNotes() != null && !student.getNotes().equals("")) {
			// Null and empty card numbers both show 卡号：无.
			holder.cardView.setText("卡号：" + student.getNotes());
		} else {
			holder.cardView.setText("卡号：无");
		}
		
		//设置状态
		if (student.getPeriod() == 1) {
			// Only a period of 1 counts as 开通; 0, negative numbers and any other value show 未开通.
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
