package com.jhl.bluetooth.ibridge.Ancs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JHL iBridge SDK's call-state receiver (com.jhl.bluetooth.ibridge.Ancs, not
 * served), which forwards phone-call notices to a reader with a display: keeps the last call state
 * the system broadcast.
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    public String lastState;

    @Override
    public void onReceive(Context context, Intent intent) {
        lastState = intent.getStringExtra("state");
    }
}
