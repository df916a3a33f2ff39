/*
 * Lists LessonRecord entries as student rows, recycling row views through ReportViewHolder tags.
 * Each row shows a three-digit running number and the subject in parentheses. It also shows the
 * title, the teacher value with a "****" fallback, and the room followed by a colon. Notes and
 * schedule appear after 卡号 and 手机 prefixes.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.bean.LessonRecord;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<LessonRecord> items = new ArrayList<LessonRecord>();

	public StudentListAdapter(Context context, List<LessonRecord> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		}
		
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ReportViewHolder holder = null;

		LessonRecord item = items.get(position);
		
		if (view == null) {
			holder = new ReportViewHolder();
			view = inflater.inflate(R.layout.studentlist_item, null);

			holder.indexView = (TextView) view.findViewById(R.id.studendindex);
			holder.subjectView = (TextView) view.findViewById(R.id.lbstudentcode);
			holder.titleView = (TextView) view.findViewById(R.id.lbstudentname);
			holder.teacherView = (TextView) view.findViewById(R.id.lbcardid);
			holder.notesView = (TextView) view.findViewById(R.id.tvstudentnote);
			holder.scheduleView = (TextView) view.findViewById(R.id.lbmobile);
			holder.roomView = (TextView) view.findViewById(R.id.lbPeriod);

			view.setTag(holder);
		} else {
			holder = (ReportViewHolder) view.getTag();
		}
		String index;
		// Positions start at zero, so the shown number is position + 1 padded to three digits.
		// Position 0 gives "001", 9 gives "010" and 99 gives "100". From position 999 onward no
		// padding is added, so position 999 gives "1000".
		if (position < 9) {
			index = "00" + (position + 1);
		} else if ((position >= 9 && position <99) ){
			index = "0" + (position + 1);
		} else {
			index = String.valueOf(position + 1);
		}

		holder.indexView.setText(index);
        holder.titleView.setText(item.getTitle());
        holder.subjectView.setText("(" + item.getSubject() + ")");
        // A null or empty teacher value shows "****", so the view is always overwritten and a
        // recycled row never keeps the previous value.
        if(item.getTeacher() != null && !"".equals(item.getTeacher())){
        	holder.teacherView.setText(item.getTeacher());
        }else{
        	holder.teacherView.setText("****");
        }
        // String.valueOf accepts any room value, and a full-width colon is appended after it.
        holder.roomView.setText(String.valueOf(item.getRoom()) + "：");
        holder.notesView.setText("卡号：" + item.getNotes());
        holder.scheduleView.setText("手机：" + item.getSchedule());
        
		return view;
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

}
