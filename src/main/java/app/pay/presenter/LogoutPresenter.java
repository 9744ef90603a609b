package app.pay.presenter;

import android.content.Context;
import android.content.Intent;

import com.lorsatix.pay.view.javabean.LogoutAPP;

import app.pay.callback.UserSessionPresenter;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.FlagKeys;

public class LogoutPresenter  extends BasePresenter  implements ResponseCallback {

    public PayCallback view20;
    public FlagKeys model5;
    public Intent intent;
    public Intent pendingIntent;
    public Context context5;

    /**
     * view must also be a Context; both this class and BasePresenter cast it, and any other type
     * throws ClassCastException.
     */
    public LogoutPresenter(PayCallback view){
        super(view);
        view20 = view;
        model5 = new UserSessionPresenter(this);
        intent = new Intent();
        context5 = (Context) view;
    }

    @Override
    public void onSuccess(Object object){
        super.onSuccess(object);
        // Only LogoutAPP results get this extra forward to view20; other results go through super
        // alone.
        if(object instanceof LogoutAPP){
            view20.onSuccess(object);
        }
    }

    @Override
    public void onError(int code, String message){
        super.onError(code, message);
        view20.showNotice(code, message);
    }

}
