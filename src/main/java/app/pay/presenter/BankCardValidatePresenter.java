/*
 * Validates a bank card or identity value against the server: the caller supplies a temporary auth
 * value plus the type and value to check, the request is posted with a callback built on the
 * UserSettingsRepo, and this class passes only a ValidateBankCardOrIdentity result on to the view.
 */
package app.pay.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.ValidateBankCardOrIdentity;

import app.pay.callback.BankCardOrIdentityValidateCallback;
import app.pay.callback.UserSettingsRepo;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.BundleKeys;
import app.util3.AppUtils;
import app.api.ApiUrls;

public class BankCardValidatePresenter extends BasePresenter implements ResponseCallback {

    public PayCallback view;
    public final BundleKeys repository;

    public BankCardValidatePresenter(PayCallback view) {
        super(view);
        this.view = view;
        // The view must also be a Context, or this cast throws ClassCastException.
        Context context = (Context) view;
        this.repository = new UserSettingsRepo(this);
    }

    @Override
    public void onFailure(int code, String msg) {
        view.showNotice(code, msg);
    }

    public void validateBankCardOrIdentity(String TmpAuth
            , String ValidateType, String ValidateValue) {
        if (repository != null) {
            UserSettingsRepo settingsRepo = (UserSettingsRepo) repository;
            JSONObject params = new JSONObject();
            params.put("TmpAuth", TmpAuth);
            params.put("ValidateType", ValidateType);
            params.put("ValidateValue", ValidateValue);
            AppUtils.post(ApiUrls.validateBankCardOrIdentityUrl, params, new BankCardOrIdentityValidateCallback(settingsRepo, settingsRepo.view));
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Any other result type is dropped here, as is a result arriving after view has been set
        // to null.
        if (result instanceof ValidateBankCardOrIdentity) {
            if (view != null) {
                view.onSuccess(result);
            }
        }
    }
}
