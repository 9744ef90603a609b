/*
 * Parses an UpisWriteKeyG reply with the owner's Gson after the base class has seen the response,
 * and reports it to the PosPresenter owner's view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UpisWriteKeyG;
import com.lzy.okgo.model.Response;

public class UpisWriteKeyCallback2 extends ResponseCallback {

    public final PosPresenter owner;

    public UpisWriteKeyCallback2(PosPresenter owner, app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();
        UpisWriteKeyG upisWriteKeyG = owner.gson.fromJson(value, UpisWriteKeyG.class);
        // Code 0 hands over the whole bean; otherwise the server's own code and message go to
        // onFailure.
        if (upisWriteKeyG.getCode() == 0) {
            owner.view.onSuccess(upisWriteKeyG);
        } else {
            owner.view.onFailure(upisWriteKeyG.getCode(), upisWriteKeyG.getMsg());
        }
    }
}
