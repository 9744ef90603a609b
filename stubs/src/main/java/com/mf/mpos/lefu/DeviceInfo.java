package com.mf.mpos.lefu;

import com.mf.mpos.pub.CommEnum;

/**
 * Stand-in for the MF (Mofang) Lefu SDK's DeviceInfo (com.mf.mpos.lefu, not served): a reader found by a search: name, identifier (Bluetooth address) and link kind.
 */
public class DeviceInfo {
    private String name;
    private String identifier;
    private CommEnum.CONNECTMODE devChannel = CommEnum.CONNECTMODE.BLUETOOTH;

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

    public CommEnum.CONNECTMODE getDevChannel() {
        return devChannel;
    }

    public void setDevChannel(CommEnum.CONNECTMODE devChannel) {
        this.devChannel = devChannel;
    }
}
