package app.main.pay.contract;

/**
 * The Mofang reader's presenter as the signature screen uses it: writes the working keys.
 */
public interface MofangPresenter {

    void writePosKey(String serialNo, String posKey);
}
