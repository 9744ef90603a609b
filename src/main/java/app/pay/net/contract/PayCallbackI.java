/*
 * Lists the requests a merchant-onboarding screen can make of its presenter: lookups keyed by
 * store or shop id, merchant registration and resubmission, NFC tag checks and binding, channel
 * lookup and deletion, and WeChat merchant setup. It extends ResponseCallback directly.
 */
package app.pay.net.contract;

public interface PayCallbackI extends ResponseCallback {

    void getBusinessList();

    void queryBankElementsTemporary();

    void loadMerchantTypes();

    void getIDCardImg();

    void getLabelList();

    void getCanWriteMobile();

    void getAuditMessage(int storeId);

    void getWeChatPayStatus(int storeId);

    void deleteStore(int storeId);

    void checkCanOpenNewMerchant(int type);

    /**
     * Takes fifteen positional arguments, with several Strings and ints next to each other
     * (cityName is an int), so a swapped pair of same-typed values still compiles; callers must
     * follow this exact order.
     */
    void registerMerchant(String shopName, int shopTypeId, int shopCategoryId,
                     String selectedCounty, String operateAddress, int countyId,
                     int cityName, String countyName, String operateMobile,
                     String personName, String personCardNo, String bankCardPhoto,
                     String bankCardNo, float longitude, float latitude);

    /**
     * Follows registerMerchant's parameter order for an existing shop named by the String shopId,
     * with bankName where registration takes bankCardPhoto.
     */
    void resubmitAudit(String shopId, int shopTypeId, int categoryId,
                     String shopLocation, String operateAddress, int counties_id,
                     int city_id, String districtName, String operatePhone,
                     String operatePerson, String personCardId, String bankName,
                     String bankCardNo, float longitude, float latitude);

    void pushWriteSuccess(int shopId);

    void beforeNFCCardBindingCheck(int shopId);

    void getNFCCardTagInfo(int shopId);

    void getUserHavePayTags(int shopId);

    void getWeChatMerchantMsg(int shopId);


    void loadChannelsByCity(String city, String keyword);

    void submitWeChatMerchant(String name, String merchantId, String feeRate, int remitAmount, int remitRate);

    void deleteChannel(int channelAId, String remark);

    void bindTag(int channelBId, String autoUUID, int downloadCpcode);

    // The same requests under the names other screens call them by.
    void openJHBusiness(int xwshId, String busChannelId);

    void getMerchantTypeList();

    void getIdCardImage();

    void onLabelWritten(int labelId);
}
