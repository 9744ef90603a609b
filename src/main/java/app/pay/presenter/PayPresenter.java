/*
 * Collects card-reader, bank-account, sign-in, order-query, record and payment requests and sends
 * them to the server. The constructor requires a view that is also an Android Context. It creates
 * one PosPresenter bound to this presenter and stores it under presenter, sheetView, payModel and
 * the inherited model. Most request methods check presenter for null and cast it to PosPresenter
 * before sending, and several payment bodies add country and city read from that presenter's
 * posPrefs. Notices and failures that reach this presenter are forwarded unchanged to posView.
 */
package app.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.lorsatix.pay.view.javabean.UpisWriteKeyZ;
import com.pax.cswiper.api.PaxCSwiper;

import app.api.ApiUrls;
import app.pay.callback.BankAccountByIdCallback;
import app.pay.callback.BankcardRetryHandler;
import app.pay.callback.DeviceInfoUploadTask;
import app.pay.callback.DfOrderBankAccountCallback;
import app.pay.callback.GetPayBusinessStatusHandler;
import app.pay.callback.GetPosSerialNumberHandler;
import app.pay.callback.JFTSeniorPayQuickCallback;
import app.pay.callback.JhAccountLogCallback;
import app.pay.callback.LargerPayDetailCallback;
import app.pay.callback.LargerQuickPayCallback;
import app.pay.callback.MicroAtPayCallback;
import app.pay.callback.MobilePosPayStatusCallback;
import app.pay.callback.MoneyLogHandler;
import app.pay.callback.PayOrderCallback;
import app.pay.callback.PosBindingCallback;
import app.pay.callback.PosPayCallback;
import app.pay.callback.PosPresenter;
import app.pay.callback.QrAccountHandler;
import app.pay.callback.QuickPayAccountCallback;
import app.pay.callback.QuickSmsCallback;
import app.pay.callback.ResetSignCallback;
import app.pay.callback.UpGradePayHandler;
import app.pay.callback.UpisWriteKeyCallback;
import app.pay.callback.UpisWriteKeyCallback2;
import app.pay.callback.VerifyPayOrderCallback;
import app.pay.net.contract.PayCallbackL;
import app.pay.password.PayCallback;
import app.presenter.contract.SheetView;
import app.util2.LogMessages;
import app.util3.AppUtils;

import java.util.List;

/**
 * Presenter for card-reader and payment requests. Each request method builds a JSON body and sends
 * it through AppUtils.getAsync. Replies are handled by a callback bound to the PosPresenter in the
 * presenter field and are delivered to that presenter's payView, not to posView.
 */
public class PayPresenter extends BasePresenter implements PayCallbackL  {

    /**
     * The view passed to the base class, kept as a PayCallback. showNotice, onFailure and the
     * swipe checks call it directly, without a null check.
     */
    public PayCallback posView;
    public String channelTag = "SIC";
    /**
     * Starts empty and is overwritten with the sn argument on each bindMacAddress call.
     */
    public String serialNo = "";
    public String cardNumber = "";
    public String operatorId = "";
    public String terminalId = "";
    public String merchantCode = "";
    public String authCode = "";
    public String sessionToken = "";
    /**
     * Set to a PosPresenter in the constructor. Request methods cast it back, so assigning another
     * SheetView here would make them throw ClassCastException.
     */
    public SheetView presenter;
    // The POS model under the name the QR-code query reads it by.
    public SheetView sheetView;
    // The POS model again, under the name the NFC screen reads it by.
    public PosPresenter payModel;



    /**
     * The view cast to Context. It is used for string resources and passed to the card-reader
     * library.
     */
    public Context posContext;

    public PayPresenter(PayCallback view) {
        super(view);

        this.posView = view;
        // The view must also be a Context, such as an Activity, or this cast throws
        // ClassCastException.
        this.posContext = (Context)view;
        this.presenter = new PosPresenter(this);
        // model comes from the base class. It, payModel and sheetView hold references to the same
        // PosPresenter, so reassigning presenter later leaves them on the old object.
        model = payModel = (PosPresenter) presenter;
        sheetView = presenter;
        // The reader instance returned here is not kept; only the call with this context is made.
        PaxCSwiper.getInstance(posContext);
    }


