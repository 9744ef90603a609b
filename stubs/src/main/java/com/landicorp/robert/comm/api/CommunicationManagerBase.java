package com.landicorp.robert.comm.api;

/**
 * Stand-in for the Landi communication library's CommunicationManagerBase
 * (com.landicorp.robert.comm.api, not served): the channel a reader is reached on and the
 * listener of a device search.
 */
public abstract class CommunicationManagerBase {

    public enum DeviceCommunicationChannel {
        BLUETOOTH, AUDIOJACK, USB
    }

    /** Told of each reader a search finds, then that the search is over. */
    public interface DeviceSearchListener {
        void discoverOneDevice(DeviceInfo deviceInfo);

        void discoverComplete();
    }
}
