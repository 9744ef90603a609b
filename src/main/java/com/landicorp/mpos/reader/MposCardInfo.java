/*
 * Holds the data of one card read, as a plain object with public fields and matching getters and
 * setters. CLANDISwiperController fills one instance per read with the PAN, track lengths, expiry,
 * the IC flag, IC data and, when requested, a hex PIN block, then passes it to getTusnStep.
 * Nothing here validates or converts values, so each field holds exactly what the controller
 * stored.
 */
package com.landicorp.mpos.reader;

public class MposCardInfo {
    public String holderName;
    public String cardType;
    public String handBrushWay;

    /**
     * For chip reads this holds the DOL text, and for contactless reads the issuer script data.
     */
    public String icData;
    public String trackRandom;
  public   String encTracks;


    public String cardHolderName;
    public String pan;
    /**
     * Filled from the reader's expiry, from four characters of track 2, or in the encrypted
     * magnetic path from the service string.
     */
    public String expiryData;
    public String ksn;
    /**
     * Uppercase hex of the PIN bytes. It stays null when no PIN was entered.
     */
    public String pinBlock;
    public String cardMac;

    /**
     * These hold track lengths, not track contents.
     */
    public int track1L;
    public int track2L;
    public int track3L;

    /**
     * True for chip and contactless reads, and false for magnetic stripe reads.
     */
    public boolean isIC;

    public String getcardHolderName() {
        return cardHolderName;
    }

    public String getcardMac() {
        return cardMac;
    }

    public String getcardType() {
        return cardType;
    }

    public String getencTracks() {
        return encTracks;
    }

    public String getexpiryData() {
        return expiryData;
    }

    public String getholderName() {
        return holderName;
    }

    public String gethandBrushWay() {
        return handBrushWay;
    }

    public String geticData() {
        return icData;
    }

    public boolean getisIC() {
        return isIC;
    }

    public String getksn() {
        return ksn;
    }

    public String getpan() {
        return pan;
    }

    public String getpinBlock() {
        return pinBlock;
    }

    public int gettrack1L() {
        return track1L;
    }

    public int gettrack2L() {
        return track2L;
    }

    public int gettrack3L() {
        return track3L;
    }

    public String gettrackRandom() {
        return trackRandom;
    }

    public void setcardHolderName(String name) {
        this.cardHolderName = name;
    }

    public void setcardMac(String cardMac) {
        this.cardMac = cardMac;
    }

    public void setcardType(String name) {
        this.cardType = name;
    }

    public void setencTracks(String name) {
        this.encTracks = name;
    }

    public void setexpiryData(String name) {
        this.expiryData = name;
    }

    public void setholderName(String name) {
        this.holderName = name;
    }

    public void sethandBrushWay(String name) {
        this.handBrushWay = name;
    }

    public void seticData(String name) {
        this.icData = name;
    }

    public void setisIC(boolean _isIC) {
        this.isIC = _isIC;
    }

    public void setksn(String name) {
        this.ksn = name;
    }

    public void setpan(String name) {
        this.pan = name;
    }

    public void setpinBlock(String name) {
        this.pinBlock = name;
    }

    public void settrack1L(int name) {
        this.track1L = name;
    }

    public void settrack2L(int name) {
        this.track2L = name;
    }

    public void settrack3L(int name) {
        this.track3L = name;
    }

    public void settrackRandom(String name) {
        this.trackRandom = name;
    }
}