    /**
     * Sends a card-swipe payment to POS_PAY. Several arguments go under keys that differ from
     * their names: IC55 to encTracks, trackNoEnc2 to data55, trackInfoEnc3 to expiryDate, desc1 to
     * serviceType, desc2 to busChannelID, desc3 to posType, desc4 to couponid, desc5 to cityCode,
     * desc6 to payRandomGuid and amount2 to mergePayOut. trackId supplies the sign URL.
     */
    public void submitSwipeTransaction(String sn, int amount, String cardNo, int cardType, String desc3, String pinBlock, String trackId, String IC55, String trackNoEnc2, String trackInfoEnc3, String serialNum, String mac, String desc, String desc1,String desc2,String desc4,String desc5, String posAddress, String desc6, int amount2) {

        // TextUtils.isEmpty treats null and an empty string alike, so a missing sn or cardNo takes
        // this branch, and nothing is sent.
        if(TextUtils.isEmpty(sn) || TextUtils.isEmpty(cardNo)){
            this.posView.showNotice(123456, posContext.getString(R.string.main_cardnum_empty));
        }else{
            // This path first shows the loading message under a different notice code from the
            // empty-card branch, then builds and sends the request. It does not check presenter
            // for null.
            this.posView.showNotice(222222, posContext.getString(R.string.toast_loding_msg2));


            PosPresenter presenter = (PosPresenter) this.presenter;
             String signUrl = trackId;
            if(trackId.contains("&token=")){// keep only the part before the token
                // For example, a trackId of "abc&token=xyz" splits into "abc" and "xyz", so
                // signUrl becomes "abc". A trackId without the marker is sent unchanged.
                String[] str = trackId.split("&token=");
                signUrl = str[0];
            }

            // The body starts with sn, and the remaining fields are added one by one below.
            JSONObject js = LogMessages.buildJsonSingle("sn", sn);
            js.put("type", cardType);
            js.put("money", amount);
            js.put("cardNum", cardNo);
            js.put("encTracks", IC55);
            js.put("data55", trackNoEnc2);
            js.put("expiryDate", trackInfoEnc3);
            js.put("serialNum", serialNum);
            js.put("pinBlock", pinBlock);
            js.put("mac", mac);
            js.put("desc", desc);
            js.put("serviceType", desc1);
            js.put("busChannelID", desc2);
            js.put("posType", desc3);
            js.put("signUrl", signUrl);
            js.put("cityCode", desc5);
            js.put("couponid", desc4);
            js.put("posAddress", posAddress);
            js.put("payRandomGuid", desc6);
            // Country is read through posPrefs.store and city through posPrefs itself; both fall back
            // to "" when unset.
            js.put("country", presenter.posPrefs.store.getString("country", ""));
            js.put("city", presenter.posPrefs.getString("locationCity",""));
            js.put("mergePayOut", amount2);

            // The request is bound to the PosPresenter, so the result arrives at its payView rather
            // than through posView.
            AppUtils.getAsync(ApiUrls.POS_PAY, js, new PosPayCallback(presenter,presenter.payView));
        }

    }


    @Override
    public void showNotice(int code, String str) {
        // Forwards the code and text unchanged to posView.
        this.posView.showNotice(code, str);
    }

    /** A refused payment goes to the screen's own failure handling (InputPaypwdNewActivity clears its keypad). */
    @Override
    public void onFailure(int code, String str) {
        this.posView.onFailure(code, str);
    }



