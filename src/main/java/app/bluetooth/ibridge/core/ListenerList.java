package app.bluetooth.ibridge.core;

import java.util.ArrayList;

/**
 * The data listeners a bridge connection hands received bytes to.
 */
public class ListenerList {
    public ArrayList<BridgeLink.DataListener> listeners = new ArrayList<>();
}
