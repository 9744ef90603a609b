/*
 * Builds the request bodies for the bank card screens and posts each one to its own endpoint. Each
 * post gets a callback class made from one shared BankCardService and that service's context. The
 * constructor creates that service once and stores the same object in every card field and in the
 * inherited model, so BasePresenter's model-guarded methods act on it too. Every request method
 * follows one pattern: check cardService, cast it, fill a JSONObject, then post. Several bodies
 * also read location fields from the service's preferences and send an empty string for any
 * missing key.
 */
package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.AddBankCardCallback;
import app.pay.callback.AmountQuotaCallback;
import app.pay.callback.BankAmountListCallback;
import app.pay.callback.BankCardBindCallback;
import app.pay.callback.BankCardContentCallback;
import app.pay.callback.BankCardDetailCallback;
import app.pay.callback.BankCardListCallback;
import app.pay.callback.BankCardService;
import app.pay.callback.BankProvinceCallback;
import app.pay.callback.CityJHV3Callback;
import app.pay.callback.CountyJHV3Callback;
import app.pay.callback.GetAllBankNameHandler;
import app.pay.callback.GetBankDictionaryHandler;
import app.pay.callback.ProvinceCallback;
import app.pay.callback.QrCodeUrlCallback;
import app.pay.callback.RegStatusHandler;
import app.pay.callback.StripCardCallback;
import app.pay.callback.VerCardImageCallback;
import app.pay.callback.VerIdCardFaceCallback;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.DialogView;
import app.util2.LogMessages;
import app.util3.AppUtils;

/**
 * 绑卡Presenter
 */

public class BankCardPresenter extends BasePresenter implements ResponseCallback {

    /**
     * Declared as DialogView but given a BankCardService in the constructor; each request method
     * casts it back before posting.
     */
    public DialogView cardService;
    // The bank card model again, under the names the screens read it by.
    public BankCardService bankCardModel, cardModel, service, bankCardService;

    public BankCardPresenter(PayCallback view) {
        super(view);
        cardService = new BankCardService(this);
        // Replaces the SystemApi that BasePresenter's constructor put in model, so model and all
        // five card fields now name one object.
        model = bankCardModel = cardModel = service = bankCardService = (BankCardService) cardService;
    }