    public void bindMacAddress(String sn, String macAddress, String desc) {
        // This is stored before the null check, so serialNo changes even when no request is sent.
        this.serialNo = sn;
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter)this.presenter;
            // The body holds sn and macAddress, and the desc argument is sent as busChannelID.
            JSONObject js = LogMessages.buildJsonPair("sn", sn, "macAddress", macAddress);
            js.put("busChannelID", desc);
            AppUtils.getAsync(ApiUrls.POS_BINDING, js, new PosBindingCallback(posPresenter,posPresenter.payView));
        }
    }


    /**用于查询银行账户信息
     *
     * @param bankAccountID
     */
    public void queryBankAccount(String bankAccountID){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = LogMessages.buildJsonSingle("bankAccountID", bankAccountID);
            // Looks up the account by its id at BANK_ACCOUNT_BY_ID; BankAccountByIdCallback
            // handles the reply.
            AppUtils.getAsync(ApiUrls.BANK_ACCOUNT_BY_ID, js, new BankAccountByIdCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 删除银行账户（银行卡）
     */
    public void removeBankAccount(String bankAccountID){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = LogMessages.buildJsonSingle("bankAccountID", bankAccountID);
            // Removal posts the account id under bankAccountID to the QR_ACCOUNT endpoint.
            AppUtils.getAsync(ApiUrls.QR_ACCOUNT, js, new QrAccountHandler(posPresenter, posPresenter.payView));
        }
    }
    /**
     * 设置默认银行账户（银行卡）
     */
    public void setDefaultBankAccount(String bankAccountID){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = LogMessages.buildJsonSingle("bankAccountID", bankAccountID);
            // Setting the default posts only the account id, to QUICK_PAY_ACCOUNT.
            AppUtils.getAsync(ApiUrls.QUICK_PAY_ACCOUNT, js, new QuickPayAccountCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询有无通道
     */
    public void queryZdBusChannel(String version){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // The version argument is sent as zdBusChannelId. loadPayBusinessStatus passes the
            // stored home-screen channel here.
            JSONObject js = LogMessages.buildJsonSingle("zdBusChannelId", version);
            AppUtils.getAsync(ApiUrls.GET_PAY_BUSINESS_STATUS, js, new GetPayBusinessStatusHandler(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询手机收款业务的状态，通道为保存的首页通道
     */
    public void loadPayBusinessStatus() {
        // This reads the field directly rather than through a local copy. If it is null, nothing
        // is sent.
        if (presenter != null) {
            // The channel comes from the home_cust_data preference. When it is unset, an empty
            // string is sent as zdBusChannelId.
            queryZdBusChannel(((PosPresenter) presenter).posPrefs.getString("home_cust_data", ""));
        }
    }

    /**
     * 重置签到
     */
    public void resetSign(String sn){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = LogMessages.buildJsonSingle("sn", sn);
            // The endpoint name is a literal string here, not an ApiUrls constant.
            AppUtils.getAsync("ReSetSign", js, new ResetSignCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询签到状态
     */
    public void querySignState(String sn){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = LogMessages.buildJsonSingle("sn", sn);
            // The sign-in state query sends the serial number to UPIS_WRITE_KEY, and
            // UpisWriteKeyCallback handles the reply.
            AppUtils.getAsync(ApiUrls.UPIS_WRITE_KEY, js, new UpisWriteKeyCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询签到信息
     */
    public void querySign(String macAddress){
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // The macAddress argument is sent under the sn key to the second write-key endpoint.
            JSONObject js = LogMessages.buildJsonSingle("sn", macAddress);
            AppUtils.getAsync(ApiUrls.UPIS_WRITE_KEY_2, js, new UpisWriteKeyCallback2(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询有无签到业务
     */
    public void queryAllChannels(){
        SheetView presenter = this.presenter;

        if (null != presenter) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // No body is sent; fetchAsync gets only the endpoint and the handler.
            AppUtils.fetchAsync(ApiUrls.GET_POS_SERIAL_NUMBER, new GetPosSerialNumberHandler(posPresenter, posPresenter.payView));
        }
    }


    /**
     * 查询账户明细记录（单个）
     */
    public void queryAccountLog(int jhAccountLogId) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = new JSONObject();
            // The int log id is the whole body.
            js.put("jhAccountLogId", jhAccountLogId);
            AppUtils.getAsync(ApiUrls.JH_ACCOUNT_LOG, js, new JhAccountLogCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询订单接口（单个）
     */
    public void queryPayOrder(int payOrderId) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = new JSONObject();
            js.put("payOrderId", payOrderId);
            // The order detail comes from LARGER_PAY_DETAIL, keyed by the int payOrderId.
            AppUtils.getAsync(ApiUrls.LARGER_PAY_DETAIL, js, new LargerPayDetailCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * The base class handles the result (and hands it to the view, posView, once).
     */
    @Override
    public void onSuccess(Object str) {
        super.onSuccess(str);
        if (str instanceof UpisWriteKeyZ) return;

    }


    /**
     * 验证银行卡支付密码
     *
     * @param bankAccountLogid 订单id
     * @param bankCardId 银行卡id
     * @param payPwd 支付密码
     */
    public void verifyBankAccountPwd(String bankAccountLogid, String bankCardId, String payPwd) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // The body holds bankAccountLogid and bankCardId, then payPwd, and is sent to
            // BANKCARD_RETRY. The server receives the key bankAccountLogid spelled exactly as
            // written.
            JSONObject js = LogMessages.buildJsonPair("bankAccountLogid", bankAccountLogid,
                    "bankCardId", bankCardId);
            js.put("payPwd", payPwd);
            AppUtils.getAsync(ApiUrls.BANKCARD_RETRY, js, new BankcardRetryHandler(posPresenter, posPresenter.payView));
        }
    }


    /**
     * 查询订单支付信息
     */
    /** The home screen's name for queryPayInfo(). */
    public void verifyPayOrder() {
        queryPayInfo();
    }

    public void queryPayInfo() {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = new JSONObject();
            // The body holds only the stored location pair, read the same way as in
            // submitSwipeTransaction.
            js.put("country", posPresenter.posPrefs.store.getString("country", ""));
            js.put("city", posPresenter.posPrefs.getString("locationCity", ""));
            AppUtils.getAsync(ApiUrls.VERIFY_PAY_ORDER, js, new VerifyPayOrderCallback(posPresenter, posPresenter.payView));
        }
    }


    /**
     * 查询账户绑定的银行账号
     *
     * @param bankAccountId 账号id
     */
    public void queryBankAccountDetail(String bankAccountId) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // Uses the same bankAccountID key as queryBankAccount, but a different endpoint and
            // callback.
            JSONObject js = LogMessages.buildJsonSingle("bankAccountID", bankAccountId);
            AppUtils.getAsync(ApiUrls.DF_ORDER_BANK_ACCOUNT, js, new DfOrderBankAccountCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * 查询交易记录
     */
    public void queryTradeRecords(String startTime, String startTime2, int page, int limit, int type, int act, int level, int employeeId, int pageType, int orderType, String paymentType) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // Keys are filled by position, not by argument name: startTime goes to starTime,
            // startTime2 to endTime, page to type, limit to txType, type to minMoney, act to
            // maxMoney, level to status, employeeId to pageNum, pageType to pageSize, orderType to
            // orderByType and paymentType to startID.
            JSONObject js = LogMessages.buildJsonPair("starTime", startTime, "endTime", startTime2);
            js.put("type", page);
            js.put("txType", limit);
            js.put("minMoney", type);
            js.put("maxMoney", act);
            js.put("status", level);
            js.put("pageNum", employeeId);
            js.put("pageSize", pageType);
            js.put("orderByType", orderType);
            js.put("startID", paymentType);
            AppUtils.getAsync(ApiUrls.PAY_ORDER, js, new PayOrderCallback(posPresenter, posPresenter.payView));
        }
    }
    /**
     * 查询收款记录
     */
    public void queryPayRecords(String starTime, String endTime, int payTrueType, int pageNum, int pageSize, String startID) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // Each argument goes under the key of its own name, with starTime spelled as in
            // queryTradeRecords.
            JSONObject js = LogMessages.buildJsonPair("starTime", starTime, "endTime", endTime);
            js.put("payTrueType", payTrueType);
            js.put("pageNum", pageNum);
            js.put("pageSize", pageSize);
            js.put("startID", startID);
            AppUtils.getAsync(ApiUrls.MONEY_LOG, js, new MoneyLogHandler(posPresenter, posPresenter.payView));
        }
    }


    /**
     * 设备上传
     */
    public void uploadBatchData(List result) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            // Each call starts a new thread for DeviceInfoUploadTask and returns at once. This
            // method returns no result and sends nothing to the view.
            new Thread(new DeviceInfoUploadTask((PosPresenter) this.presenter, result)).start();
        }
    }




    /**
     * Auth-code payment order
     */
    public void submitAuthCodePay(int total_fee, String auth_code, String userContent) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = new JSONObject();
            // The helper gets the amount with its total_fee key and the auth code with its
            // auth_code key. userContent and the stored location pair are added after it.
            LogMessages.putIntAndString(total_fee, js, "total_fee", "auth_code", auth_code);
            js.put("userContent", userContent);
            js.put("country", posPresenter.posPrefs.store.getString("country", ""));
            js.put("city", posPresenter.posPrefs.getString("locationCity", ""));
            AppUtils.getAsync(ApiUrls.MICRO_AT_PAY, js, new MicroAtPayCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * Quick payment order
     */
    public void submitBankCardPay(String bankCardId, int total_fee, int isLarger, String busChannelId, String isOversea) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = LogMessages.buildJsonSingle("bankCardId", bankCardId);
            js.put("total_fee", total_fee);
            js.put("isLarger", isLarger);
            js.put("busChannelId", busChannelId);
            // The isOversea argument is sent under the orderId key.
            js.put("orderId", isOversea);
            js.put("country", posPresenter.posPrefs.store.getString("country", ""));
            js.put("city", posPresenter.posPrefs.getString("locationCity", ""));
            // The quick payment posts to QUICK_SMS, and QuickSmsCallback handles the reply.
            AppUtils.getAsync(ApiUrls.QUICK_SMS, js, new QuickSmsCallback(posPresenter, posPresenter.payView));
        }
    }

    /**
     * Payment confirmation
     */
    public void confirmOrderPayment(String orderkey, String smsCode, String payPwd, String orderId,boolean ifCheckPwd) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // The body holds orderkey and smsCode, then payPwd, orderId, and the boolean flag
            // under onlyCheckPwd.
            JSONObject js = LogMessages.buildJsonPair("orderkey", orderkey, "smsCode", smsCode);
            js.put("payPwd", payPwd);
            js.put("orderId", orderId);
            js.put("onlyCheckPwd", ifCheckPwd);
            AppUtils.getAsync(ApiUrls.LARGER_QUICK_PAY, js, new LargerQuickPayCallback(posPresenter, posPresenter.payView));
        }
    }


    /**
     * Graded payment
     */
    public void confirmLevelPayment(String orderId, String orderkey, String payPwd, int levelCode, String bankCardId, int total_fee, String busChannelId, boolean ifCheckPwd) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // The orderkey argument is sent as smsCode, and orderId comes first in the body.
            JSONObject js = LogMessages.buildJsonPair("orderId", orderId, "smsCode", orderkey);
            js.put("payPwd", payPwd);
            js.put("levelCode", levelCode);
            js.put("bankCardId", bankCardId);
            js.put("total_fee", total_fee);
            js.put("busChannelId", busChannelId);
            js.put("onlyCheckPwd", ifCheckPwd);
            // The graded payment adds the level code, card, amount and channel, then posts to
            // UP_GRADE_PAY.
            AppUtils.getAsync(ApiUrls.UP_GRADE_PAY, js, new UpGradePayHandler(posPresenter, posPresenter.payView));
        }
    }



    /**
     * Transaction status report
     */
    public void reportTransactionResult(String respCode, String authCode, String batchNo, String referNo, String cardNo, String acq, String amount, String balance, String dfRespCode, String dfRespMsg, String imageData, String iss, String macKey, String merchantId, String merchantName, String payRespCode, String payRespMsg, String pinKey, String respMsg, String termNo, String voucherNo, String payOrderId, String trackNo, String trackInfoEnc, String nfcLog) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            // Most values go under their own names, except the last three: trackNo becomes
            // settleDate, trackInfoEnc becomes date and nfcLog becomes posSerialNumber. amount and
            // balance are sent as the strings given.
            JSONObject js = LogMessages.buildJsonPair("respCode", respCode, "authCode", authCode);
            js.put("batchNo", batchNo);
            js.put("referNo", referNo);
            js.put("cardNo", cardNo);
            js.put("acq", acq);
            js.put("amount", amount);
            js.put("balance", balance);
            js.put("dfRespCode", dfRespCode);
            js.put("dfRespMsg", dfRespMsg);
            js.put("imageData", imageData);
            js.put("iss", iss);
            js.put("macKey", macKey);
            js.put("merchantId", merchantId);
            js.put("merchantName", merchantName);
            js.put("payRespCode", payRespCode);
            js.put("payRespMsg", payRespMsg);
            js.put("pinKey", pinKey);
            js.put("respMsg", respMsg);
            js.put("termNo", termNo);
            js.put("voucherNo", voucherNo);
            js.put("payOrderId", payOrderId);
            js.put("settleDate", trackNo);
            js.put("date", trackInfoEnc);
            js.put("posSerialNumber", nfcLog);
            AppUtils.getAsync(ApiUrls.MOBILE_POS_PAY_STATUS, js, new MobilePosPayStatusCallback(posPresenter, posPresenter.payView));
        }
    }



    /**
     * 交易通信接口
     */
    public void submitDeviceTransaction(int total_fee, String bankCardId, String zdBusChannelId, String city, String mcc, int isFrist, String smsCode, String payPwd, String orderId) {
        SheetView presenter = this.presenter;
        if (presenter != null) {
            PosPresenter posPresenter = (PosPresenter) this.presenter;
            JSONObject js = new JSONObject();
            // The helper gets the amount under total_fee and the card id under bankCardId.
            LogMessages.putIntAndString(total_fee, js, "total_fee", "bankCardId", bankCardId);
            js.put("zdBusChannelId", zdBusChannelId);
            js.put("city", city);
            js.put("mcc", mcc);
            js.put("isFrist", isFrist);
            js.put("smsCode", smsCode);
            js.put("payPwd", payPwd);
            js.put("orderId", orderId);
            js.put("country", posPresenter.posPrefs.store.getString("country", ""));
            // Both city keys are sent here. city holds the caller's argument, while cityName holds
            // the stored locationCity preference, which other methods send under city.
            js.put("cityName", posPresenter.posPrefs.getString("locationCity", ""));
            AppUtils.getAsync(ApiUrls.JFT_SENIOR_PAY_QUICK, js, new JFTSeniorPayQuickCallback(posPresenter, posPresenter.payView));
        }
    }




}
