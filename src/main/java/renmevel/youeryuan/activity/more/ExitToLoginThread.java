/*
 * On its own thread, opens the login screen with an extra marking a system exit and the clear-top
 * flag, then finishes the more page so it leaves the back stack.
 */
package renmevel.youeryuan.activity.more;

import android.content.Intent;

import renmevel.youeryuan.activity.LoginActivity;

class ExitToLoginThread extends Thread {
    final MainMoreActivity activity;

    ExitToLoginThread(MainMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("intent_exit_state", "system_exit");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
