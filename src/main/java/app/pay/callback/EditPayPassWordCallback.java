/*
 * Parses an EditPayPassWord reply with the owner's Gson after the base class has seen the
 * response, then reports it to owner.view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.EditPayPassWord;
import com.lzy.okgo.model.Response;

public class EditPayPassWordCallback extends ResponseCallback {//修改支付密码回调

    public final PayApiClient owner;

    public EditPayPassWordCallback(PayApiClient owner, app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();

        EditPayPassWord editPayPassWord=owner.gson.fromJson(value ,EditPayPassWord.class );
        int code=editPayPassWord.getCode();
        String msg=editPayPassWord.getMsg();
        // Code 0 passes the whole bean to onSuccess; any other code is forwarded as-is, e.g. code
        // 3 becomes onFailure(3, msg).
        if (code==0){
            owner.view.onSuccess(editPayPassWord);
        }else {
            owner.view.onFailure(code,msg);
        }
    }

}
