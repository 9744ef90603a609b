package com.cardreader.sdk.core.card;

/**
 * Stand-in for the DingZhi reader SDK's package read result (com.cardreader.sdk.core.card, not
 * served): the code (0 success) and the package read.
 */
public class PackageResult {
    public byte code;
    public ApduResponse response;
}
