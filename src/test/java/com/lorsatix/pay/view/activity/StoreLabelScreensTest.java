package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Shop;

/**
 * A store's label: LabelManagemenActivity opens an entered store's business and then sends a store
 * that needs a label to AddLabelActivity, where the label's number typed in binds it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLabelScreensTest {

    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    static TextView status(LabelManagemenActivity screen) {
        View row = screen.adapter.getView(0, null, screen.labelLv);
        TextView status = row.findViewById(R.id.merchant_status_tv);
        return status.getVisibility() == View.VISIBLE ? status : row.findViewById(R.id.merchant_status_center_tv);
    }

    @Test
    public void anEnteredStoreIsOpenedAndGetsItsLabel() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13600136101"));
        JsonObject store = new JsonObject();
        store.addProperty("id", 7001);
        store.addProperty("merchantName", "示例便利店");
        store.addProperty("merchantType", 2);
        store.addProperty("status", Shop.STORE_TO_OPEN);
        store.addProperty("statusMsg", "待开通业务");
        store.addProperty("uuid", "");
        store.addProperty("virtualTagType", "0");
        shop.stores.add(store);

        LabelManagemenActivity labels = Robolectric.buildActivity(LabelManagemenActivity.class).setup().get();
        Screens.until(() -> labels.adapter.getCount() == 1);
        status(labels).performClick();
        Screens.until(() -> "待绑定标签".equals(status(labels).getText().toString()));
        assertEquals("待绑定标签", status(labels).getText().toString());

        status(labels).performClick();
        Screens.until(() -> shadowOf(labels).peekNextStartedActivity() != null);
        Intent next = shadowOf(labels).getNextStartedActivity();
        assertEquals(AddLabelActivity.class.getName(), next.getComponent().getClassName());

        AddLabelActivity add = Robolectric.buildActivity(AddLabelActivity.class, next).setup().get();
        Screens.until(() -> add.labelAdapter.getCount() > 0);
        add.snEt.setText("LBL-2024-0101");
        add.nextBtn.performClick();
        Screens.until(() -> store.get("status").getAsInt() != Shop.STORE_TO_BIND);
        assertEquals("LBL-2024-0101", store.get("uuid").getAsString());
        assertEquals(Shop.STORE_DONE, store.get("status").getAsInt());
    }
}
