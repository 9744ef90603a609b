package app.pay.net.contract;

/**
 * Adds store, channel and device operations to the response callbacks. Store queries and
 * deleteStore take an int storeId, while the shop actions take shopId.
 */
public interface PayCallbackI extends ResponseCallback {

    void loadBusChannels();

    void loadCounties();

    void loadMerchantTypes();

    void loadStoreMenus();

    void loadStores();

    void loadSettings();

    void loadStoreDetail(int storeId);

    void loadStoreChannels(int storeId);

    void deleteStore(int storeId);

    void loadMerchantsByType(int type);

    /**
     * Coordinates are floats with longitude first, then latitude. updateStore takes the same
     * order, but its shopId is a String.
     */
    void createStore(String shopName, int shopTypeId, int shopCategoryId,
                     String selectedCounty, String operateAddress, int countyId,
                     int cityName, String countyName, String operateMobile,
                     String personName, String personCardNo, String bankCardPhoto,
                     String bankCardNo, float longitude, float latitude);

    void updateStore(String shopId, int shopTypeId, int categoryId,
                     String shopLocation, String operateAddress, int counties_id,
                     int city_id, String districtName, String operatePhone,
                     String operatePerson, String personCardId, String bankName,
                     String bankCardNo, float longitude, float latitude);

    void deleteShop(int shopId);

    void enableStore(int shopId);

    void disableStore(int shopId);

    void approveStore(int shopId);

    void rejectStore(int shopId);


    void loadChannelsByCity(String city, String keyword);

    void createChannel(String name, String merchantId, String feeRate, int remitAmount, int remitRate);

    void deleteChannel(int channelAId, String remark);

    void bindUuidDevice(int channelBId, String autoUUID, int downloadCpcode);
}
