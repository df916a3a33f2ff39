/*
 * Contract for passing an activity result's two codes and intent onward.
 */
package renmevel.youeryuan.activity.homebook;

import android.content.Intent;

public interface ActivityResultHandler
{
    public abstract void handleActivityResult(int i, int j, Intent intent);
}
