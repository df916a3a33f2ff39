/*
 * Shows a list of strings as a popup under an anchor view. The constructor wires a ListView to a
 * MenuAdapter built on this PopMenu, and items and inflater are package-visible. A click records
 * the position, closes the popup and then calls the listener. setItems refreshes the adapter in
 * place, so it can run before or between show calls.
 */
package renmevel.youeryuan.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉菜单：在按钮下方弹出一列文字（每行由 MenuAdapter 用 menu_item 布局显示），点一项后收起，
 * 记下该项下标并通知 PopMenuListener。还没有点选时下标为 0，即第一项。
 */
public class PopMenu {

	/**
	 * Final, so setItems empties and refills this same list rather than replacing it.
	 */
	final List<String> items = new ArrayList<String>();
	final LayoutInflater inflater;

	private final PopupWindow popupWindow;
	private final MenuAdapter adapter;
	private PopMenuListener listener;
	/**
	 * setItems does not reset this, so after the items change it still holds the old position.
	 */
	private int selectedIndex = 0;

	/** 宽高都随内容。 */
	public PopMenu(Context context) {
		this(context, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/** width、height 为像素或 LayoutParams.WRAP_CONTENT / MATCH_PARENT。 */
	public PopMenu(Context context, int width, int height) {
		inflater = LayoutInflater.from(context);
		adapter = new MenuAdapter(this);
		ListView listView = new ListView(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before the dismiss and the callback, so a listener that calls
				// getSelectedIndex sees the new position.
				selectedIndex = position;
				popupWindow.dismiss();
				if (listener != null) {
					listener.onMenuItemSelected(position);
				}
			}
		});
		popupWindow = new PopupWindow(listView, width, height);
		// 有背景时点菜单外面或按返回键才会收起
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Focusable, so the back key reaches the popup; together with the background and outside
		// touch, a tap outside closes it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	/** 换成这些菜单项，按数组顺序显示。 */
	public void setItems(String[] labels) {
		items.clear();
		// A null labels array throws here, after the clear, so the adapter is not refreshed.
		items.addAll(Arrays.asList(labels));
		adapter.notifyDataSetChanged();
	}

	public void setOnItemSelectedListener(PopMenuListener listener) {
		this.listener = listener;
	}

	/** 最近一次点选的项的下标，还没有点选时为 0。 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	/** 在 anchor 下方弹出。 */
	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}
}
