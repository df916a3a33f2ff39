/*
 * Wraps one inflated row view and finds its title, subtitle and icon children by resource ID on
 * first request, caching each in a field so later getter calls skip the view-tree search.
 */
package com.xd.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import renmevel.youeryuan.R;

public class ClassViewHolder {
    private View itemView;  
    private TextView subtitleView;  
    private ImageView iconView;  
    private TextView titleView;
    
	public ClassViewHolder(View itemView) {
		this.itemView = itemView;
	}
	
    public TextView getTitleView() {
        // Only a non-null result is cached: if the ID is absent from the row, every call searches
        // again and returns null.
        if (titleView == null) {
        	titleView = (TextView) itemView.findViewById(R.id.title);
        }
        return titleView;
    }

    public TextView getSubtitleView() {
        if (subtitleView == null) {
        	subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        }
        return subtitleView;
    }
    
    public ImageView getIconView() {
        if (iconView == null) {
        	iconView = (ImageView) itemView.findViewById(R.id.icon);
        }
        return iconView;
    }
	
}
