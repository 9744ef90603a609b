/*
 * Serves as the sound player's face-in callback; it keeps the activity but ignores whether the
 * face is inside.
 */
package com.tortanix.liveness;

import app.liveness.ui.SoundPlayer;

public final class DetectorStatusListener implements SoundPlayer.FaceInCallback {
    public final LivenessMainActivity activity;

    public DetectorStatusListener(LivenessMainActivity activity) {
        this.activity = activity;
    }

    public void onFaceIn(boolean inside) {
    }
}
