/*
 * Feeds a grid of album cells in which position 0 is a fixed header cell and each later position
 * shows the Reply at position minus one. getView inflates or reuses a cell, then either shows the
 * header drawable or fills the title, count and subtitle from the Reply and calls loadImage for
 * the cover. loadImage tags the ImageView with a per-call string and asks the application's
 * DrawableLoader for the image. When the image arrives later, AlbumImageCallback looks up that tag
 * in listView, so the adapter must be given the view that actually hosts its cells.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedList;

import com.xd.bean.DrawableLoader;
import renmevel.youeryuan.R;
import renmevel.youeryuan.application.MyApplication;
import renmevel.youeryuan.message.Reply;

/**
 * 相册信息适配器
 */
public class AlbumAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the caller's list when one is passed, so changes to it appear after
     * notifyDataSetChanged. A null argument leaves this empty list.
     */
    private LinkedList<Reply> items = new LinkedList<Reply>();
    private DrawableLoader imageLoader;
    ListView listView;
    /**
     * Static, so one counter is shared by every AlbumAdapter and keeps rising across all of them.
     * It only serves to make tags distinct.
     */
    private static int tagCounter = 0;
    public AlbumAdapter(Context context, ListView listView, LinkedList<Reply> items)
    {
        this.context = context;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
        imageLoader = ((MyApplication) context.getApplicationContext()).getImageLoader();
        if(items != null)
        {
            this.items = items;
        }
    }

    public void loadImage(Reply reply, ImageView coverView)
    {
        String coverUrl = reply.getLocation();
        // Appending the counter makes each bind's tag differ even for the same URL. For example,
        // "a.jpg" with counter 7 gives "a.jpg7" and the next bind gives "a.jpg8". A recycled
        // ImageView therefore gets a new tag, and a late callback for its old tag finds no view.
        String tag = coverUrl + tagCounter;
        coverView.setTag(tag);
        tagCounter++;
        Drawable cachedImage = imageLoader.loadDrawable(coverUrl, tag, new AlbumImageCallback(this));
        // A null or empty location always shows the default background, whatever the loader
        // returned.
        if(coverUrl == null || coverUrl.equals(""))
        {
            coverView.setImageResource(R.drawable.default_big_picture_background);
        }
        else
        {
            // A null result means no drawable is ready yet. The default background shows until
            // AlbumImageCallback sets the loaded one.
            if (cachedImage == null)
            {
                coverView.setImageResource(R.drawable.default_big_picture_background);
            }
            else
            {
                coverView.setImageDrawable(cachedImage);
            }
        }
    }

    @Override
    public int getCount()
    {
        // Adds one for the header cell at position 0, so an empty list still yields one cell.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int index)
    {
        if(index == 0)
        {
            // The header cell has no backing Reply.
            return null;
        }
        else
        {
            return items.get(index - 1);
        }
    }

    @Override
    public long getItemId(int index)
    {
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent)
    {
        AlbumViewHolder2 holder = null;
        // Cells are reused, so both header and album visibility are set on every bind to keep a
        // recycled cell from showing the wrong layout.
        if(view == null)
        {
            holder = new AlbumViewHolder2();
            view = inflater.inflate(R.layout.gridview_album_item, null);
            holder.cover = (ImageView) view.findViewById(R.id.album_cover_image);
            holder.countLayout = (LinearLayout) view.findViewById(R.id.album_count_layout);
            holder.titleView = (TextView) view.findViewById(R.id.album_image_title);
            holder.countView = (TextView) view.findViewById(R.id.album_image_count);
            holder.subtitleView = (TextView) view.findViewById(R.id.album_image_subtitle);
            holder.headerView = (TextView) view.findViewById(R.id.album_image_header);
            view.setTag(holder);
        }
        else
        {
            holder = (AlbumViewHolder2) view.getTag();
        }
        if(index == 0)
        {
            holder.countLayout.setVisibility(View.GONE);
            holder.headerView.setVisibility(View.VISIBLE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.feature_image);
            holder.cover.setImageDrawable(drawable);
        }
        else
        {
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.headerView.setVisibility(View.GONE);
            Reply reply = items.get(index - 1);
            loadImage(reply, holder.cover);
            holder.titleView.setText(reply.getAuthor());
            // The count label is the Reply's parent id followed by "张".
            holder.countView.setText(String.valueOf(reply.getParentId()) + "张");
            holder.subtitleView.setText(reply.getContent());
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
