/*
 * Records the outcome of a SetExtAdUrlHits request in the log; this method calls no view, and the
 * owner is used here only for its Gson.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.SetExtAdUrlHits;
import app.util2.LogMessages;
import app.util3.Logger;
import com.lzy.okgo.model.Response;

public class SetExtAdUrlCallback extends ResponseCallback {

    public final SystemApi owner;

    public SetExtAdUrlCallback(SystemApi owner, app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();
        SetExtAdUrlHits mSetIconUrl = owner.gson.fromJson(value, SetExtAdUrlHits.class);
        if (mSetIconUrl.getCode() == 0) {
            Logger.log("Set", "success");
        } else {
            // The failure entry appends the server's message to the fixed text, under the same tag
            // as the success entry.
            Logger.log("Set", LogMessages.newBuilderWith("failed").append(mSetIconUrl.getMsg()).toString());
        }
    }
}
