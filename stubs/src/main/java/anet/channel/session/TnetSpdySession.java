package anet.channel.session;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import anet.channel.entity.EventCb;
import anet.channel.entity.a_2;
import anet.channel.statist.SessionStatistic;

import org.android.spdy.SpdyAgent;

/**
 * Stand-in for the Alibaba network SDK's TnetSpdySession (not served; the real one speaks SPDY and
 * QUIC through the native tnet library). connect opens a TLS connection to the strategy's address,
 * named for the connection info's host, on its own thread, and tells the callbacks whose mask holds
 * the event: CONNECTED (1) after the handshake, CONNECT_FAIL (256) when it fails. Then it closes.
 */
public class TnetSpdySession {

    public static final int CONNECTED = 1;
    public static final int CONNECT_FAIL = 256;
    private static final int TIMEOUT_MS = 10000;

    /** This session's statistic; marking it committed keeps it out of the log. */
    public final SessionStatistic q = new SessionStatistic();

    private final a_2 info;
    private final List<Integer> masks = new ArrayList<>();
    private final List<EventCb> callbacks = new ArrayList<>();

    public TnetSpdySession(Context context, a_2 connInfo) {
        this.info = connInfo;
    }

    public synchronized void registerEventcb(int eventMask, EventCb callback) {
        masks.add(eventMask);
        callbacks.add(callback);
    }

    public void connect() {
        new Thread(this::run, info.seq).start();
    }

    private void run() {
        long start = System.currentTimeMillis();
        int event;
        try (Socket plain = new Socket()) {
            plain.connect(new InetSocketAddress(info.strategy.getIp(), info.strategy.getPort()), TIMEOUT_MS);
            try (SSLSocket tls = (SSLSocket) SpdyAgent.socketFactory().createSocket(plain, info.host, info.strategy.getPort(), false)) {
                tls.setSoTimeout(TIMEOUT_MS);
                tls.startHandshake();
            }
            event = CONNECTED;
        } catch (IOException | RuntimeException e) {
            event = CONNECT_FAIL;
        }
        q.connectTime = System.currentTimeMillis() - start;
        q.ret = event == CONNECTED ? 1 : 0;
        if (!q.isCommitted) {
            Log.i("awcn.TnetSpdySession", info.seq + " " + info.host + " ret=" + q.ret + " connectTime=" + q.connectTime);
        }
        List<EventCb> told = new ArrayList<>();
        synchronized (this) {
            for (int i = 0; i < callbacks.size(); i++) {
                if ((masks.get(i) & event) != 0) {
                    told.add(callbacks.get(i));
                }
            }
        }
        for (EventCb callback : told) {
            callback.onEvent(this, event);
        }
    }
}
