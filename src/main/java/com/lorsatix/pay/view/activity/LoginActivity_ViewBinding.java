/*
 * Binds LoginActivity's input fields, buttons and layout sections, and sends taps on nine views to
 * target.onViewClicked, which has to dispatch by view id. Each clickable view is kept in its own
 * field here, whether or not the activity also stores it. unbind nulls the activity's fields and
 * detaches all nine listeners, and it throws if it is called again.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;
    public View viewPhoneBtn;
    public View viewPasswordState;
    public View viewAuthCodeImg;
    public View viewLoginBtn;
    public View viewRegister;
    public View viewFindPasswordBtn;
    public View viewQqLl;
    public View viewWechatLl;
    public View viewCloseImg;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The activity field name and the layout id differ here; the id decides which view is
        // bound.
        target.roundLogo = Utils.findRequiredViewAsType(source, R.id.login_qr_code, "field 'roundLogo'", ImageView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'phoneBtn' and method 'onViewClicked'");
        // The clear button is not stored on the activity; only viewPhoneBtn keeps it, for unbind.
        Utils.castView(view, R.id.login_phone_clear, "field 'phoneBtn'", ImageButton.class);
        viewPhoneBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class passes the tapped view, so onViewClicked tells the
                // taps apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.loginHistoryLv = Utils.findRequiredViewAsType(source, R.id.login_history_lv, "field 'loginHistoryLv'", ListView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_password_state, "field 'passwordState' and method 'onViewClicked'");
        // The password state button is stored on the activity as well as kept here for listener
        // removal.
        target.passwordState = Utils.castView(view, R.id.login_password_state, "field 'passwordState'", ImageButton.class);
        viewPasswordState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.authCode = Utils.findRequiredViewAsType(source, R.id.login_auth_code, "field 'authCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_auth_code_img, "field 'authCodeImg' and method 'onViewClicked'");
        target.authCodeImg = Utils.castView(view, R.id.login_auth_code_img, "field 'authCodeImg'", ImageView.class);
        viewAuthCodeImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.authCodeLinear = Utils.findRequiredViewAsType(source, R.id.login_auth_code_linear, "field 'authCodeLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.LoginActivityregister, "field 'LoginActivityregister' and method 'onViewClicked'");
        // The field keeps its odd name LoginActivityregister on the activity; the name string must
        // match for the error message to make sense.
        target.LoginActivityregister = Utils.castView(view, R.id.LoginActivityregister, "field 'LoginActivityregister'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_find, "field 'findPasswordBtn' and method 'onViewClicked'");
        // Like the phone clear, QQ and WeChat views, this one is only cast to check its type and
        // is not stored on the activity.
        Utils.castView(view, R.id.login_password_find, "field 'findPasswordBtn'", Button.class);
        viewFindPasswordBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qqLl, "field 'qqLl' and method 'onViewClicked'");
        Utils.castView(view, R.id.qqLl, "field 'qqLl'", LinearLayout.class);
        viewQqLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'wechatLl' and method 'onViewClicked'");
        Utils.castView(view, R.id.login_wechat, "field 'wechatLl'", LinearLayout.class);
        viewWechatLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.LoginActivityback, "field 'closeImg' and method 'onViewClicked'");
        // The close image is bound from the LoginActivityback id.
        target.closeImg = Utils.castView(view, R.id.LoginActivityback, "field 'closeImg'", ImageView.class);
        viewCloseImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.login_version_tv, "field 'versionTv'", TextView.class);
        // These six lookups, together with bottom_layout below, only check that each view exists
        // with the expected type; none of them is stored.
        Utils.findRequiredViewAsType(source, R.id.mobileNumberLayout, "field 'mobileNumberLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.loginPwdLayout, "field 'loginPwdLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.registerFindPwdLayout, "field 'registerFindPwdLayout'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.startLineIv, "field 'startLineIv'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.thirdLoginTv, "field 'thirdLoginTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.endLineIv, "field 'endLineIv'", ImageView.class);
        // The third-party login sections are stored so the activity can change them after binding.
        target.thirdLoginLayout = Utils.findRequiredViewAsType(source, R.id.third_login_layout, "field 'thirdLoginLayout'", ConstraintLayout.class);
        target.wechatQqLoginLayout = Utils.findRequiredViewAsType(source, R.id.wechat_qq_login_layout, "field 'wechatQqLoginLayout'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind has already run, so the check below throws.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.roundLogo = null;
        target.phone = null;
        target.loginHistoryLv = null;
        target.password = null;
        target.passwordState = null;
        target.authCode = null;
        target.authCodeImg = null;
        target.authCodeLinear = null;
        target.loginBtn = null;
        target.LoginActivityregister = null;
        target.closeImg = null;
        target.versionTv = null;
        target.thirdLoginLayout = null;
        target.wechatQqLoginLayout = null;

        // Listeners are removed through the views kept here because four of the nine clickable
        // views have no field on the activity.
        viewPhoneBtn.setOnClickListener(null);
        viewPhoneBtn = null;
        viewPasswordState.setOnClickListener(null);
        viewPasswordState = null;
        viewAuthCodeImg.setOnClickListener(null);
        viewAuthCodeImg = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewFindPasswordBtn.setOnClickListener(null);
        viewFindPasswordBtn = null;
        viewQqLl.setOnClickListener(null);
        viewQqLl = null;
        viewWechatLl.setOnClickListener(null);
        viewWechatLl = null;
        viewCloseImg.setOnClickListener(null);
        viewCloseImg = null;
    }
}
