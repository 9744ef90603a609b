/*
 * Callback interface for reader events. It covers errors, the wait for a swipe and its decoding,
 * decoded track and card data, firmware download progress, key writing, PIN entry, MAC, random and
 * PIN block results, the contactless limit setting and EMV (IC card) responses. A decode failure
 * arrives as a DecodeResult value, while a success delivers the track strings and their lengths,
 * the encrypted tracks, the raw bytes, the KSN and an encryption flag in one call.
 */
package com.pax.cswiper.api;

import com.pax.cswiper.util.DecodeResult;

public interface SwipeListener {
	
    public void onError(int errorCode, String msg);
    public void onWaitingForCardSwipe();
    public void onWaitingForCardSwipeResult(String status);
    public void onDecodingStart();
    
    /**
     * callback for decoding completed
     * */
    public void onDecodeCompleted(
            String phonenum,
            String track1,
            String track2,
            String track3, int track1_len, int track2_len, int track3_len, String encTracks, String dukpt, String pan,
            String serviceCode, String validity, int validityFlag, String mainkey, byte[] rawData, byte[] ksn,
            String batteryLevel, boolean bIsEncrypted, String aid);
    
    /**
     * callback for decoding error
     * */
    public void onDecodeError(DecodeResult decodeResult);
	
    public void onDownloadProgress(int progress, int num);
    public void onDownloadComplete();

    public void onWriteKeySucc();
    /**
     * Both the session key and the KSN arrive as raw byte arrays, unlike onDecodeCompleted, which
     * passes most values as strings.
     */
    public void onInputPinSucc(byte[] sessionKey, byte[] ksn);
    public void getMac(byte[] mac);
    public void getRandom(byte[] random);
    public void getPinBlock(byte[] pinBlock);
    public void onInputPinWaiting();
    public void onSetCtlssLimitAmtSucc();
    
    //emv callback
    public void onICResponse(int status,byte[] data,byte[] cardinfo);
    public void EmvOperationWaitiing();
}
