package anet.channel.f;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import anet.channel.strategy.IConnStrategy;

/**
 * Stand-in for the Alibaba network SDK's QUIC-detector state (anet.channel.f.a, obfuscated, not
 * served): whether the certificates are loaded, the host the probe names (system property
 * anet.quic.detect.host, default localhost), the probe counter, and each probed strategy's result.
 */
public final class a_2 {

    private static final AtomicBoolean CERTS_INITIALIZED = new AtomicBoolean(false);
    private static final AtomicInteger PROBES = new AtomicInteger(1);

    /** Per strategy: true if the probe connected. */
    public static final Map<IConnStrategy, Boolean> e = new ConcurrentHashMap<>();

    private a_2() {
    }

    public static AtomicBoolean b() {
        return CERTS_INITIALIZED;
    }

    public static String c() {
        return System.getProperty("anet.quic.detect.host", "localhost");
    }

    public static AtomicInteger d() {
        return PROBES;
    }
}