    public void submitCardType(int cardType, int orderType, int ylkjBindType) {
        // cardService is public and non-final; if it is set to null, every request here is silently
        // skipped.
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = new JSONObject();
            object.put("cardType", cardType);
            object.put("orderType", orderType);
            object.put("ylkjBindType", ylkjBindType);
            // All three values go into the body as ints under these exact keys.
            AppUtils.postJson(ApiUrls.CARD_TYPE_URL, object, new BankCardListCallback(service, service.context));
        }
    }

    /**
     * The card number is sent with the amount, the card kind, the channel id and the terminal
     * serial, plus where the device was last located.
     */
    public void submitCardInfo(String cardnum, int posPayMoney, String magneticCardType, String busChannelId, String sn) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJson("cardNum", cardnum);
            LogMessages.putIntAndString(posPayMoney, object, "posPayMoney", "magneticCardType", magneticCardType);
            // Key spellings differ between endpoints (busChannelID here, zdBuschannelId and
            // busChannelId below); JSON keys are case-sensitive, so keep each spelling as written.
            object.put("busChannelID", busChannelId);
            object.put("sn", sn);
            // cityCode and city come through preferences.getString, while country is read from the
            // wrapped sharedPreferences directly; an unset key is sent as "".
            object.put("cityCode", service.preferences.getString("locationCityCode", ""));
            object.put("country", service.preferences.sharedPreferences.getString("country", ""));
            object.put("city", service.preferences.getString("locationCity", ""));
            AppUtils.postJson(ApiUrls.CARD_INFO_URL, object, new StripCardCallback(service, service.context));
        }
    }

    public void queryBusChannelById(String zdBusChannelId) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJson("zdBuschannelId", zdBusChannelId);
            AppUtils.postJson(ApiUrls.BUS_CHANNEL_URL, object, new BankAmountListCallback(service, service.context));
        }
    }

    public void reportUrl(String url) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            // 上报前去掉url中的token参数
            JSONObject object = LogMessages.newJson("url", url.contains("&token=") ? url.split("&token=")[0] : url);
            AppUtils.postJson(ApiUrls.REPORT_URL, object, new BankCardContentCallback(service, service.context));
        }
    }

    public void queryBankCard(String bankCardId) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            // Only the space character is removed, so a grouped number such as "6222 0000 1234" is
            // sent as "622200001234"; tabs and other whitespace stay.
            bankCardId = bankCardId.replace(" ", "");
            JSONObject object = new JSONObject();
            object.put("bankCardId", bankCardId);
            AppUtils.postJson(ApiUrls.BANK_CARD_URL, object, new BankCardDetailCallback(service, service.context));
        }
    }

    public void queryBankBranch(String bankName) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJson("bankName", bankName);
            AppUtils.postJson(ApiUrls.BANK_BRANCH_URL, object, new BankProvinceCallback(service, service.context));
        }
    }

    public void loadBankList() {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            // This request sends no JSON body; the same applies to loadRegions and
            // requestCardTypes.
            AppUtils.post(ApiUrls.BANK_LIST_URL, new GetAllBankNameHandler(service, service.context));
        }
    }

    public void loadRegions() {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            AppUtils.post(ApiUrls.REGION_URL, new ProvinceCallback(service, service.context));
        }
    }

    public void requestCardTypes() {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            AppUtils.post(ApiUrls.BANK_CARD_LIST_URL, new VerCardImageCallback(service, service.context));
        }
    }

    /**
     * provinceId is sent as an int; loadAreas does the same with cityId, and each posts to its own
     * list endpoint with its own callback.
     */
    public void loadCities(int provinceId) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = new JSONObject();
            object.put("provinceId", provinceId);
            AppUtils.postJson(ApiUrls.CITY_LIST_URL, object, new CityJHV3Callback(service, service.context));
        }
    }

    public void loadAreas(int cityId) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = new JSONObject();
            object.put("cityId", cityId);
            AppUtils.postJson(ApiUrls.AREA_LIST_URL, object, new CountyJHV3Callback(service, service.context));
        }
    }

    public void queryBranches(String cityName, String bankName) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            // Both names go into one body as given; nothing is trimmed or checked here.
            JSONObject object = LogMessages.newJsonPair("cityName", cityName, "bankName", bankName);
            AppUtils.postJson(ApiUrls.BRANCH_LIST_URL, object, new GetBankDictionaryHandler(service, service.context));
        }
    }

    public void addHoldIdCard(String cardNum, String url, int isAddHoldIDCard, String holdIDCardUrl) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJsonPair("cardNum", cardNum, "url", url);
            LogMessages.putIntAndString(isAddHoldIDCard, object, "isAddHoldIDCard", "holdIDCardUrl", holdIDCardUrl);
            AppUtils.postJson(ApiUrls.HOLD_ID_CARD_URL, object, new VerIdCardFaceCallback(service, service.context));
        }
    }

    public void bindBankCard(String bankCardId, String bankCardNum) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJsonPair("bankCardId", bankCardId, "bankCardNum", bankCardNum);
            AppUtils.postJson(ApiUrls.BIND_BANK_CARD_URL, object, new BankCardBindCallback(service, service.context));
        }
    }

    /**
     * The body's keys keep the capitalised parameter spellings (BankCard, BankMobile, Cvn2,
     * PanDate) next to lower-case ones (sbNo, cardType, tel).
     */
    public void bindCard(String BankCard, String BankMobile, String Cvn2, String PanDate, String Quota, String Province, String sbNo, int cardType, String tel, String BankCode, String BankName) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJsonPair("BankCard", BankCard, "BankMobile", BankMobile);
            object.put("Cvn2", Cvn2);
            object.put("PanDate", PanDate);
            object.put("sbNo", sbNo);
            object.put("cardType", cardType);
            object.put("tel", tel);
            AppUtils.postJson(ApiUrls.BIND_CARD_URL, object, new AddBankCardCallback(service, service.context));

        }
    }

    /**
     * Posts the channel id and serial with the float coordinates, plus country and city from
     * preferences; unlike submitCardInfo, no cityCode is sent.
     */
    public void queryRegisterStatus(String busChannelID, String sn, float latitude, float longitude) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJsonPair("zdBusChannelId", busChannelID, "sn", sn);
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            object.put("country", service.preferences.sharedPreferences.getString("country", ""));
            object.put("city", service.preferences.getString("locationCity", ""));
            AppUtils.postJson(ApiUrls.REPORT_LOCATION_URL, object, new RegStatusHandler(service, service.context));
        }
    }

    /**
     * The body holds an int id under jhxwsh_id and an int money, with the same location fields as
     * queryRegisterStatus; QrCodeUrlCallback takes the reply.
     */
    public void submitBusOrder(int jhxwshId, String busChannelID, int money, float latitude, float longitude) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJson("busChannelId", busChannelID);
            object.put("jhxwsh_id", jhxwshId);
            object.put("money", money);
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            object.put("country", service.preferences.sharedPreferences.getString("country", ""));
            object.put("city", service.preferences.getString("locationCity", ""));
            AppUtils.postJson(ApiUrls.BUS_ORDER_URL, object, new QrCodeUrlCallback(service, service.context));
        }
    }

    /**
     * magneticCardType is an int here, while submitCardInfo takes it as a String; both send it
     * under the same key.
     */
    public void checkCardType(String BankCard, int magneticCardType, int cardType) {
        if (cardService != null) {
            BankCardService service = (BankCardService) cardService;
            JSONObject object = LogMessages.newJson("cardNum", BankCard);
            object.put("magneticCardType", magneticCardType);
            object.put("cardType", cardType);
            AppUtils.postJson(ApiUrls.CHECK_CARD_TYPE_URL, object, new AmountQuotaCallback(service, service.context));
        }
    }

}
