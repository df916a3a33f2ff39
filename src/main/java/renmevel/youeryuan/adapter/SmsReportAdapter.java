/*
 * Shows TeacherInfo records as SMS report rows, recycling row views through SmsReportViewHolder
 * tags. The title shows getRemark, the time line shows getUserName and getCookie joined by a
 * space, and the name shows getSchoolId. The count shows getStatus after a 短信数 prefix. A null list
 * leaves the adapter with an empty list.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xd.bean.TeacherInfo;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

public class SmsReportAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<TeacherInfo> items = new ArrayList<TeacherInfo>();

	public SmsReportAdapter(Context context, List<TeacherInfo> items) {
		Log.d(" MainSmsReportStateListViewAdapter2", "---StateListViewAdapter2--");
		this.context = context;
		inflater = LayoutInflater.from(context);
		// With null input the empty ArrayList stays in place, so getCount returns 0 instead of
		// throwing.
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
		SmsReportViewHolder holder = null;

		TeacherInfo item = items.get(position);
		
		// A recycled row already has its holder as its tag. Only new rows inflate smsreport_item
		// and look up their four views.
		if (view == null) {
			holder = new SmsReportViewHolder();
			view = inflater.inflate(R.layout.smsreport_item, null);

			holder.title = (TextView) view.findViewById(R.id.lbsmstitle);
			holder.time = (TextView) view.findViewById(R.id.lbsmstime);
			holder.name = (TextView) view.findViewById(R.id.lbsmsOwner);
			holder.smsCount = (TextView) view.findViewById(R.id.lbsmscount);

			view.setTag(holder);
		} else {
			holder = (SmsReportViewHolder) view.getTag();
		}

        // Every text view is set on each bind, so a reused row never shows values from the record
        // it showed before.
        holder.title.setText(item.getRemark());
        holder.time.setText(item.getUserName() + " " + item.getCookie());
        holder.name.setText(item.getSchoolId());
        // Concatenation turns a null status into the text "null" after the prefix.
        holder.smsCount.setText("短信数：" + item.getStatus());
        
		return view;
	}

	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

}
