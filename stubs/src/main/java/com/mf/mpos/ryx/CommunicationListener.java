package com.mf.mpos.ryx;

/**
 * Stand-in for the MF (Mofang) reader SDK's CommunicationListener (com.mf.mpos.ryx, not served): the
 * steps and the end of a card read.
 */
public interface CommunicationListener {
    void OnDevicePresent();

    void onDeviceUnPresent();

    void OnWaitingcard();

    void OnIcinsert();

    void OnTimeout();

    void OnGetKsn(String ksn);

    void OnGetCardNoExpiryDate(String pan, String expiryDate);

    void OnReadCard(CommandReturn result);

    void onCancleStatEmvSwiper();

    void onError(int code, String message);
}
