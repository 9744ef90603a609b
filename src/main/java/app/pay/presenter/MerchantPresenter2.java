/*
 * Turns each merchant, store, channel and NFC tag operation into one HTTP call. A method either
 * builds a fastjson body from its arguments or sends none for plain queries, then hands a fixed
 * ApiUrls endpoint and a new callback object to HttpHelper. Every callback is built from the
 * PosSystemApi that the constructor stores in model, and from that object's listener, so replies
 * come back through that shared model rather than through return values. Every request method does
 * nothing when model is null. The last five methods only forward to other methods, so several
 * interface names end up sending the same request.
 */
package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.GetUserHavePayTagsHandler;
import app.pay.callback.NFCCardBindingHandler;
import app.pay.callback.JHBusinessCallback;
import app.pay.callback.CashierListCallback;
import app.pay.callback.TempBankElementsCallback;
import app.pay.callback.WeChatMerchantSubmitCallback;
import app.pay.callback.RegisterMerchantCallback2;
import app.pay.callback.OpenBusinessCallback;
import app.pay.callback.WriteSuccessCallback;
import app.pay.callback.UserSettleInDetailCallback;
import app.pay.callback.GetNFCCardTagInfoHandler;
import app.pay.callback.BeforeNfcBindingCheckCallback;
import app.pay.callback.GetMerchantTypeListHandler;
import app.pay.callback.CheckCanOpenMerchantCallback;
import app.pay.callback.PosSystemApi;
import app.pay.callback.WeChatMerchantMsgCallback;
import app.pay.callback.CanWriteMobileCallback;
import app.pay.callback.WeChatPayStatusCallback;
import app.pay.callback.WeChatAuditCallback;
import app.pay.callback.LabelListCallback;
import app.pay.callback.IdCardImageHandler;
import app.pay.callback.ResubmitAuditCallback;
import app.module.base.presenter.MerchantContract;
import app.pay.net.contract.PayCallbackI;
import app.pay.password.PayCallback;
import app.presenter.contract.CardView;
import app.util3.HttpHelper;

/**
 * Serves both PayCallbackI and MerchantContract. The PayCallback goes up to BasePresenter, and
 * this instance is handed to its own model.
 */
public class MerchantPresenter2 extends BasePresenter implements PayCallbackI, MerchantContract {

    /**
     * Declared as CardView but always filled with a PosSystemApi. Every request method casts it
     * back to PosSystemApi, so putting any other CardView here makes those casts throw
     * ClassCastException.
     */
    public CardView model;

    public MerchantPresenter2(PayCallback weChatGetTokenCallback) {
        super(weChatGetTokenCallback);
        // This is the only assignment in this class. Because the field is public, other code can
        // replace it or set it to null, and the null checks below then turn every request into a
        // silent no-op.
        model = new PosSystemApi(this);
    }

