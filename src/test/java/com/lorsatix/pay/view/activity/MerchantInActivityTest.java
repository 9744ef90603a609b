package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** Network entry of an individual merchant: the form, its region and industry picks, submitted. */
@RunWith(RobolectricTestRunner.class)
public class MerchantInActivityTest extends BackendScreens {

    @Test
    public void anIndividualMerchantIsEntered() throws Exception {
        State.User user = Screens.logIn(backend, "13600136201");
        MerchantInActivity form = Robolectric.buildActivity(MerchantInActivity.class, new Intent()
                .putExtra("merchantType", 0).putExtra("merchantTypePort", 2)).setup().get();
        form.merchantNameEt.setText("示例便利店");
        form.merchantAddressEt.setText("科技园南路1号");

        // The province picker opens with the regions the backend lists; the city, county and
        // industry pickers answer the same way.
        form.selectProvinceTv.performClick();
        Screens.until(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("provinceName", "广东省").putExtra("provinceId", 44));
        form.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("provinceCityName", "深圳市").putExtra("cityID", 4403));
        form.onActivityResult(3, Activity.RESULT_OK,
                new Intent().putExtra("provinceCityCountyName", "南山区").putExtra("countyID", 440305));
        form.onActivityResult(1006, Activity.RESULT_OK, new Intent().putExtra("businessName", "零售百货").putExtra("busineseeId", 2));
        shadowOf(form).clearNextStartedActivities();

        form.findViewById(R.id.sureBtn).performClick();
        Screens.until(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent done = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectNetworkShapeItemActivity.class.getName(), done.getComponent().getClassName());
        JsonObject store = backend.state.shops.get(user.uid).stores.get(0);
        assertEquals("示例便利店", store.get("merchantName").getAsString());
        assertEquals("南山区", store.get("countyStr").getAsString());
        assertEquals("待开通业务", store.get("statusMsg").getAsString());
    }
}
