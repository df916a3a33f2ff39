/*
 * Receives the changed, non-empty meal name confirmed in the rename dialog.
 */
package renmevel.youeryuan.dialog;

public interface NameInputListener {
	
	public void onNameSubmitted(String value);
}
