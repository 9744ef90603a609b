package app.pay.net.contract;

/**
 * A reader screen's key presenter: loads the main key (and then the working keys) or only the
 * working keys into the reader with this serial number.
 */
public interface PosKeyPresenter {

    void loadMasterKey(String serialNo, String masterKey, String workKey);

    void loadWorkKey(String serialNo, String workKey);
}
