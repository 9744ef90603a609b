package app.module.base.presenter;

/** The merchant presenter as the home screen holds it. */
public interface MerchantContract {
    void deleteChannel(int xwshId, String busChannelId);

    void loadMerchantTypes();

    void queryMerchantTypes();

    void getIDCardImg();

    void loadChannelsByCity(String cityCode, String busChannelId);

    void queryBankElementsTemporary();

    void checkCanOpenNewMerchant(int type);
}
