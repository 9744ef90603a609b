package com.lorsatix.pay.view.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util3.AppUtils;
import app.util3.Logger;

/**
 * 网络状态变化广播接收器: one instance, registered for CONNECTIVITY_ACTION by the screens and the
 * upload service; each change hands the network type ("wifi", "mobile", … or "unknown" when
 * offline) to the listener that registered last.
 */
public class NetworkStatusChangeReceiver extends BroadcastReceiver {

    public interface NetworkChangeListener {
        void onConnectionChanged(String status);
    }

    public static NetworkStatusChangeReceiver instance;

    public NetworkChangeListener listener;

    public static synchronized NetworkStatusChangeReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkStatusChangeReceiver();
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = AppUtils.getNetworkType(context);
        Logger.debugLog("NetworkStatusChangeReceiver", "onReceive(); network is " + status);
        if (listener != null) {
            listener.onConnectionChanged(status);
        }
    }
}
