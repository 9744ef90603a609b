/*
 * Sends the add, delete and list requests for 代偿卡 cards through its own FundModelPresenter, which
 * is built with this presenter. The inherited model stays the SystemApi from BasePresenter.
 * Successes go through BasePresenter unchanged, and errors take the base path except code 7777.
 */
package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.pay.callback.BlackBankCardCallback;
import app.pay.callback.FundModelPresenter;
import app.pay.callback.GetBlackBankCardListHandler;
import app.pay.callback.UnlockBankCardCallback;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.ListView2;
import app.util2.LogMessages;
import app.util3.AppUtils;

/**
 * 代偿卡Presenter
 */

public class BlackCardPresenter extends BasePresenter implements ResponseCallback {

    public PayCallback blackCardView;
    public ListView2 blackCardModel;

    public BlackCardPresenter(PayCallback view){
        super(view);
        blackCardView = view;
        // A separate model for card requests; inherited methods such as uploadImage still use the
        // base model.
        blackCardModel = new FundModelPresenter(this);
    }

    @Override
    public void onSuccess(Object object){
        super.onSuccess(object);
    }

    @Override
    public void onError(int code, String message){
        // Code 7777 goes straight to showNotice without a null check on blackCardView. Every other code
        // takes BasePresenter's path, where code 0 may retry an image upload instead of notifying.
        if(code == 7777){
            blackCardView.showNotice(code, message);
        }else {
            super.onError(code, message);
        }
    }

    public void addBlackCard(String blackBankCardId, String name, String idCardNum, String phone, String frontIDCardUrl, String negativeIDCardUrl){
        if(blackCardModel != null){
            FundModelPresenter presenter = (FundModelPresenter) blackCardModel;
            JSONObject object = LogMessages.newJsonPair("blackBankCardId", blackBankCardId, "name", name);
            object.put("idCardNum", idCardNum);
            object.put("phone", phone);
            object.put("frontIDCardUrl", frontIDCardUrl);
            // The key is "negativeIdCardUrl" with a lower-case d, while the front image uses
            // "frontIDCardUrl"; keep both spellings.
            object.put("negativeIdCardUrl", negativeIDCardUrl);
            AppUtils.postJson(ApiUrls.ADD_BLACK_CARD_URL, object, new UnlockBankCardCallback(presenter, presenter.context));
        }
    }

    public void deleteBlackCard(String blackBankCardId){
        if(blackCardModel != null){
            FundModelPresenter presenter = (FundModelPresenter) blackCardModel;
            JSONObject object = LogMessages.newJson("blackBankCardId", blackBankCardId);
            AppUtils.postJson(ApiUrls.DELETE_BLACK_CARD_URL, object, new BlackBankCardCallback(presenter, presenter.context));
        }
    }

    public void loadBlackCards(){
        if(blackCardModel != null){
            FundModelPresenter presenter = (FundModelPresenter) blackCardModel;
            // No body is sent; the list request carries no parameters.
            AppUtils.post(ApiUrls.BLACK_CARD_LIST_URL, new GetBlackBankCardListHandler(presenter, presenter.context));
        }
    }

}
