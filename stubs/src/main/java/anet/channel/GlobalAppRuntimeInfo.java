package anet.channel;

import android.app.ActivityThread;
import android.content.Context;

/** Stand-in for the Alibaba network SDK's GlobalAppRuntimeInfo (not served): the running application. */
public final class GlobalAppRuntimeInfo {

    private GlobalAppRuntimeInfo() {
    }

    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
