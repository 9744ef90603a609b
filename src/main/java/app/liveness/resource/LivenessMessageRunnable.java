/*
 * Holds a message fixed at construction; when run, it passes that message with the MessageTask's
 * activity to the static LivenessMainActivity.showToast.
 */
package app.liveness.resource;

import com.tortanix.liveness.LivenessMainActivity;

public final class LivenessMessageRunnable implements Runnable {

    public final MessageTask owner;
    public final String msg;

    public LivenessMessageRunnable(MessageTask task, String s) {
        owner = task;
        msg = s;
    }

    public final void run() {
        LivenessMainActivity.showToast(owner.activity, msg);
    }
}
