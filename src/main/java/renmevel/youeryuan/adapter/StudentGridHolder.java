/*
 * Holds the views of one StudentAdapter row, including the status badge, card number and phone
 * icon, stored as that row's tag.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class StudentGridHolder {
	public TextView indexView;
	public ImageView avatarView;
	public TextView nameView;
	public TextView classView;
	public TextView guardianView;
	public TextView phoneView;
	public ImageView phoneIconView;
	public TextView statusView;
	public TextView cardView;
}
