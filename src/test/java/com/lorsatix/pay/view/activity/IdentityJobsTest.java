package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util3.PrefsHelper;
import backend.State;

/** The identity screens a verified user reaches from Account Management. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest extends BackendScreens {

    @Test
    public void aVerifiedUserSeesTheirMaskedIdentity() throws Exception {
        State.User user = Screens.logIn(backend, "13600136401");
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        AcountManageActivity account = Screens.open(AcountManageActivity.class, new Intent());
        account.identityInfoLayout.performClick();
        IdentityInfoActivity info = Screens.follow(account, IdentityInfoActivity.class);
        assertEquals(user.name, info.userName.getText().toString());
        assertEquals("110101********1237", info.identityCardNumberTv.getText().toString());
        assertEquals(R.drawable.real_name, shadowOf(info.verifyStatusIv.getDrawable()).getCreatedFromResId());
    }
}
