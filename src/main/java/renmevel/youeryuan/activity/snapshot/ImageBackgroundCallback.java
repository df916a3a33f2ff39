/*
 * Draws a loaded image as the background of one `ImageView` for the meals screen. The image URL
 * and the third argument are ignored. If the view was null at construction, every callback does
 * nothing.
 */
package renmevel.youeryuan.activity.snapshot;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.xd.bean.DrawableCallback;

class ImageBackgroundCallback implements DrawableCallback
	{
		final MainBabyshowNutritionalMealsActivity activity;
		ImageBackgroundCallback(MainBabyshowNutritionalMealsActivity activity,ImageView iv)
		{
			this.activity=activity;
			this.imageView=iv;
		}
		private final ImageView imageView;
		
		@Override
		public void onDrawableLoaded(Drawable drawable, String imageUrl, String dt)
		{
			if (imageView != null)
				imageView.setBackgroundDrawable(drawable);
		}
	}
