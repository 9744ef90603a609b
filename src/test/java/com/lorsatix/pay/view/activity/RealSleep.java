package com.lorsatix.pay.view.activity;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock.sleep as on a device: the thread sleeps for the time, and Robolectric's clock moves
 * on to the sleep's end (Robolectric's own sleep only moves the clock on, so a link polling for a
 * reader's answer that way, as the DongLian link does, gives up on it at once when the answer is
 * late). Where other threads' sleeps moved the clock meanwhile, it is not moved again: sleeps side by
 * side would add up and run the clock ahead of the time really passed.
 */
@Implements(value = SystemClock.class, isInAndroidSdk = false)
public class RealSleep extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        long end = uptimeMillis() + millis;
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        long behind = end - uptimeMillis();
        if (behind > 0) {
            ShadowPausedSystemClock.sleep(behind);
        }
    }
}
