/*
 * Second step of writing terminal info. Once the device accepts the merchant number, this listener
 * sends the terminal number, with a TerminalNumberSetListener to handle that reply. A failure
 * hides progress and shows the merchant number with the device's message.
 */
package com.lorsatix.pay.view.activity;

import app.util2.LogMessages;
import app.callback.StatusCallback;

/**
 * 将商户号设置到设备 回调
 */
public class MerchantNumberSetListener implements StatusCallback {
    public final TerminalInfoWriteListener outer;

    public MerchantNumberSetListener(TerminalInfoWriteListener outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int i, String msg) {
        outer.activity.hideProgress();
        outer.activity.showMessage(LogMessages.newBuilderWith("商户号:").append(outer.activity.merchantId).
                append("设置商户号失败，").append(msg).toString());
    }

    @Override
    public void onSuccess() {
        //商户号设置成功
        //将终端号设置到设备
        outer.activity.connectManager.setMerchantParams(3, outer.activity.terminalId, new TerminalNumberSetListener(MerchantNumberSetListener.this), 5);
    }
}
