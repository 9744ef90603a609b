/*
 * Builds request bodies for card binding, channel and area lookups, quick-pay SMS codes and
 * payment-password checks, and sends each one through AppUtils.getAsync. The constructor creates
 * one PrefsSystemApi model and stores it under three field names. Every request hands its reply
 * handler that model and the model's cardView, so results are handled there and not by this
 * presenter. Failures that reach this presenter through ResponseCallback go to both the inherited
 * view and bankCardView.
 */
package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.GetDKBankCardListHandler;
import app.pay.callback.GetObtionSmsHandler;
import app.pay.callback.JFTBindCardQueryCallback;
import app.pay.callback.JftBusinessListCallback;
import app.pay.callback.MergePayOutHandler;
import app.pay.callback.PrefsSystemApi;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.util2.LogMessages;
import app.util3.AppUtils;

/**
 * Presenter for bank-card binding, channel lookup and payment-password checks. Replies go through
 * PrefsSystemApi to its cardView.
 */
public class BankCardPresenter2 extends BasePresenter implements ResponseCallback {

    /**
     * The same view that is passed to the base constructor, kept as a PayCallback so that
     * onFailure can call showFailureCode on it, which it does without a null check.
     */
    public PayCallback bankCardView;

    public PrefsSystemApi presenter;
    // The same model under the names the screens read it by.
    public PrefsSystemApi bankCardModel, qrCodePayModel;

    public BankCardPresenter2(PayCallback view) {
        super(view);
        this.bankCardView = view;
        // The model is built with this presenter, and every request method reads the model and its
        // cardView.
        this.presenter = new PrefsSystemApi(this);
        // These are copies of the reference, so assigning a new object to presenter later leaves
        // bankCardModel and qrCodePayModel pointing at the first model.
        bankCardModel = qrCodePayModel = presenter;

    }



    /**
     * 绑定银行卡接口
     */
    public void bindBankCard(String bankCardId, String cvn2, String mobile, String validityDate, String zdBusChannelId) {
        // Each request reads the field once into a local. If the field has been set to null, the
        // request is skipped and the view is not told.
        PrefsSystemApi presenter = this.presenter;
        if (presenter != null) {
            // The body starts with bankCardId and cvn2, and mobile, validityDate and
            // zdBusChannelId are then added as given.
            JSONObject js = LogMessages.buildJsonPair("bankCardId", bankCardId, "cvn2", cvn2);
            js.put("mobile", mobile);
            js.put("validityDate", validityDate);
            js.put("zdBusChannelId", zdBusChannelId);
            AppUtils.getAsync(ApiUrls.JFT_BIND_CARD_QUERY, js, new JFTBindCardQueryCallback(presenter, presenter.cardView));
        }
    }

    /**
     * 查询通道的支持信息
     * @param zDBusChannelId
     */
    public void queryZdChannel( String zDBusChannelId){
        PrefsSystemApi presenter = this.presenter;
        if (presenter != null) {
            // The key is zDBusChannelId with a capital D, unlike zdBusChannelId in bindBankCard.
            // The server receives the key exactly as written.
            JSONObject js = LogMessages.buildJsonSingle("zDBusChannelId", zDBusChannelId);
            AppUtils.getAsync(ApiUrls.GET_DK_BANK_CARD_LIST, js, new GetDKBankCardListHandler(presenter, presenter.cardView));
        }
    }

    public void queryAreaInfo( String jhV3AreaId) {
        PrefsSystemApi presenter = this.presenter;
        if (presenter != null) {
            JSONObject js = LogMessages.buildJsonSingle("jhV3AreaId", jhV3AreaId);
            AppUtils.getAsync(ApiUrls.JFT_BUSINESS_LIST, js, new JftBusinessListCallback(presenter, presenter.cardView));

        }
    }



    @Override
    public void onSuccess(Object str) {
        super.onSuccess(str);

    }

    /**
     * 获取快捷支付的短信验证码
     */
    public void getObtionSms(String bankCardId, int amount, String busChannelId) {
        PrefsSystemApi presenter = this.presenter;
        if (presenter != null) {
            JSONObject js = LogMessages.buildJsonSingle("bankCardId", bankCardId);
            // The int amount goes under total_fee, next to the card and channel ids.
            js.put("total_fee", amount);
            js.put("busChannelId", busChannelId);
            AppUtils.getAsync(ApiUrls.GET_OBTION_SMS, js, new GetObtionSmsHandler(presenter, presenter.cardView));
        }
    }

    /**
     * 校验支付密码
     */
    public void verifyPayPassword(String bankCardId, String payPwd, String merChantId){
        PrefsSystemApi presenter = this.presenter;
        if (presenter != null) {
            JSONObject js = LogMessages.buildJsonPair("bankCardId", bankCardId, "payPwd", payPwd);
            js.put("merChantId", merChantId);
            // The password check posts to MERGE_PAY_OUT, with merChantId spelled as written, and
            // MergePayOutHandler handles the reply.
            AppUtils.getAsync(ApiUrls.MERGE_PAY_OUT, js, new MergePayOutHandler(presenter, presenter.cardView));
        }
    }


    /**
     * A failure is reported twice. The inherited view gets showStatus only when it is non-null.
     * bankCardView is called without a check and receives the same status and message with the fixed
     * flag 1.
     */
    @Override
    public void onFailure(int status, String str) {
        PayCallback payCallback = this.view;
        if (payCallback != null) {
            payCallback.showStatus(status, str);
        }
        this.bankCardView.showFailureCode(status, str, 1);
    }

}
