package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** A card that risk control locked: listed, its details shown, and its holder applying to unlock it. */
@RunWith(RobolectricTestRunner.class)
public class BankcardUnlockJobTest extends BackendScreens {

    @Test
    public void holderAppliesToUnlockALockedCard() {
        State.User user = Screens.logIn(backend, "13900000247");
        JsonObject locked = new JsonObject();
        locked.addProperty("blackBankCardId", "9");
        locked.addProperty("auditStatus", -1);
        locked.addProperty("bankAllName", "中国工商银行");
        locked.addProperty("cardNum", "6222020000000000000");
        locked.addProperty("cardType", 1);
        locked.addProperty("desc", "交易异常，该卡已被锁定");
        locked.addProperty("insertDate", "2026-12-01 10:00:00");
        locked.addProperty("lockTime", "2026-12-01 10:00:00");
        locked.addProperty("lockingReason", "交易异常");
        locked.addProperty("sbNo", "102100099996");
        locked.addProperty("isNeedAudit", false);
        user.blackCards.add(locked);

        BankcardUnlockActivity list = Screens.open(BankcardUnlockActivity.class, new Intent()); // as My's menu opens it
        until(() -> list.adapter.getCount() == 1);
        list.bankCardUnlockLv.performItemClick(null, 0, 0);

        BankcardUnlockMessageActivity message = follow(list, BankcardUnlockMessageActivity.class);
        until(() -> message.dataBean != null);
        assertEquals("中国工商银行", message.bankCardNameTv.getText().toString());
        assertEquals("交易异常，该卡已被锁定", message.bankCardMassageTv.getText().toString());
        message.unlockBtn.performClick();

        CompleteUnlockBankcardInfoActivity complete = follow(message, CompleteUnlockBankcardInfoActivity.class);
        assertEquals("储蓄卡", complete.bankCardTypeTv.getText().toString());
        complete.nameEt.setText(user.name);
        complete.phoneEt.setText("13800004444");
        complete.idCardEt.setText(user.idcardNum);
        complete.completeUnlockActionBar.rightTvBtn.performClick(); // 提交
        follow(complete, BankcardUnlockActivity.class);
        assertEquals(0, locked.get("auditStatus").getAsInt());
        assertEquals("13800004444", locked.get("phone").getAsString());
    }
}
