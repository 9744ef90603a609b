/*
 * Starts the fade-out for the liveness action just reached. It looks up the action code at
 * actionIndex - 1 in actionSequence, then picks the layout and hide listener for that code. The
 * listener is set on the shared fadeAnimation before that animation starts on the layout. Codes
 * other than 0–4, 7 and 9 do nothing.
 */
package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

public final class LivenessAnimRunnable implements Runnable {

    public final ActionTask owner;

    public LivenessAnimRunnable(ActionTask task) {
        owner = task;
    }

    public final void run() {
        LivenessMainActivity activity = owner.activity;
        // actionIndex must be at least 1 and point one past the current action; with actionIndex 2
        // and actionSequence {3, 7}, index 1 gives code 7, the open-mouth layout.
        int index = activity.actionIndex - 1;
        int action = activity.actionSequence[index];
        switch (activity.actionSequence[index]) {
            case 0: {
                // fadeAnimation is shared, so each case replaces the listener before starting it;
                // otherwise the previous action's listener would fire.
                activity.fadeAnimation.setAnimationListener(activity.gazeHideListener);
                activity.gazeLayout.startAnimation(activity.fadeAnimation);
                return;
            }
            case 1: {
                activity.fadeAnimation.setAnimationListener(activity.shakeHideListener);
                activity.shakeLayout.startAnimation(activity.fadeAnimation);
                return;
            }
            case 2: {
                activity.fadeAnimation.setAnimationListener(activity.nodHideListener);
                activity.nodLayout.startAnimation(activity.fadeAnimation);
                return;
            }
            case 3: {
                activity.fadeAnimation.setAnimationListener(activity.leftHideListener);
                activity.leftLayout.startAnimation(activity.fadeAnimation);
                return;
            }
            case 4: {
                activity.fadeAnimation.setAnimationListener(activity.rightHideListener);
                activity.rightLayout.startAnimation(activity.fadeAnimation);
                return;
            }
            case 7: {
                activity.fadeAnimation.setAnimationListener(activity.openMouthHideListener);
                activity.openMouthLayout.startAnimation(activity.fadeAnimation);
                return;
            }
            case 9: {
                activity.fadeAnimation.setAnimationListener(activity.blinkHideListener);
                activity.blinkLayout.startAnimation(activity.fadeAnimation);
            }
        }
    }
}
