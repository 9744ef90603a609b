/*
 * First step of writing terminal info. It reads the user data stored on the device and compares it
 * with the activity's merchant and terminal numbers. If both match, it binds at once through the
 * presenter. Otherwise it starts the set-merchant, then set-terminal chain of
 * MerchantNumberSetListener and TerminalNumberSetListener. first, second and third pass unchanged
 * to verifyPasswordAndBind on either path.
 */
package com.lorsatix.pay.view.activity;

import android.text.TextUtils;

import com.lorsatix.pay.R;

import app.pay.presenter.PosCardPresenter;
import app.util2.LogMessages;
import app.callback.command.UserDataCallback;

/**
 *  写入终端号、商户号 回调
 */
public class TerminalInfoWriteListener implements UserDataCallback {
    public final MyDeviceInfoActivity activity;
    public final String first, second, third;

    public TerminalInfoWriteListener(MyDeviceInfoActivity activity, String first,
                                     String second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onError(int i, String s) {
        activity.hideProgress();
        activity.showMessage(LogMessages.newBuilderWith("终端号：").append(activity.terminalId).append("; 商户号：").
                append(activity.merchantId).append("写入失败！").toString());
    }

    @Override
    public void onGetUserDataSucc(String s) {
        // A null reply does nothing and leaves the progress shown.
        if (s != null) {
            // The user data is the merchant number followed by the terminal number, the two slots
            // that CardReaderManager joins, so it is split at the length of the merchant number.
            int split = Math.min(s.length(), activity.merchantId != null ? activity.merchantId.length() : 0);
            activity.unusedText = s.substring(0, split);
            activity.unusedSn = s.substring(split);
            // Both parts match, so the device already holds these numbers and nothing is written
            // before binding.
            if (activity.unusedText.equals(activity.merchantId)
                    &&
                    activity.unusedSn.equals(activity.terminalId)
                    ) {

                ((PosCardPresenter) activity.dingZhiPresenter).verifyPasswordAndBind(activity.terminalSn
                        , activity.key,
                         first, second, third);
            } else {
                // With both numbers empty there is nothing to write, so the terminal error is
                // shown.
                if (TextUtils.isEmpty(activity.merchantId) && TextUtils.isEmpty(activity.terminalId)) {
                    activity.hideProgress();
                    activity.showMessage(activity.getString(R.string.pay_terminalerror));
                } else {

                    //将商户号设置到设备
                    activity.connectManager.setMerchantParams(2, activity.merchantId, new MerchantNumberSetListener(this), 5);
                }
            }

        }
    }
}
