/*
 * When run, calls showSuccess on the activity held by its SuccessTask.
 */
package app.liveness.resource;


public final class LivenessActionRunnable implements Runnable {

    public final SuccessTask owner;

    public LivenessActionRunnable(SuccessTask task) {
        owner = task;
    }

    public final void run() {
        owner.activity.showSuccess();
    }
}
