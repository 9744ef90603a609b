package app.pay.callback;

import com.lorsatix.pay.view.javabean.GetProvince_JHV3;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 获取省份回调
 */

public class ProvinceCallback extends ResponseCallback {

    public final BankCardService presenter;

    public ProvinceCallback(BankCardService presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Province data comes back as GetProvince_JHV3 via gson. Code 0 goes to listener.onSuccess;
     * any other code goes to onError with the server's message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();

        GetProvince_JHV3 getProvinceJHV3 = presenter.gson.fromJson(jsonString, GetProvince_JHV3.class);
        int code = getProvinceJHV3.getCode();
        if (code == 0) {
            presenter.listener.onSuccess(getProvinceJHV3);
        } else {
            presenter.listener.onError(code, getProvinceJHV3.getMsg());
        }
    }
}
