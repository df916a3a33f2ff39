package renmevel.youeryuan.util;

/**
 * 收到 PopMenu 中被点选的一项。
 */
public interface PopMenuListener {

	/** index 是该项在 setItems 所给数组中的下标。 */
	void onMenuItemSelected(int index);
}
