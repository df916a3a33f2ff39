/*
 * Filters the full student list kept at construction by the adapter's current searchType and hands
 * the matches back to the adapter. performFiltering runs on a Filter worker thread and builds a
 * new list. publishResults then runs on the UI thread, swaps that list into the adapter and
 * refreshes it.
 */
package renmevel.youeryuan.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.xd.bean.LessonRecord;

public class StudentFilter extends Filter{
	final StudentAdapter adapter;
	private List<LessonRecord> students;
	
	public StudentFilter(StudentAdapter adapter, List students){
		super();
		this.adapter = adapter;
		this.students = students;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		
		FilterResults results = new FilterResults();
		// A null or empty constraint returns the whole stored list, which restores all rows.
		if(constraint == "" || constraint == null || constraint.length() == 0 || constraint.equals("")){
			results.values = students;	//空的话就还是原来的学生列表
			results.count = students.size();
		}else{
			List<LessonRecord> filterItems = new ArrayList<LessonRecord>();
			Iterator<LessonRecord> iterator = students.iterator();
			LessonRecord item;
			// Name matching calls contains on every title with no null check, so every record's
			// title must be non-null. The card and phone branches skip null values. All three
			// branches use a case-sensitive substring test.
			if (adapter.searchType.equals("姓名")) {
				while (iterator.hasNext()) {
					item = iterator.next();
					if (item.getTitle().contains(constraint)) {
						filterItems.add(item);
					}
				}
			}else if(adapter.searchType.equals("卡号")){
				while (iterator.hasNext()) {
					item = iterator.next();
					if (item.getNotes() != null && item.getNotes().contains(constraint)) {
						filterItems.add(item);
					}
				}
			}else if(adapter.searchType.equals("手机")){
				while (iterator.hasNext()) {
					item = iterator.next();
					if (item.getSchedule() != null && item.getSchedule().contains(constraint)) {
						filterItems.add(item);
					}
				}
			}
			results.values = filterItems;
			results.count = filterItems.size();
		}
		
		return results;
	}
	
	@SuppressWarnings("unchecked")   
	@Override  
	protected void publishResults(CharSequence constraint, FilterResults results) {
		adapter.students = (List<LessonRecord>) results.values;
	    adapter.notifyDataSetChanged();
	}

}
