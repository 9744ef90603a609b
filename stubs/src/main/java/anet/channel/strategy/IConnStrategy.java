package anet.channel.strategy;

/** Stand-in for the Alibaba network SDK's IConnStrategy (not served): the address a session connects to. */
public interface IConnStrategy {

    String getIp();

    int getPort();
}
