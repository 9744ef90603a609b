/*
 * Runs one QUIC detection connection: the first run to flip the shared flag from a_2 initialises
 * SpdyAgent certificates once, then wraps the first listed strategy in a connection profile and
 * connects a TnetSpdySession whose event 257 goes to d_2.
 */
package anet.channel.f;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.session.TnetSpdySession;
import anet.channel.strategy.IConnStrategy;

import app.util2.StringUtils;

import java.util.List;

import org.android.spdy.SpdyAgent;

public final class c_2 implements Runnable {

    public final List a;

    public c_2(List strategies) {
        this.a = strategies;
    }

    @Override
    public void run() {

        if (a_2.b().compareAndSet(false, true)) {

            SpdyAgent.InitializeCerts();
        }
        // An empty list makes get(0) throw here.
        IConnStrategy strategy = (IConnStrategy) a.get(0);

        anet.channel.entity.a_2 connProfile = new anet.channel.entity.a_2(StringUtils.newBuilderWith("https://").append(a_2.c()).toString(), StringUtils.newBuilderWith("QuicDetect").append(a_2.d().getAndIncrement()).toString(), strategy);
        TnetSpdySession session = new TnetSpdySession(GlobalAppRuntimeInfo.getContext(), connProfile);
        session.registerEventcb(257, new d_2(this, strategy));

        session.q.isCommitted = true;
        session.connect();
    }

}
