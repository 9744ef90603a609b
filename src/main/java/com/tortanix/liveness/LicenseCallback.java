/*
 * Receives the result of the background authorization request started in onCreate; both the code
 * and the message are ignored.
 */
package com.tortanix.liveness;

import liveness.auth.request.AuthCallback;

public final class LicenseCallback implements AuthCallback {
    public final LivenessMainActivity activity;

    public LicenseCallback(LivenessMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void authenticationResult(int code, String message) {
    }
}
