package anet.channel.f;

import anet.channel.entity.EventCb;
import anet.channel.session.TnetSpdySession;
import anet.channel.strategy.IConnStrategy;

/**
 * Stand-in for the Alibaba network SDK's QUIC-probe callback (anet.channel.f.d, obfuscated, not
 * served): records whether the probe session for a strategy connected.
 */
public final class d_2 implements EventCb {

    private final IConnStrategy strategy;

    public d_2(Runnable probe, IConnStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onEvent(TnetSpdySession session, int eventType) {
        a_2.e.put(strategy, eventType == TnetSpdySession.CONNECTED);
    }
}
