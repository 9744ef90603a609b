package app.pay.core.presenter;

/**
 * A reader's key presenter as the device screen uses it: writes the main key with the working
 * keys, or the working keys alone.
 */
public interface PosPayCallback {

    void writeKeys(String serialNo, String key, String posKey);

    void writeWorkKey(String serialNo, String posKey);
}
