package com.jhl.bluetooth.ibridge.Ancs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JHL iBridge SDK's SMS receiver (com.jhl.bluetooth.ibridge.Ancs, not served),
 * which forwards new-message notices to a reader with a display: counts the messages received.
 */
public class SMSReceiver extends BroadcastReceiver {

    public int received;

    @Override
    public void onReceive(Context context, Intent intent) {
        received++;
    }
}
