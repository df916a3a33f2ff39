/*
 * Shows Info records as rows with three text lines and an image. getView recycles rows through a
 * PictureViewHolder2 kept in the view tag and writes the fax, country and address fields into the
 * third, second and first lines. It then hands the name field to loadImage as the image URL. The
 * holder is a field, not a local, so loadImage works on whichever row getView bound last and has
 * to run right after that bind.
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

import renmevel.youeryuan.R;
import renmevel.youeryuan.model.Info;

import java.util.List;

/**
 * 自定义适配器
 */
public class PictureListAdapter2 extends BaseAdapter {
	private AsynLoaderPic imageLoader;
	private LayoutInflater inflater;
	/**
	 * Raw list holding the caller's reference; getView casts each element to Info, so every
	 * element must be an Info.
	 */
	private List items = null;// 数据集合
	private Context context;
	/**
	 * Reassigned on every getView call and read by loadImage, so it only refers to the row being
	 * bound during that call.
	 */
	PictureViewHolder2 holder = null;

	public PictureListAdapter2(Context context, List<Info> items) {
		// 实例化AsynLoaderPic
		imageLoader = new AsynLoaderPic(context);
		// 实例化LayoutInfalter对象
		inflater = LayoutInflater.from(context);
		this.items = items; // 保存到集合中
		this.context=context;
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

	public View getView(int position, View convertView, ViewGroup viewgroup) {

		Info b = (Info) items.get(position);
		if (convertView == null) {
			holder = new PictureViewHolder2();
			convertView = inflater.inflate(R.layout.pic_item3, null);
			holder.thirdText = (TextView) convertView
					.findViewById(R.id.listview_item_thirdline_text3);
			holder.firstText = (TextView) convertView
					.findViewById(R.id.listview_item_firstline_text3);
			holder.secondText = (TextView) convertView
					.findViewById(R.id.listview_item_secondline_text3);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageview_album3);
			convertView.setTag(holder);

		}else{
			holder = (PictureViewHolder2) convertView.getTag();
		}
		holder.thirdText.setText(b.getFax());
		holder.secondText.setText(b.getCountry());
		holder.firstText.setText(b.getAddress());
		loadImage(b.getName());
		return convertView;
	}
	

	/**
	 * loadDrawable is called first with the current row's image view; a null or empty URL then
	 * shows the default drawable, otherwise the returned drawable is used, and a null result falls
	 * back to the same default.
	 */
	private void loadImage(String imageUrl){
		Drawable lrAlbumIcon = imageLoader.loadDrawable(imageUrl,holder.imageView);
		if (imageUrl == null||imageUrl.equals("")){
			Drawable lr= context.getResources().getDrawable(R.drawable.defaulteat);
			holder.imageView.setImageDrawable(lr);
		}else if(lrAlbumIcon != null ){
			holder.imageView.setImageDrawable(lrAlbumIcon);
		}else{
			Drawable lr= context.getResources().getDrawable(R.drawable.defaulteat);
			holder.imageView.setImageDrawable(lr);
		}
	}

}
