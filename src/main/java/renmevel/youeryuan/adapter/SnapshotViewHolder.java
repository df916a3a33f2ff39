/*
 * Caches the avatar image and three text views of one snapshot row.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SnapshotViewHolder {
	public ImageView  image;
	public TextView title;
	public TextView subtitle;
	public TextView detail;
}
