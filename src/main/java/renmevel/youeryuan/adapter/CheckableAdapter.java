/*
 * Shows Items as image rows, each with a toggle that is checked when selectedItems contains the
 * item. The adapter is the click listener of every toggle. Each bind stores the row position in
 * the toggle's tag, and onClick reads it back and passes the position, the item's label and the
 * new checked state to the registered OnCheckChangedListener. The adapter only reads
 * selectedItems, so whoever owns that list must update it and notify the adapter to keep the
 * toggles in step.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Item;
import renmevel.youeryuan.util.BitmapLoader;

/**
 * 可选列表适配器
 */
public class CheckableAdapter extends BaseAdapter  implements View.OnClickListener
{
    private Context context;
    private LayoutInflater inflater;
    private List<Item> items = new ArrayList<Item>();
    private List<Item> selectedItems = new ArrayList<Item>();
    private OnCheckChangedListener listener;

    /**
     * Both lists must be non-null, because they are stored as passed and read without checks.
     */
    public CheckableAdapter(Context context, List<Item> items, List<Item> selectedItems)
    {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedItems = selectedItems;
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener)
    {
        this.listener = listener;
    }

    /**
     * Uses List.contains, so a match follows Item.equals and costs a linear scan per call.
     */
    public boolean isChecked(int index)
    {
        Item item = items.get(index);
        return selectedItems.contains(item);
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
        return index;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent)
    {
        Item item = items.get(index);
        CheckableViewHolder holder = null;
        if(view == null)
        {
            holder = new CheckableViewHolder(this);
            view = inflater.inflate(R.layout.listview_checkable_item, null);
            holder.cover = (ImageView) view.findViewById(R.id.checkable_image);
            holder.toggle = (ToggleButton) view.findViewById(R.id.checkable_toggle);
            view.setTag(holder);
        }
        else
        {
            holder = (CheckableViewHolder) view.getTag();
        }
        // The item's label is passed to BitmapLoader.display, together with the default list
        // picture and a 100 by 100 size.
        BitmapLoader.getInstance(context).display(holder.cover, item.getLabel(), R.drawable.default_list_picture_background,  100, 100);
        // The position is stored on every bind because the same toggle is reused by other rows.
        holder.toggle.setTag(index);
        holder.toggle.setOnClickListener(this);
        // Set on every bind so that a reused toggle drops the previous row's state. setChecked
        // does not trigger onClick, so this does not reach the listener.
        if(isChecked(index))
        {
            holder.toggle.setChecked(true);
        }
        else
        {
            holder.toggle.setChecked(false);
        }
        return view;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.checkable_toggle:
                ToggleButton toggle = (ToggleButton) view;
                int position = (Integer) toggle.getTag();
                // Skips the callback when no listener is set, or when the stored position is past
                // the end of the list, for example after items shrank without a rebind.
                if (items != null && listener != null && position < items.size()) {
                    // isChecked already holds the new state, because a ToggleButton flips before
                    // its click listener runs.
                    listener.onCheckChanged(toggle, position, items.get(position).getLabel(), toggle.isChecked());
                }
                break;
        }
    }
}
