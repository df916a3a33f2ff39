/*
 * Caches one picture row's views for reuse by PictureListAdapter2.
 */
package renmevel.youeryuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PictureViewHolder2 {
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
	public ImageView imageView;
}
