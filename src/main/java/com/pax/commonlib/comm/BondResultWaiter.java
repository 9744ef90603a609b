/*
 * Lets one thread block until a bond attempt ends, while another thread calls setResultKnown to
 * wake it. waitForResult also stops once the device reports BOND_BONDED or maxWait milliseconds
 * have passed, checking about once a second, and leaves resultKnown true in every case.
 */
package com.pax.commonlib.comm;

import android.bluetooth.BluetoothDevice;

public class BondResultWaiter {

    public boolean resultKnown = false;

    public synchronized void setResultKnown() {
        resultKnown = true;
        this.notifyAll();
    }

    /**
     * Call this before each wait; otherwise the true value left by the last wait makes
     * waitForResult return at once.
     */
    public synchronized void setResultUnKnown() {
        resultKnown = false;
    }

    public synchronized void waitForResult(int maxWait, BluetoothDevice btDevice) throws InterruptedException {
        long mills = System.currentTimeMillis() + maxWait;
        while (!resultKnown) {
                wait(1000);
            if (btDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                resultKnown = true;
                break;
            }
            long diff = mills - System.currentTimeMillis();
            if(diff <= 0) {
                resultKnown = true;
                break;
            }
        }
    }
}
