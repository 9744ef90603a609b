package anet.channel.entity;

import anet.channel.session.TnetSpdySession;

/** Stand-in for the Alibaba network SDK's session event callback (not served). */
public interface EventCb {
    void onEvent(TnetSpdySession session, int eventType);
}
