/*
 * Feeds a grid with one cell per Group, showing its name, a count taken from the size of its
 * member list, and a cover drawn through the BitmapLoader singleton. Cells are inflated once and
 * then reused through the AlbumGroupViewHolder stored in the view's tag.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Group;
import renmevel.youeryuan.util.BitmapLoader;

public class AlbumGroupAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the caller's list when it is non-null. The adapter reads that list directly, so
     * it must not change without a following notifyDataSetChanged.
     */
    private List<Group> albums = new ArrayList<Group>();

    public AlbumGroupAdapter(Context context, List<Group> albums)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if(albums != null)
        {
            this.albums = albums;
        }
    }

    @Override
    public int getCount()
    {
        return albums.size();
    }

    @Override
    public Object getItem(int position)
    {
        return albums.get(position);
    }

    @Override
    public long getItemId(int id)
    {
        // The position doubles as the id, so ids shift when the list changes.
        return id;
    }

    @Override
    public View getView(int id, View convertView, ViewGroup parent)
    {
        AlbumGroupViewHolder holder = null;
        if(convertView == null)
        {
            holder = new AlbumGroupViewHolder();
            convertView = inflater.inflate(R.layout.gridview_album_group_item, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.album_group_image);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.album_group_layout);
            holder.titleView = (TextView) convertView.findViewById(R.id.album_group_image_title);
            holder.countView = (TextView) convertView.findViewById(R.id.album_group_image_count);
            holder.badgeView = (TextView) convertView.findViewById(R.id.album_group_image_badge);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AlbumGroupViewHolder) convertView.getTag();
        }
        // Visibility is reset on each bind because cells are reused. The badge is always hidden
        // here.
        holder.layout.setVisibility(View.VISIBLE);
        holder.badgeView.setVisibility(View.GONE);
        Group album = albums.get(id);
        // The cover comes from BitmapLoader.display, which is given the group id, the test_album_1
        // resource and a 70 by 70 size.
        BitmapLoader.getInstance(context).display(holder.cover, album.getGroupId(), R.drawable.test_album_1,  70, 70);
        holder.titleView.setText(album.getGroupName());
        // A Group with no members shows "0张". getMembers must not return null.
        holder.countView.setText(String.valueOf(album.getMembers().size()) + "张");
        return convertView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
}
