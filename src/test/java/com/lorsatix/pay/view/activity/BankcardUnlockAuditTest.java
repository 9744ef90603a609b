package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** The review progress of a blocked card put up for unlocking. */
@RunWith(RobolectricTestRunner.class)
public class BankcardUnlockAuditTest extends BackendScreens {

    static JsonObject step(String status, String date) {
        JsonObject step = new JsonObject();
        step.addProperty("statusMsg", status);
        step.addProperty("insertDate", date);
        return step;
    }

    @Test
    public void theUnlockReviewShowsTheCardMaskedAndItsSteps() throws Exception {
        State.User user = Screens.logIn(backend, "13600136501");
        JsonObject card = new JsonObject();
        card.addProperty("blackBankCardId", "B7001");
        card.addProperty("auditStatus", 0);
        card.addProperty("bankAllName", "招商银行");
        card.addProperty("cardType", 2);
        card.addProperty("cardNum", "6225880100000002");
        card.addProperty("idCardNum", user.idcardNum);
        card.addProperty("name", user.name);
        card.addProperty("phone", user.mobile);
        card.addProperty("statusMsg", "审核中");
        card.addProperty("isNeedAudit", false);
        JsonArray steps = new JsonArray();
        steps.add(step("已提交", "2026-12-01 10:00:00"));
        steps.add(step("审核中", "2026-12-01 10:05:00"));
        card.add("auditStatusMsg", steps);
        user.blackCards.add(card);

        // As the unlock notice screen opens it (its "data" not yet loaded).
        AuditsCheduleActivity audit = Screens.open(AuditsCheduleActivity.class, new Intent()
                .putExtra("data", (java.io.Serializable) null).putExtra("blackBankCardId", "B7001"));
        Screens.until(() -> audit.dataBean != null);
        assertEquals("审核中|招商银行 信用卡", audit.auditTypeTv.getText() + "|" + audit.bankCardNameTv.getText());
        assertEquals(BaseActivity.maskSpacedBankCard("6225880100000002"), audit.cardNumberTv.getText().toString());
        assertEquals(BaseActivity.maskMiddleDigits(user.idcardNum), audit.idcardTv.getText().toString());
        assertEquals(View.GONE, audit.photoLl.getVisibility());
        assertEquals(2, audit.processList.getAdapter().getCount());
    }
}
