package com.landicorp.robert.comm.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Landi communication library's DeviceInfo (com.landicorp.robert.comm.api, not
 * served): a reader found by a search, by name and identifier (its Bluetooth address), the channel
 * it is reached on, and further values by key.
 */
public class DeviceInfo {

    private String name;
    private String identifier;
    private CommunicationManagerBase.DeviceCommunicationChannel devChannel =
            CommunicationManagerBase.DeviceCommunicationChannel.BLUETOOTH;
    private final Map<String, Object> values = new HashMap<>();

    public DeviceInfo() {
    }

    public DeviceInfo(String name, String identifier) {
        this.name = name;
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public CommunicationManagerBase.DeviceCommunicationChannel getDevChannel() {
        return devChannel;
    }

    public void setDevChannel(CommunicationManagerBase.DeviceCommunicationChannel devChannel) {
        this.devChannel = devChannel;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
