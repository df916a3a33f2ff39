/*
 * Shows TeacherDetail records as picture rows. Each row's photo is loaded through AsynLoaderPic
 * using getType as the source, with the anonymous drawable as the fallback. getView and
 * loadPicture share the holder field, so getView must set holder before it calls loadPicture. The
 * text views show code, note, level with date, and title.
 */
package renmevel.youeryuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xd.bean.AsynLoaderPic;
import com.xd.bean.TeacherDetail;

import renmevel.youeryuan.R;

import java.util.ArrayList;
import java.util.List;

public class PictureListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<TeacherDetail> items = new ArrayList<TeacherDetail>();
	private AsynLoaderPic loader;
	/**
	 * This is an instance field, not a local. It carries the current row's holder from getView
	 * into loadPicture and is overwritten on every getView call.
	 */
	PictureViewHolder holder = null;

	public PictureListAdapter(Context context, List<TeacherDetail> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		}
		
		// 初始化图片工具
		loader = new AsynLoaderPic(context);

	}

	/**
	 * loadDrawable is always called first, even for a null or empty source. Its result is used
	 * only when the source is non-empty and the result is non-null. In every other case the
	 * anonymous drawable is shown.
	 */
	private void loadPicture(String type) {

			Drawable drawable = loader.loadDrawable(type, holder.image);
			
			// Null is tested before equals, so a null source does not throw here and simply gets
			// the anonymous picture.
			if(( type == null) || type.equals("")){
				
				Drawable LoadingDrawable = context.getResources().getDrawable(
						R.drawable.anonymous);
				holder.image.setImageDrawable(LoadingDrawable);
				
			}else{
				
				if (drawable != null) {

					holder.image.setImageDrawable(drawable);

				} else {
					Drawable LoadingDrawable = context.getResources()
						.getDrawable(R.drawable.anonymous);
					holder.image.setImageDrawable(LoadingDrawable);
				}
				
			}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {

		TeacherDetail item = items.get(position);

		if (view == null) {
			holder = new PictureViewHolder();
			view = inflater.inflate(R.layout.pictures_item, null);

			holder.image = (ImageView) view.findViewById(R.id.imgPhoto);
			holder.title = (TextView) view.findViewById(R.id.lbTitle);
			holder.subtitle = (TextView) view.findViewById(R.id.lbSubtitle);
			holder.detail = (TextView) view.findViewById(R.id.lbDetail);
			holder.status = (TextView) view.findViewById(R.id.lbStatus);

			view.setTag(holder);
		} else {
			holder = (PictureViewHolder) view.getTag();
		}

		// This must come after holder is assigned above, because loadPicture reads the shared
		// holder field.
		loadPicture(item.getType());
		holder.title.setText(item.getCode());
		holder.subtitle.setText(item.getNote());
		// Level and date are joined with a single space. A null value appears as the text "null"
		// through string concatenation.
		holder.detail.setText(item.getLevel() + " " + item.getDate());
		holder.status.setText(item.getTitle());

		return view;
	}

	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
	}

}
