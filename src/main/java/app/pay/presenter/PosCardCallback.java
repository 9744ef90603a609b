package app.pay.presenter;

/**
 * A card-reader payment presenter's steps: read the card for an amount, take the PIN (clear or
 * encrypted), and start the payment with what was read.
 */
public interface PosCardCallback {

    void startCardRead(String serialNo, int amount, String password, String authenticator, String pinKey);

    void onPinInput(String keySerial, String panSeqNo);

    void onEncryptedPinInput(String ksn, String panSeqNo, String pinBlock);

    void startPayment();
}
