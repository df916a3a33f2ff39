/*
 * Wraps a notice row view and finds its title text and icon by ID on first request, keeping each
 * in a field so repeated getter calls reuse it.
 */
package com.xd.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import renmevel.youeryuan.R;

public class NoticeViewHolder {
    private View itemView;  
    private ImageView iconView;  
    private TextView titleView;
    
    public NoticeViewHolder(View itemView) {
		this.itemView = itemView;
	}
	
    public TextView getTitleView() {
        if (titleView == null) {
        	titleView = (TextView) itemView.findViewById(R.id.notice_title);
        }
        return titleView;
    }
    
    public ImageView getIconView() {
        // A view of another type under that ID fails here with a ClassCastException.
        if (iconView == null) {
        	iconView = (ImageView) itemView.findViewById(R.id.notice_icon);
        }
        return iconView;
    }
	
}
