package app.pay.callback;

import com.lorsatix.pay.view.javabean.SysNoteRead;
import app.network.ResponseCallback;
import com.lzy.okgo.model.Response;

/**
 * 消息已读
 */

public class SysNoteReadCallback extends ResponseCallback {

    public final PayApiClient presenter;

    public SysNoteReadCallback(PayApiClient presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Marking a note read reports through clientView: the SysNoteRead object on code 0, otherwise the
     * server's code and message via onError.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();
        SysNoteRead sysNoteRead = presenter.clientGson.fromJson(jsonString, SysNoteRead.class);
        int code = sysNoteRead.getCode();
        if (code == 0) {
            presenter.clientView.onSuccess(sysNoteRead);
        } else {
            presenter.clientView.onError(code, sysNoteRead.getMsg());
        }
    }
}
