/*
 * Serves as the sound player's error callback; it keeps no reference to the activity and ignores
 * every error code.
 */
package com.tortanix.liveness;

import app.liveness.ui.SoundPlayer;

public final class DetectorEventListener implements SoundPlayer.ErrorCallback {
    public DetectorEventListener(LivenessMainActivity activity) {
    }

    public void onError(int errorCode) {
    }
}
