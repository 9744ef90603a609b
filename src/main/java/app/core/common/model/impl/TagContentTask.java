package app.core.common.model.impl;

import app.network.ResponseCallback;
import app.pay.callback.BankCardService;
import com.lorsatix.pay.view.javabean.GetTagContent;
import com.lzy.okgo.model.Response;

/**
 * The add-label instructions (TAG_CONTENT): code 0 reaches service.listener.onSuccess with the
 * GetTagContent; other codes go to onError with the reply's message.
 */
public class TagContentTask extends ResponseCallback {
    public final BankCardService service;

    public TagContentTask(BankCardService service, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.service = service;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        GetTagContent content = service.gson.fromJson(response.body(), GetTagContent.class);
        if (content.getCode() == 0) {
            service.listener.onSuccess(content);
        } else {
            service.listener.onError(content.getCode(), content.getMsg());
        }
    }
}
