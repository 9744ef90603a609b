package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.ApproveStoreCallback;
import app.pay.callback.BindUuidDeviceCallback;
import app.pay.callback.BusChannelsCallback;
import app.pay.callback.CityChannelsCallback;
import app.pay.callback.CountiesCallback;
import app.pay.callback.CreateChannelCallback;
import app.pay.callback.CreateStoreCallback;
import app.pay.callback.DeleteChannelCallback;
import app.pay.callback.DeleteShopCallback;
import app.pay.callback.DeleteStoreCallback;
import app.pay.callback.DisableStoreCallback;
import app.pay.callback.EnableStoreCallback;
import app.pay.callback.MerchantTypesCallback;
import app.pay.callback.MerchantsByTypeCallback;
import app.pay.callback.PosSystemApi;
import app.pay.callback.RejectStoreCallback;
import app.pay.callback.SettingsCallback;
import app.pay.callback.StoreChannelsCallback;
import app.pay.callback.StoreDetailCallback;
import app.pay.callback.StoreListCallback;
import app.pay.callback.StoreMenusCallback;
import app.pay.callback.UpdateStoreCallback;
import app.pay.net.contract.PayCallbackI;
import app.pay.password.PayCallback;
import app.presenter.contract.CardView;
import app.util3.HttpHelper;

/**
 * Presenter for the store, merchant and channel endpoints. Methods with arguments post them as a
 * JSON body through HttpHelper.sendJson, and those without arguments use sendRequest. Every result
 * is delivered to the PosSystemApi listener.
 */
public class MerchantPresenter2 extends BasePresenter implements PayCallbackI {

    public CardView model;

    /**
     * The callback passed in goes only to BasePresenter; this class keeps no field for it.
     */
    public MerchantPresenter2(PayCallback weChatGetTokenCallback) {
        super(weChatGetTokenCallback);
        // Every method casts model to PosSystemApi, so another CardView would throw
        // ClassCastException. If model is null, every call becomes a no-op and the listener never
        // hears back.
        model = new PosSystemApi(this);
    }

