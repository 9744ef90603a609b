package anet.channel.entity;

import anet.channel.strategy.IConnStrategy;

/**
 * Stand-in for the Alibaba network SDK's connection info (anet.channel.entity.a, obfuscated, not
 * served): the URL whose host the session names, the session's sequence name and its strategy.
 */
public class a_2 {

    public final String host;
    public final String seq;
    public final IConnStrategy strategy;

    public a_2(String url, String seq, IConnStrategy strategy) {
        this.host = url.replaceFirst("^\\w+://", "");
        this.seq = seq;
        this.strategy = strategy;
    }
}
