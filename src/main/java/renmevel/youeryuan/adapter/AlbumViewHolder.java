/*
 * Holds the image, name, size and cancel-button views of one album upload row.
 */
package renmevel.youeryuan.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AlbumViewHolder {
	public ImageView image;
	public TextView name;
	public TextView size;
	public Button cancelButton;
}
