/*
 * Reads the width in pixels from the given Context's display metrics.
 */
package renmevel.youeryuan.util;

import android.content.Context;

/**
 * 屏幕尺寸：对话框按屏幕宽度的比例设定自己的宽度。
 */
public class ScreenUtils {

	/** 当前屏幕宽度（像素，随横竖屏变化）。 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
