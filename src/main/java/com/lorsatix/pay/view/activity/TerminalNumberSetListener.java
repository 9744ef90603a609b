/*
 * Last step of the write chain. Once the device accepts the terminal number, it calls
 * verifyPasswordAndBind with the activity's serial, the key and the three values held by
 * TerminalInfoWriteListener, reached through outer.outer. A failure hides progress and shows the
 * terminal number with the message.
 */
package com.lorsatix.pay.view.activity;

import app.pay.presenter.PosCardPresenter;
import app.util2.LogMessages;
import app.callback.StatusCallback;

/**
 * 将终端号设置到设备 回调
 */
public class TerminalNumberSetListener implements StatusCallback {
    public final MerchantNumberSetListener outer;

    public TerminalNumberSetListener(MerchantNumberSetListener merchantNumberSetListener) {
        this.outer = merchantNumberSetListener;
    }

    @Override
    public void onError(int i, String msg) {
        outer.outer.activity.hideProgress();
        outer.outer.activity.showMessage(LogMessages.newBuilderWith("终端号").append(outer.outer.activity.terminalId).append("设置终端号失败，").append(msg).toString());
    }

    @Override
    public void onSuccess() {
        ((PosCardPresenter) outer.outer.activity.dingZhiPresenter).verifyPasswordAndBind(outer.outer.activity.terminalSn
                , outer.outer.activity.key,
                 outer.outer.first, outer.outer.second, outer.outer.third);
    }
}
