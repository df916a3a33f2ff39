/*
 * Caches a row's label so recycled menu rows skip findViewById.
 */
package renmevel.youeryuan.util;

import android.widget.TextView;

final class ViewHolder {

	ViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}

	final MenuAdapter adapter;
	TextView label;

}
