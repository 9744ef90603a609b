package app.pay.callback;

import com.lorsatix.pay.view.javabean.SysNoteList;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 系统消息列表
 */

public class SysNoteListCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public SysNoteListCallback(PayApiClient presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Parsed with clientGson after base handling. clientView receives the SysNoteList on code 0, otherwise
     * onError with the server's code and message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        SysNoteList sysNoteList = presenter.clientGson.fromJson(jsonString, SysNoteList.class);
        int code = sysNoteList.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(sysNoteList);
        } else {
            presenter.clientView.onError(code, sysNoteList.getMsg());
        }
    }
}
