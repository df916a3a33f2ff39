/*
 * Receives a selection result, together with the view to update and the returned Intent.
 */
package renmevel.youeryuan.activity.taskInfo;

import android.content.Intent;
import android.view.View;

/**
 * 接收选择页面传回结果的回调。
 * 
 */
public interface SelectionResultCallback {
	public void onSelectionResult( View view, int id, int result,Intent data );
}
