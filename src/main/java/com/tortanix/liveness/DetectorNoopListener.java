/*
 * Serves as the sound player's pass callback and does nothing when a pass is reported.
 */
package com.tortanix.liveness;

import app.liveness.ui.SoundPlayer;

public final class DetectorNoopListener implements SoundPlayer.PassCallback {
    public DetectorNoopListener(LivenessMainActivity activity) {
    }

    public void onPassDetected() {

    }
}
