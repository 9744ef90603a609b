package anet.channel.statist;

/**
 * Stand-in for the Alibaba network SDK's SessionStatistic (not served): what one session's connect
 * took. A session reports it to the log when it ends, unless it is already marked committed.
 */
public class SessionStatistic {

    public volatile boolean isCommitted;
    public long connectTime;
    public int ret;
}
