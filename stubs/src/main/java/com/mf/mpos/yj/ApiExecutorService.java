package com.mf.mpos.yj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the MF (Mofang) mPOS SDK's ApiExecutorService (com.mf.mpos.yj, not served): runs the
 * blocking task method named like the method that calls {@code run}, with run's arguments (the
 * last one, when it is an {@link IApiReturn}, gets the result), one call at a time on a worker
 * thread; the result is delivered on the main thread.
 */
public class ApiExecutorService {

    private static final String TAG = "ApiExecutorService";

    private final Object task;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Where results are delivered (the main thread unless the caller sets another). */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ApiExecutorService(Object task, Context context) {
        this.task = task;
    }

    public void run(Object... args) {
        final String name = new Throwable().getStackTrace()[1].getMethodName();
        final IApiReturn callback = args.length > 0 && args[args.length - 1] instanceof IApiReturn
                ? (IApiReturn) args[args.length - 1] : null;
        final Object[] params = callback != null ? Arrays.copyOf(args, args.length - 1) : args;
        final Method method = find(name, params.length);
        if (method == null) {
            Log.e(TAG, "no task method " + name + "/" + params.length);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = method.invoke(task, params);
                } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                    Log.e(TAG, name + " failed", e);
                    result = null;
                }
                if (callback != null) {
                    final Object value = result;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.OnReturn(value);
                        }
                    });
                }
            }
        });
    }

    private Method find(String name, int count) {
        for (Method m : task.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == count) {
                return m;
            }
        }
        return null;
    }
}
