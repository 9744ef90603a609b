/*
 * First step of the reset for a user who remembers the current password: the six-digit entry is
 * posted to the old-password validation endpoint as soon as it is complete. A ValidateOldPayPwd
 * result supplies a tmpAuth token. onSuccess puts that token, with the entered old password, into
 * a fresh intent for ResetPayPasswordNewPwdActivity. Failure code 1 shows the message and reopens
 * the field for another attempt.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.application.MyApplication;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.SixPwdView;
import com.lorsatix.pay.view.javabean.ValidateOldPayPwd;
import com.umeng.message.PushAgent;

import app.presenter.contract.Renderer;
import app.pay.callback.PayApiClient;
import app.pay.callback.ValidateOldPayPwdHandler;
import app.api.ApiUrls;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.util3.AppUtils;
import app.view.listener.ResetPayPasswordRememberFocusListener;
import app.view.listener.ResetPayPasswordRememberFinishListener;

public class ResetPayPasswordRememberActivity extends BaseActivity {

    public String oldPayPwd;
    public PayCallbackP presenter;
    @Override
    public void onFailure(int error_layout_id, String return_msg) {
        // BaseActivity handles every code first. Code 1 then re-attaches the listener and clears
        // the field so that a new entry is validated again; other codes need nothing more here.
        super.onFailure(error_layout_id, return_msg);
        switch (error_layout_id) {
            case 1:
                showToast(return_msg);
                payPwd.setListener(listener);
                payPwd.clear_edit();
                break;
            default:
                break;
        }
    }

    @BindView(R.id.reset_pay_pwd_remember_action_bar)
    public ActionBarView resetPayPwdRememberActionBar;
    @BindView(R.id.pay_pwd)
    public SixPwdView payPwd;
    public Intent intent;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_pwd_remember);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        // A new empty intent, so the next screen receives only the extras onSuccess adds.
        intent = new Intent();
        Gson gson = new Gson();
        context = this;
        presenter = new PayRecordPresenter(this);
        setupActionBar(resetPayPwdRememberActionBar, getString(R.string.reset_pay_password_title), "", 2, new ResetPayPasswordRememberFinishListener(this));
        payPwd.setListener(listener);
        payPwd.findViewById(R.id.id_et_input).setOnFocusChangeListener(new ResetPayPasswordRememberFocusListener(this));

    }
    public SixPwdView.PwdInputListener listener = new SixPwdView.PwdInputListener() {

        @Override
        public void onInputComplete(String pwd) {
            // Stored before the request so onSuccess can pass it on as the old password the new
            // one must differ from.
            oldPayPwd = pwd;
            Renderer renderer = ((PayRecordPresenter) presenter).renderer;
            // With a null renderer no request is made.
            if (renderer != null) {
                PayApiClient client = (PayApiClient) renderer;
                JSONObject object = new JSONObject();
                // The entry is sent under the key oldPayPwd, and ValidateOldPayPwdHandler delivers
                // the response through the client's callback.
                object.put("oldPayPwd", oldPayPwd);
                AppUtils.post(ApiUrls.VALIDATE_OLD_PAY_PWD, object, new ValidateOldPayPwdHandler(client, client.callback));
            }
        }

        @Override
        public void onInputIncomplete(String pwd) {
        }
    };

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof ValidateOldPayPwd) {
            ValidateOldPayPwd validateOldPayPwd = (ValidateOldPayPwd) obj;
            String tmpAuth = validateOldPayPwd.getData().getTmpAuth();
            // The token is forwarded as tmpAuth and is later sent as TmpAuth with the new
            // password.
            intent.putExtra("tmpAuth", tmpAuth);
            // An empty entry is not forwarded, which makes the next screen skip its equal-to-old
            // check.
            if (!TextUtils.isEmpty(oldPayPwd)) {
                intent.putExtra("oldPayPwd", oldPayPwd);
            }
            intent.setClass(context, ResetPayPasswordNewPwdActivity.class);
            context.startActivity(intent);
        }
    }
}
