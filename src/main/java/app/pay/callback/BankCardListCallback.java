/*
 * Parses the card-list reply into GetBankCardList with the BankCardService's shared Gson after the
 * base ResponseCallback handler runs. The code field alone decides the outcome: 0 delivers the
 * list object to presenter.listener.onSuccess, and anything else sends the server code and message
 * to listener.onError.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetBankCardList;
import com.lzy.okgo.model.Response;

/**
 * 银行卡-获取银行卡列表返回结果
 */

public class BankCardListCallback extends ResponseCallback {

    public final BankCardService presenter;

    public BankCardListCallback(BankCardService presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetBankCardList getBankCardList = presenter.gson.fromJson(body, GetBankCardList.class);
        int code = getBankCardList.getCode();
        if (code == 0){
            presenter.listener.onSuccess(getBankCardList);
        }else {
            presenter.listener.onError(code, getBankCardList.getMsg());
        }
    }
}
