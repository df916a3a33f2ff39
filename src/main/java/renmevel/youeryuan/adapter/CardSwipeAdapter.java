/*
 * Lists Media items as numbered rows showing the URL, the MIME type with the path, and a status
 * label. The label reads swiped in green or not swiped in red, according to isReady. Rows are
 * reused through the CardSwipeViewHolder kept in the view tag, and every field is set on each
 * bind.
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
import renmevel.youeryuan.message.Media;

/**
 * 媒体信息适配器
 */
public class CardSwipeAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * A null argument leaves this empty list. Otherwise the caller's list is read directly.
     */
    private List<Media> items = new ArrayList<Media>();

    public CardSwipeAdapter(Context context, List<Media> items)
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
        Media media = items.get(index);
        CardSwipeViewHolder holder = null;
        if(view == null)
        {
            holder = new CardSwipeViewHolder();
            view = inflater.inflate(R.layout.listview_cardswipe_item, null);
            holder.indexView = (TextView) view.findViewById(R.id.media_card_index);
            holder.nameView = (TextView) view.findViewById(R.id.media_card_name);
            holder.infoView = (TextView) view.findViewById(R.id.media_card_info);
            holder.statusView = (TextView) view.findViewById(R.id.media_card_status);
            view.setTag(holder);
        }
        else
        {
            holder = (CardSwipeViewHolder) view.getTag();
        }
        // Numbers start at 1, so position 0 shows "1".
        holder.indexView.setText(String.valueOf(index + 1));
        holder.nameView.setText(media.getUrl());
        // Type and path are joined with one space. A null part shows as "null" through string
        // concatenation.
        holder.infoView.setText(media.getMimeType() + " " + media.getPath());
        // Both branches set the text and the colour, so a reused row never keeps the previous
        // item's status.
        if(media.isReady())
        {
            holder.statusView.setText("已刷卡");
            holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.green));
        }
        else
        {
            holder.statusView.setText("未刷卡");
            holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
