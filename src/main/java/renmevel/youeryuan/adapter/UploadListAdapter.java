/*
 * Shows TeacherDetail records as upload rows using the listview_item_sms_report_state layout. The
 * photo is loaded through ImageLoader from getType, and the text views show code, note, and level
 * with date. getCount is used as a send status: -1 means failed, 0 waiting and 1 succeeded. Each
 * status has its own text and background color.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.bean.TeacherDetail;
import com.xd.util.ImageLoader;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

public class UploadListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<TeacherDetail> items = new ArrayList<TeacherDetail>();

	public UploadListAdapter(Context context, List<TeacherDetail> items) {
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

		TeacherDetail item = items.get(position);
		UploadViewHolder holder = null;

		if (view == null) {
			holder = new UploadViewHolder();
			view = inflater.inflate(R.layout.listview_item_sms_report_state, null);

			holder.image = (ImageView) view.findViewById(R.id.imgPhoto);
			holder.title = (TextView) view.findViewById(R.id.lbUploadTitle);
			holder.subtitle = (TextView) view.findViewById(R.id.lbUploadSubtitle);
			holder.detail = (TextView) view.findViewById(R.id.lbUploadDetail);
			holder.status = (TextView) view.findViewById(R.id.lbUploadStatus);

			view.setTag(holder);
		} else {
			holder = (UploadViewHolder) view.getTag();
		}

		// The image is loaded from getType through ImageLoader with the context and the row's
		// image view.
		ImageLoader.loadImage(context, item.getType(), holder.image);
		
		holder.title.setText(item.getCode());
		holder.subtitle.setText(item.getNote());
		holder.detail.setText(item.getLevel() + " " + item.getDate());
		// Only the values -1, 0 and 1 set the status text and color. Any other value leaves the
		// status view as it was.
		if (item.getCount() == -1) {
			holder.status.setText("发送失败");
			holder.status.setBackgroundColor(context.getResources().getColor(
					R.color.msg_send_failed));
		} else if (item.getCount() == 0) {
			holder.status.setText("等待发送");
			holder.status.setBackgroundColor(context.getResources().getColor(
					R.color.msg_send_waiting));
		} else if (item.getCount() == 1) {
			holder.status.setText("发送成功");
			holder.status.setBackgroundColor(context.getResources().getColor(
					R.color.msg_send_succeed));
		}

		return view;
	}

	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

}
