/*
 * Chooses the screen that follows the start activity: the guide when the user preferences report a
 * first launch, otherwise the login screen.
 */
package renmevel.youeryuan.activity;

class StartActivityRunnable
        implements Runnable {
    final StartActivity activity;

    StartActivityRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.userPrefs.isFirst()) {
            this.activity.navigateToGuide();
        } else {
            this.activity.navigateToLogin();
        }
    }
}
