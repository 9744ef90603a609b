/*
 * Turns a GetAchievement reply into view calls: the base class handles the response first, then
 * the body is parsed with the owner's Gson and routed to owner.view.
 */
package app.pay.callback;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetAchievement;
import com.lzy.okgo.model.Response;

public class AchievementCallback extends ResponseCallback {//业绩统计查询的回调

    public final PayApiClient owner;

    public AchievementCallback(PayApiClient owner, app.pay.net.contract.ResponseCallback callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String value = response.body();

        GetAchievement getAchievement = owner.gson.fromJson(value, GetAchievement.class);
        // Only code 0 counts as success; any other code goes to onFailure unchanged, together with
        // the server's message.
        if (getAchievement.getCode()==0){
            owner.view.onSuccess(getAchievement);
        }else {
            owner.view.onFailure(getAchievement.getCode(),getAchievement.getMsg());
        }
    }

}