    @Override
    public void bindUuidDevice(int id, String uuid, int uuidType) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("uuid", uuid);
            object.put("uuidType", uuidType);
            HttpHelper.sendJson(ApiUrls.BIND_UUID_DEVICE, object, new BindUuidDeviceCallback(api, api.listener));
        }
    }

    /**
     * This sends the same fields as updateStore, except that create carries merchantType and
     * update carries the store id in its place.
     */
    @Override
    public void createStore(String address,
                            int cityId,
                            int countyId,
                            String industrId,
                            String merchantName,
                            int merchantType,
                            int provinceId,
                            String zdBusChannelId,
                            String storeCashierImgUrl,
                            String storeHeaderImgUrl,
                            String storeIndoorImgUrl,
                            String licensePhoto,
                            String businessLicense,
                            float latitude,
                            float longitude) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("address", address);
            object.put("cityId", cityId);
            object.put("countyId", countyId);
            object.put("industrId", industrId);
            object.put("merchantName", merchantName);
            object.put("merchantType", merchantType);
            object.put("provinceId", provinceId);
            object.put("zdBusChannelId", zdBusChannelId);
            object.put("storeCashierImgUrl", storeCashierImgUrl);
            object.put("storeHeaderImgUrl", storeHeaderImgUrl);
            object.put("storeIndoorImgUrl", storeIndoorImgUrl);
            object.put("licensePhoto", licensePhoto);
            object.put("businessLicense", businessLicense);
            // Latitude and longitude are floats. Near 116 degrees a float steps by about
            // 0.0000076, which keeps roughly five decimal places, or under a metre.
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            HttpHelper.sendJson(ApiUrls.CREATE_STORE, object, new CreateStoreCallback(api, api.listener));
        }
    }

    @Override
    public void loadStores() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.STORE_LIST, new StoreListCallback(api, api.listener));
        }
    }

    /**
     * Removing a channel takes both the store id and the channel id.
     */
    @Override
    public void deleteChannel(int id, String zdBusChannelId) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("zdBusChannelId", zdBusChannelId);
            HttpHelper.sendJson(ApiUrls.DELETE_CHANNEL, object, new DeleteChannelCallback(api, api.listener));
        }
    }

    @Override
    public void loadMerchantTypes() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.MERCHANT_TYPES, new MerchantTypesCallback(api, api.listener));
        }
    }

    @Override
    public void loadCounties() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.COUNTIES, new CountiesCallback(api, api.listener));
        }
    }

    @Override
    public void loadBusChannels() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.BUS_CHANNELS, new BusChannelsCallback(api, api.listener));
        }
    }

    @Override
    public void loadStoreDetail(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.STORE_DETAIL, object, new StoreDetailCallback(api, api.listener));
        }
    }

    /**
     * Disable, delete, enable, approve, reject, deleteShop, detail and channel lookup all send the
     * same body, e.g. {"id": 12}. Only the endpoint differs, so choosing the wrong method changes
     * the action with no local check.
     */
    @Override
    public void disableStore(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.DISABLE_STORE, object, new DisableStoreCallback(api, api.listener));
        }
    }

    @Override
    public void deleteStore(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.DELETE_STORE, object, new DeleteStoreCallback(api, api.listener));
        }
    }

    @Override
    public void enableStore(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.ENABLE_STORE, object, new EnableStoreCallback(api, api.listener));
        }
    }

    @Override
    public void approveStore(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.APPROVE_STORE, object, new ApproveStoreCallback(api, api.listener));
        }
    }

    @Override
    public void rejectStore(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.REJECT_STORE, object, new RejectStoreCallback(api, api.listener));
        }
    }

    @Override
    public void loadStoreChannels(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.STORE_CHANNELS, object, new StoreChannelsCallback(api, api.listener));
        }
    }

    @Override
    public void deleteShop(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            HttpHelper.sendJson(ApiUrls.DELETE_SHOP, object, new DeleteShopCallback(api, api.listener));
        }
    }

    @Override
    public void loadStoreMenus() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.STORE_MENUS, new StoreMenusCallback(api, api.listener));
        }
    }

    @Override
    public void loadChannelsByCity(String cityCode, String zdBusChannelId) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("cityCode", cityCode);
            object.put("zdBusChannelId", zdBusChannelId);
            HttpHelper.sendJson(ApiUrls.CITY_CHANNELS, object, new CityChannelsCallback(api, api.listener));
        }
    }

    @Override
    public void loadMerchantsByType(int merchantType) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("merchantType", merchantType);
            HttpHelper.sendJson(ApiUrls.MERCHANTS_BY_TYPE, object, new MerchantsByTypeCallback(api, api.listener));
        }
    }

    @Override
    public void createChannel(String storeHeaderImgUrl, String storeIndoorImgUrl, String storeName, int storeType, int jhxwshId) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("storeHeaderImgUrl", storeHeaderImgUrl);
            object.put("storeIndoorImgUrl", storeIndoorImgUrl);
            object.put("storeName", storeName);
            object.put("storeType", storeType);
            object.put("jhxwshId", jhxwshId);
            HttpHelper.sendJson(ApiUrls.CREATE_CHANNEL, object, new CreateChannelCallback(api, api.listener));
        }
    }

    @Override
    public void loadSettings() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.SETTINGS, new SettingsCallback(api, api.listener));
        }
    }

    @Override
    public void updateStore(String address, int cityId, int countyId, String industrId, String merchantName, int id, int provinceId, String zdBusChannelId, String storeCashierImgUrl, String storeHeaderImgUrl, String storeIndoorImgUrl, String licensePhoto, String businessLicense, float latitude, float longitude) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            // Each key is set once, so the order of the puts does not change which fields are
            // sent.
            object.put("address", address);
            object.put("businessLicense", businessLicense);
            object.put("cityId", cityId);
            object.put("countyId", countyId);
            object.put("id", id);
            object.put("industrId", industrId);
            object.put("latitude", latitude);
            object.put("licensePhoto", licensePhoto);
            object.put("longitude", longitude);
            object.put("merchantName", merchantName);
            object.put("provinceId", provinceId);
            object.put("zdBusChannelId", zdBusChannelId);
            object.put("storeCashierImgUrl", storeCashierImgUrl);
            object.put("storeHeaderImgUrl", storeHeaderImgUrl);
            object.put("storeIndoorImgUrl", storeIndoorImgUrl);
            HttpHelper.sendJson(ApiUrls.UPDATE_STORE, object, new UpdateStoreCallback(api, api.listener));
        }
    }
}
