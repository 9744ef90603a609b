/*
 * When run, sets the owning activity's succeedImage to GONE, so it takes no layout space, and
 * stops successAnimation.
 */
package app.liveness.resource;

import android.view.View;

import com.tortanix.liveness.LivenessMainActivity;

public final class LivenessHideAnimRunnable implements Runnable {

    public final ActionTask owner;

    public LivenessHideAnimRunnable(ActionTask task) {
        owner = task;
    }

    public final void run() {
        LivenessMainActivity activity = owner.activity;
        activity.succeedImage.setVisibility(View.GONE);
        activity.successAnimation.stop();
    }
}
