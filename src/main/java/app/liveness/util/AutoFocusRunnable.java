/*
 * Requests auto-focus on the camera shared through ByteUtil with the given callback.
 */
package app.liveness.util;

import android.hardware.Camera;

import app.vision.engine.ByteUtil;

public final class AutoFocusRunnable implements Runnable {
    public final Camera.AutoFocusCallback callback;

    public AutoFocusRunnable(Camera.AutoFocusCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The request is skipped when there is no camera, no callback, or ByteUtil.focusing is
        // set.
        if (ByteUtil.camera != null) {
            if (this.callback != null && !ByteUtil.focusing) {
                ByteUtil.camera.autoFocus(this.callback);
            }
        }
    }
}
