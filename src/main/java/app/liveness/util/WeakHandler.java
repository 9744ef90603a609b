/*
 * Android Handler base that holds its target only through a weak reference and passes each message
 * with that target to onHandleMessage.
 */
package app.liveness.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<T> extends Handler {
    public WeakReference<T> ref;

    public WeakHandler(Looper looper, T target) {
        super(looper);
        ref = new WeakReference<>(target);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the target has been garbage-collected are dropped.
        if (ref.get() == null) {
            return;
        }
        onHandleMessage(ref.get(), msg);
    }

    public abstract void onHandleMessage(T target, Message msg);
}
