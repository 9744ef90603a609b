/*
 * Holds the data returned from a card read as public fields with accessors, plus a free-form
 * string map for extra values. Most setters store their argument unchanged. The track setters do
 * more: setTrack2 and setTrack3 cut overlong values unless isLandiM35 is set, and setTrack2Length
 * rebuilds track2 and track3 from the combined tracks string. Because of that, isLandiM35, tracks
 * and track3Length must be set before the setters that read them, or those setters see false, null
 * and zero.
 */
package com.vellevan.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <p>说明：读卡返回数据的实体类.</p>
 */
public class CardData implements Serializable {

    /**
     * Extra key/value data. It is public and getHashMap hands out this same map, so changes made
     * outside show up in getData; both setData methods only add to it.
     */
    public HashMap<String, String> hashMap = new HashMap<>();

    public String cardHolderName;
    public String cardSeriNo;
    public int cardType;
    public String expiryDate;
    public String formatID;
    public String ic55Data;
    public String ksn;
    public String mac;
    public String maskedPAN;
    public String pan;
    public String passWord;
    public String randomNumber;
    public int track1Length;
    public String track2;
    public int track2Length;
    public String track3;
    public int track3Length;

    // 磁道数据：前48位为2磁道，其后为3磁道
    public String tracks;
    /**
     * Read by setTrack2 and setTrack3 to skip their length limits, so it must be set before either
     * of them is called.
     */
    public boolean isLandiM35;

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getCardSeriNo() {
        return cardSeriNo;
    }

    public void setCardSeriNo(String cardSeriNo) {
        this.cardSeriNo = cardSeriNo;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    /**
     * Returns null for a key that was never set, as well as for one stored with a null value.
     */
    public String getData(String key) {
        return hashMap.get(key);
    }

    /**
     * Putting a key that already exists replaces its old value.
     */
    public void setData(String key, String value) {
        this.hashMap.put(key, value);
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getFormatID() {
        return formatID;
    }

    public void setFormatID(String formatID) {
        this.formatID = formatID;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    public String getIc55Data() {
        return ic55Data;
    }

    public void setIc55Data(String ic55Data) {
        this.ic55Data = ic55Data;
    }

    public boolean isLandiM35() {
        return isLandiM35;
    }

    public void setIsLandiM35(boolean landiM35) {
        isLandiM35 = landiM35;
    }

    public String getKsn() {
        return ksn;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public void setMaskedPAN(String maskedPAN) {
        this.maskedPAN = maskedPAN;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public int getTrack1Length() {
        return track1Length;
    }

    public void setTrack1Length(int track1Length) {
        this.track1Length = track1Length;
    }

    public String getTrack2() {
        return track2;
    }

    /**
     * When isLandiM35 is set, the value is kept whole. Otherwise it is cut to its first 37
     * characters, so a 40-character input keeps characters 0 to 36 and a shorter one is stored
     * unchanged. In that case the argument must not be null, because its length is read.
     */
    public void setTrack2(String track2) {

        if (isLandiM35) {
            this.track2 = track2;
            return;
        }

        if (track2.length() > 37) {
            track2 = track2.substring(0, 37);
        }
        this.track2 = track2;
    }

    public int getTrack2Length() {
        return track2Length;
    }

    /**
     * Besides storing the length, this rebuilds track2, and possibly track3, from tracks,
     * replacing whatever setTrack2 or setTrack3 stored earlier. The length argument plays no part
     * in the split, and the 37 and 107 limits of those setters are not applied here.
     */
    public void setTrack2Length(int track2Length) {
        this.track2Length = track2Length;
        // While track3Length is still 0, its default, the whole tracks string becomes track2, even
        // if it is null, and track3 is left alone.
        if (track3Length == 0) {
            this.track2 = tracks;
            return;
        }
        // Here tracks must be non-null and hold at least 48 characters, otherwise substring
        // throws. For example, a 60-character string gives a 48-character track2 and a
        // 12-character track3 taken from index 48 on.
        this.track2 = tracks.substring(0, 48);
        this.track3 = tracks.substring(48, tracks.length());
    }

    public String getTrack3() {
        return track3;
    }

    /**
     * Same rule as setTrack2 but with a 107-character limit: a 120-character input keeps its first
     * 107 characters unless isLandiM35 is set.
     */
    public void setTrack3(String track3) {

        if (isLandiM35) {
            this.track3 = track3;
            return;
        }

        if (track3.length() > 107) {
            track3 = track3.substring(0, 107);
        }
        this.track3 = track3;
    }

    public int getTrack3Length() {
        return track3Length;
    }

    public void setTrack3Length(int track3Length) {
        this.track3Length = track3Length;
    }

    public String getTracks() {
        return tracks;
    }

    public void setTracks(String tracks) {
        this.tracks = tracks;
    }

    /**
     * Copies every entry of the given map into hashMap, overwriting equal keys and keeping the
     * others. The given map itself is not kept, so later changes to it are not seen here.
     */
    public void setData(HashMap<String, String> hashMap) {
        this.hashMap.putAll(hashMap);
    }

}
