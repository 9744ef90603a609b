package core.internal.log;

import app.util3.Logger;

/**
 * The log of AppUtils' pair and value messages, through the app's log switch.
 */
public class CoreLog {

    public static void log(String tag, String message) {
        Logger.log(tag, message);
    }
}
