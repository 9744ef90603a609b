package push.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for a vendor push SDK's worker pool (renamed package, not served). */
public final class PushThreads {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "push-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private PushThreads() {
    }
}
