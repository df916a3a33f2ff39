/*
 * Lists Friend records as numbered notice rows showing the publisher, content and title. An unread
 * mark appears for each record whose getRemark is in the shared PicState.unreadNoticeIds list.
 * Rows are reused through the NoticeViewHolder in the view tag, so each bind resets every field,
 * including the mark.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.message.Friend;
import renmevel.youeryuan.model.state.PicState;

/**
 * 作业信息适配器
 */
public class NoticeAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the caller's list when it is non-null. The reference is kept, so the adapter
     * reads the caller's list directly.
     */
    private List<Friend> items = new ArrayList<Friend>();

    public NoticeAdapter(Context context, List<Friend> items)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if(items != null)
        {
            this.items = new ArrayList<Friend>();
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
        Friend infoVo = items.get(index);
        NoticeViewHolder holder = null;
        if(view == null)
        {
            holder = new NoticeViewHolder();
            view = inflater.inflate(R.layout.listview_notice_item, null);
            holder.indexView = (TextView) view.findViewById(R.id.notice_index);
            holder.publisherView = (TextView) view.findViewById(R.id.notice_publisher);
            holder.contentView = (TextView) view.findViewById(R.id.notice_content);
            holder.titleView = (TextView) view.findViewById(R.id.notice_title);
            holder.shownMarkView = (TextView) view.findViewById(R.id.notice_shown_mark);
            view.setTag(holder);
        }
        else
        {
            holder = (NoticeViewHolder) view.getTag();
        }
        // Pads the 1-based number to at least three digits. Position 0 shows "001", 9 shows "010",
        // 99 shows "100", and later positions show no padding.
        String currentIndex = "";
        if (index < 9)
            currentIndex = "00" + (index + 1);
        else if (index >= 9 && index < 99)
            currentIndex = "0" + (index + 1);
        else
            currentIndex = String.valueOf(index + 1);
        holder.indexView.setText(currentIndex);
        // Publisher, content and title come from getName, getAvatar and getBio. Publisher and
        // title get a fixed label prefix, while the content is shown bare.
        holder.publisherView.setText("发表人：" + infoVo.getName());
        holder.contentView.setText(infoVo.getAvatar());
        holder.titleView.setText("标题：" + infoVo.getBio());
        // Hidden first, so with an empty unreadNoticeIds or a recycled row the mark stays off.
        holder.shownMarkView.setVisibility(View.GONE);
        // Logs the size of the unread list on every bind.
        Log.d("wjAdapter", "NoticeTSList.size()-->" + PicState.unreadNoticeIds.size());
        // The mark shows when getRemark equals any entry of the shared PicState.unreadNoticeIds,
        // stopping at the first match. getRemark must not be null while the list is non-empty. The
        // list is read on every bind, so notify the adapter after changing it.
        for (int i = 0; i < PicState.unreadNoticeIds.size(); i++) {
            Log.i("zhangsan", "tsid-->" + PicState.unreadNoticeIds.get(i));
            Log.i("zhangsan", "infoVo.getTsid()-->" + infoVo.getRemark());
            if (infoVo.getRemark().equals(PicState.unreadNoticeIds.get(i))) {
                Log.i("zhangsan", PicState.unreadNoticeIds.get(i) +"显示");
                holder.shownMarkView.setVisibility(View.VISIBLE);
                break;
            }else {
                holder.shownMarkView.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
