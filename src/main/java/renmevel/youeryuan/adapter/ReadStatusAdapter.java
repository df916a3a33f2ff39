/*
 * Lists Attachment records as numbered read-status rows, each showing a name from getFileName.
 * When isUploaded is true, the row shows a green read label and the time from getChecksum.
 * Otherwise it shows a red unread label and a waiting text. Rows are reused through the
 * ReadStatusViewHolder in the view tag, and both branches set all three status fields.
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

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.Attachment;

/**
 * 阅读信息适配器
 */
public class ReadStatusAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * A null argument leaves this empty list. Otherwise the caller's list itself is read.
     */
    private List<Attachment> items = new ArrayList<Attachment>();

    public ReadStatusAdapter(Context context, List<Attachment> items)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if(items != null)
        {
            this.items = items;
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int index)
    {
        return items.get(index);
    }

    @Override
    public long getItemId(int index)
    {
        // The position doubles as the id.
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent)
    {
        Attachment attachment = items.get(index);
        ReadStatusViewHolder holder = null;
        if(view == null)
        {
            holder = new ReadStatusViewHolder();
            view = inflater.inflate(R.layout.listview_readstatus_item, null);
            holder.indexView = (TextView) view.findViewById(R.id.read_status_index);
            holder.nameView = (TextView) view.findViewById(R.id.read_status_name);
            holder.statusView = (TextView) view.findViewById(R.id.read_status_status);
            holder.timeView = (TextView) view.findViewById(R.id.read_status_time);
            view.setTag(holder);
        }
        else
        {
            holder = (ReadStatusViewHolder) view.getTag();
        }
        // Numbers start at 1 and end with an enumeration comma, so position 2 shows "3、".
        holder.indexView.setText(String.valueOf(index + 1) + "、");
        holder.nameView.setText("姓名：" + attachment.getFileName());
        // isUploaded decides read versus unread here, and getChecksum supplies the read-time text.
        if(attachment.isUploaded()) {
            holder.statusView.setText("已读");
            holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.timeView.setText("阅读时间：" + attachment.getChecksum());
        }else{
            holder.statusView.setText("未读");
            holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.timeView.setText("阅读时间：等待阅读......");
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
