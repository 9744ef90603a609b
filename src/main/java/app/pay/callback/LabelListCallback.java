/*
 * Parses the label-list reply into GetLabelList with the PosSystemApi's Gson, after the base
 * handler has run. Code 0 hands the list to presenter.posView.onSuccess, and any other code goes
 * to posView.onError with the server code and message.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import app.pay.net.contract.BaseView;
import com.lorsatix.pay.view.javabean.GetLabelList;
import com.lzy.okgo.model.Response;

/**
 * 获取标签列表返回结果
 */
public class LabelListCallback extends ResponseCallback {

    public final PosSystemApi presenter;

    public LabelListCallback(PosSystemApi presenter, BaseView baseView) {
        super(baseView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetLabelList getLabelList = presenter.gson.fromJson(body, GetLabelList.class);
        int code = getLabelList.getCode();
        if (code == 0) {
            presenter.posView.onSuccess(getLabelList);
        } else {
            presenter.posView.onError(code, getLabelList.getMsg());
        }
    }
}
