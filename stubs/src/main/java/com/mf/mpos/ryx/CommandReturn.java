package com.mf.mpos.ryx;

/**
 * Stand-in for the MF (Mofang) reader SDK's CommandReturn (com.mf.mpos.ryx, not served): what a
 * card read returns: card kind, number, expiry, tracks, chip data and card sequence number, the PIN
 * block with the reader's random number, the MAC, the reader's numbers, and the chip's answer byte.
 */
public class CommandReturn {
    public int CardType;
    public byte[] Return_CardNo;
    public byte[] cardexpiryDate;
    public byte[] Return_Track2;
    public byte[] Return_Track3;
    public byte[] EmvDataInfo;
    public byte[] CardSerial;
    public byte[] Return_PSAMPIN;
    public byte[] Return_PSAMRandom;
    public byte[] Return_PSAMMAC;
    public byte[] Return_PSAMNo;
    public String Return_Ksn;
    public byte bReturn;
}