    @Override
    public void bindTag(int id, String uuid, int uuidType) {
        // The body holds the tag's id, uuid and uuidType, e.g. {"id":5,"uuid":<read
        // uuid>,"uuidType":1}. It goes to BIND_UUID_DEVICE, and NFCCardBindingHandler reads the
        // reply.
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("uuid", uuid);
            object.put("uuidType", uuidType);
            // Each handler here is given both the api and its listener; every request method below
            // repeats this same pairing.
            HttpHelper.sendJson(ApiUrls.BIND_UUID_DEVICE, object, new NFCCardBindingHandler(api, api.listener));
        }
    }

    /**
     * This sends the same fields as resubmitAudit, except that registering carries merchantType
     * and resubmitting carries the merchant id in its place.
     */
    @Override
    public void registerMerchant(String address,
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
        // Each of the fifteen arguments becomes a key of the same name, and none is checked here.
        // The latitude and longitude floats go in as numbers, not strings.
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
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            // The body is posted to CREATE_STORE, and the outcome reaches
            // RegisterMerchantCallback2.
            HttpHelper.sendJson(ApiUrls.CREATE_STORE, object, new RegisterMerchantCallback2(api, api.listener));
        }
    }

    @Override
    public void getLabelList() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            // sendRequest takes only an endpoint and a callback, so STORE_LIST is queried with no
            // parameters at all.
            HttpHelper.sendRequest(ApiUrls.STORE_LIST, new LabelListCallback(api, api.listener));
        }
    }

    /**
     * Opening a business takes both the merchant id and the channel id.
     */
    @Override
    public void deleteChannel(int id, String zdBusChannelId) {
        // Both the id and zdBusChannelId go to DELETE_CHANNEL. openJHBusiness below also lands
        // here, so a change to this method changes both entry points.
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("zdBusChannelId", zdBusChannelId);
            HttpHelper.sendJson(ApiUrls.DELETE_CHANNEL, object, new OpenBusinessCallback(api, api.listener));
        }
    }

    @Override
    public void loadMerchantTypes() {
        // This method, getMerchantTypeList and queryMerchantTypes all reach this one
        // MERCHANT_TYPES request with no body.
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            HttpHelper.sendRequest(ApiUrls.MERCHANT_TYPES, new GetMerchantTypeListHandler(api, api.listener));
        }
    }

    @Override
    public void queryBankElementsTemporary() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            // Requests the COUNTIES endpoint with no body, and TempBankElementsCallback receives
            // the reply.
            HttpHelper.sendRequest(ApiUrls.COUNTIES, new TempBankElementsCallback(api, api.listener));
        }
    }

    @Override
    public void getBusinessList() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            // Requests BUS_CHANNELS with no body; JHBusinessCallback gets the list.
            HttpHelper.sendRequest(ApiUrls.BUS_CHANNELS, new JHBusinessCallback(api, api.listener));
        }
    }

    @Override
    public void getAuditMessage(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Asks STORE_DETAIL about one store by its id; WeChatAuditCallback reads the reply.
            HttpHelper.sendJson(ApiUrls.STORE_DETAIL, object, new WeChatAuditCallback(api, api.listener));
        }
    }

    /**
     * The tag, audit, settle-in and WeChat queries below all send the same body, e.g. {"id": 12}.
     * Only the endpoint differs, so choosing the wrong method changes the action with no local
     * check.
     */
    @Override
    public void getNFCCardTagInfo(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Posts the id to DISABLE_STORE; GetNFCCardTagInfoHandler reads the reply.
            HttpHelper.sendJson(ApiUrls.DISABLE_STORE, object, new GetNFCCardTagInfoHandler(api, api.listener));
        }
    }

    @Override
    public void deleteStore(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Posts the id to DELETE_STORE; UserSettleInDetailCallback reads the reply.
            HttpHelper.sendJson(ApiUrls.DELETE_STORE, object, new UserSettleInDetailCallback(api, api.listener));
        }
    }

    @Override
    public void beforeNFCCardBindingCheck(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Posts the id to ENABLE_STORE; BeforeNfcBindingCheckCallback reads the reply.
            HttpHelper.sendJson(ApiUrls.ENABLE_STORE, object, new BeforeNfcBindingCheckCallback(api, api.listener));
        }
    }

    @Override
    public void getUserHavePayTags(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Posts the id to APPROVE_STORE; GetUserHavePayTagsHandler reads the reply.
            HttpHelper.sendJson(ApiUrls.APPROVE_STORE, object, new GetUserHavePayTagsHandler(api, api.listener));
        }
    }

    @Override
    public void getWeChatMerchantMsg(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Posts the id to REJECT_STORE; WeChatMerchantMsgCallback reads the reply.
            HttpHelper.sendJson(ApiUrls.REJECT_STORE, object, new WeChatMerchantMsgCallback(api, api.listener));
        }
    }

    @Override
    public void getWeChatPayStatus(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // Posts the id to STORE_CHANNELS; WeChatPayStatusCallback reads the reply.
            HttpHelper.sendJson(ApiUrls.STORE_CHANNELS, object, new WeChatPayStatusCallback(api, api.listener));
        }
    }

    @Override
    public void pushWriteSuccess(int id) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("id", id);
            // onLabelWritten forwards here, so a written label's id is posted as "id" to
            // DELETE_SHOP.
            HttpHelper.sendJson(ApiUrls.DELETE_SHOP, object, new WriteSuccessCallback(api, api.listener));
        }
    }

    @Override
    public void getIDCardImg() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            // Requests STORE_MENUS with no body. getIdCardImage forwards here, so both names
            // trigger this same request.
            HttpHelper.sendRequest(ApiUrls.STORE_MENUS, new IdCardImageHandler(api, api.listener));
        }
    }

    @Override
    public void loadChannelsByCity(String cityCode, String zdBusChannelId) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("cityCode", cityCode);
            object.put("zdBusChannelId", zdBusChannelId);
            // Both the cityCode and zdBusChannelId go in the body as strings, e.g.
            // {"cityCode":"310100","zdBusChannelId":"7"}.
            HttpHelper.sendJson(ApiUrls.CITY_CHANNELS, object, new CashierListCallback(api, api.listener));
        }
    }

    @Override
    public void checkCanOpenNewMerchant(int merchantType) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("merchantType", merchantType);
            // Only the type goes in, e.g. {"merchantType":2}, and CheckCanOpenMerchantCallback
            // reads the answer.
            HttpHelper.sendJson(ApiUrls.MERCHANTS_BY_TYPE, object, new CheckCanOpenMerchantCallback(api, api.listener));
        }
    }

    @Override
    public void submitWeChatMerchant(String storeHeaderImgUrl, String storeIndoorImgUrl, String storeName, int storeType, int jhxwshId) {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
            object.put("storeHeaderImgUrl", storeHeaderImgUrl);
            object.put("storeIndoorImgUrl", storeIndoorImgUrl);
            object.put("storeName", storeName);
            object.put("storeType", storeType);
            object.put("jhxwshId", jhxwshId);
            // Where registerMerchant uses merchantName and merchantType keys, this body uses
            // storeName and storeType, plus jhxwshId. It is posted to CREATE_CHANNEL.
            HttpHelper.sendJson(ApiUrls.CREATE_CHANNEL, object, new WeChatMerchantSubmitCallback(api, api.listener));
        }
    }

    @Override
    public void getCanWriteMobile() {
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            // Requests SETTINGS with no body; CanWriteMobileCallback reads the reply.
            HttpHelper.sendRequest(ApiUrls.SETTINGS, new CanWriteMobileCallback(api, api.listener));
        }
    }

    @Override
    public void resubmitAudit(String address, int cityId, int countyId, String industrId, String merchantName, int id, int provinceId, String zdBusChannelId, String storeCashierImgUrl, String storeHeaderImgUrl, String storeIndoorImgUrl, String licensePhoto, String businessLicense, float latitude, float longitude) {
        // The keys are put in a different order from registerMerchant, but that order does not
        // change which keys are sent. The body goes to UPDATE_STORE, and ResubmitAuditCallback
        // reports the result.
        if (model != null) {
            PosSystemApi api = (PosSystemApi) model;
            JSONObject object = new JSONObject();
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
            HttpHelper.sendJson(ApiUrls.UPDATE_STORE, object, new ResubmitAuditCallback(api, api.listener));
        }
    }

    @Override
    public void openJHBusiness(int xwshId, String busChannelId) {
        // xwshId becomes the "id" and busChannelId becomes "zdBusChannelId". The call therefore
        // posts to DELETE_CHANNEL and is answered through OpenBusinessCallback.
        deleteChannel(xwshId, busChannelId);
    }

    @Override
    public void getMerchantTypeList() {
        // One of two interface aliases that only call loadMerchantTypes.
        loadMerchantTypes();
    }

    @Override
    public void queryMerchantTypes() {
        // The second alias for the same MERCHANT_TYPES request.
        loadMerchantTypes();
    }

    @Override
    public void getIdCardImage() {
        // Forwards to getIDCardImg, which requests STORE_MENUS.
        getIDCardImg();
    }

    @Override
    public void onLabelWritten(int labelId) {
        // Passes the label id on as the "id" that pushWriteSuccess posts.
        pushWriteSuccess(labelId);
    }
}
