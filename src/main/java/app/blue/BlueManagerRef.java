/*
 * Holds a BlueManager; getInstance gives it to the classic scan manager.
 */
package app.blue;

import app.bluetooth.callback.LegacyBlueListener;

public class BlueManagerRef implements LegacyBlueListener {
    public final BlueManager manager;

    public BlueManagerRef(BlueManager manager) {
        super();
        this.manager = manager;
    }
}
