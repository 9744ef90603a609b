/*
 * Routes the networking library's ALog.ILog calls to the app's Logger with tag and message as
 * given, except that the error-with-throwable call folds the stack trace into the message text;
 * isPrintLog ranks Logger's current level by its first letter.
 */
package anet.channel.e;

import android.util.Log;

import anet.channel.util.ALog;

import app.log.Logger;

public class a_2 implements ALog.ILog {
    @Override
    public void d(String className, String log) {
       Logger.d(className, log);
    }

    @Override
    public void e(String className, String log) {
       Logger.e(className, log);
    }

    @Override
    public void i(String className, String log) { Logger.i(className, log);
    }

    @Override
    public boolean isPrintLog(int logLevel) {
        return logLevel >= a(Logger.getLogLevel(null).charAt(0));
    }

    @Override
    public boolean isValid() {
        return Logger.enabled;
    }

    @Override
    public void setLogLevel(int i) {

    }

    @Override
    public void w(String className, String log) {
       Logger.w(className, log);
    }

    @Override
    public void e(String className, String log, Throwable throwable) {

       Logger.e(className, log + "\n" + Log.getStackTraceString(throwable));

    }

    @Override
    public void w(String className, String log, Throwable throwable) {
       Logger.w(className, log, throwable);
    }

    /**
     * Ranks V=0, D=1, I=2, W=3, E=4 and any other letter 5; with a level starting "W", isPrintLog
     * accepts 3 and 4 but rejects 2.
     */
    private int a(char b) {
        switch (b) {
            case 'D':
                return 1;
            case 'I':
                return 2;
            case 'E':
                return 4;
            case 'W':
                return 3;
            case 'V':
                return 0;
        }
        return 5;
    }

}
