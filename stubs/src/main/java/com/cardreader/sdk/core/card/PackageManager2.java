package com.cardreader.sdk.core.card;

import cardreader.sim.SimReader;

/**
 * Stand-in for the DingZhi reader SDK's package reader (com.cardreader.sdk.core.card, not served):
 * reads a data package of the card on the reader. Package 5 is the magnetic stripe: track 2, PAN
 * and expiry of the simulated reader's card. Without a card it is the reader's "no card" code
 * (0xC3); any other package is a parameter error (97).
 */
public class PackageManager2 {
    private static final PackageManager2 instance = new PackageManager2();

    public static PackageManager2 getInstance() {
        return instance;
    }

    public PackageResult getPackage(int packageId) {
        PackageResult result = new PackageResult();
        if (packageId != 5) {
            result.code = 97;
            return result;
        }
        if (!SimReader.hasCard()) {
            result.code = (byte) 0xC3;
            return result;
        }
        ApduResponse response = new ApduResponse();
        response.track2 = SimReader.track2();
        response.pan = SimReader.pan();
        response.expiry = SimReader.expiry();
        result.code = 0;
        result.response = response;
        return result;
    }
}
