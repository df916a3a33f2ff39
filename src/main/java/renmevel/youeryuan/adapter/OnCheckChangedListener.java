/*
 * Callback that CheckableAdapter invokes on a toggle click, passing the toggle, its row position,
 * the item's label and the toggle's new checked state.
 */
package renmevel.youeryuan.adapter;

import android.widget.ToggleButton;

/**
 * 可选列表监听器
 */
public interface OnCheckChangedListener
{
    public void onCheckChanged(ToggleButton checkable, int index, String label, boolean checked);
}
