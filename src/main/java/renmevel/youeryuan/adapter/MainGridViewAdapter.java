/*
 * Backs the main menu grid with twelve fixed entries built in the constructor. Each entry is a
 * PageItem whose count holds a drawable resource id and whose label holds the menu text. getView
 * recycles cells through GridHolder tags and resolves the icon from count on every bind. Item ids
 * are list positions, so the order in the constructor fixes the position of each entry.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

public class MainGridViewAdapter extends BaseAdapter  {
    private Context context;
    private LayoutInflater inflater;
    private List<PageItem> items = new ArrayList<PageItem>();
 
    public MainGridViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The order of these calls sets each entry's grid position and item id; for example, the
        // seventh entry, 工作日记, is at position 6.
        items.add(createItem(R.drawable.atm, "园趣快拍"));
        items.add(createItem(R.drawable.lock, "家园互动"));
        items.add(createItem(R.drawable.frog, "幼儿评估"));
        items.add(createItem(R.drawable.c_trash, "园所档案"));
        items.add(createItem(R.drawable.note, "刷卡记录"));
        items.add(createItem(R.drawable.red_telephone, "园务通知"));
        items.add(createItem(R.drawable.c_write, "工作日记"));
        items.add(createItem(R.drawable.bt_send, "收文箱"));
        items.add(createItem(R.drawable.doc, "用户设置"));
        items.add(createItem(R.drawable.alarm_clock, "留言反馈"));
        items.add(createItem(R.drawable.phone, "更多"));
        items.add(createItem(R.drawable.door, "退出系统"));
        
    }
    
    /**
     * The int stored through setCount is a drawable resource id, which getView later passes to
     * getDrawable. It is not a quantity.
     */
    public PageItem createItem(int count,  String label){
    	PageItem pageItem = new PageItem(this);
    	pageItem.setCount(count);
    	pageItem.setLabel(label);
    	return pageItem;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
 
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public long getItemId(int position) {
        return position;
    }
 
    @SuppressWarnings("deprecation")
	@Override
    public View getView(int position, View view, ViewGroup parent) {
        GridHolder holder = null;
        PageItem pageItem = items.get(position);
        
        // A recycled cell already carries its GridHolder as its tag. Only a new cell inflates the
        // layout and looks up its views once.
        if (view == null) {
        	holder = new GridHolder();
        	view = inflater.inflate(R.layout.gridview_item, null);	
        	holder.iconView = (ImageView) view.findViewById(R.id.gridicon);
			holder.labelView = (TextView) view.findViewById(R.id.gridlabel);
			view.setTag(holder);
        }else{
        	holder = (GridHolder) view.getTag();
        }
        
        // The icon is set on every bind, so a reused cell never keeps the icon of another entry.
        // The suppressed deprecation warning comes from getDrawable(int).
        holder.iconView.setImageDrawable(context.getResources().getDrawable(
				pageItem.getCount()));
        holder.labelView.setText(pageItem.getLabel());

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
 
        super.notifyDataSetChanged();
    }

}
