package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.File;
import java.nio.file.Files;

import backend.Shop;
import backend.State;

/**
 * A store's label: LabelManagemenActivity (Home's 标签管理 tile) opens an entered store's business and then sends a store
 * that needs a label to AddLabelActivity, where the label's number typed in binds it; a bound NFC
 * label is written on WriteLabelActivity when the phone meets it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreLabelScreensTest extends BackendScreens {

    static TextView status(LabelManagemenActivity screen) {
        View row = screen.adapter.getView(0, null, screen.labelLv);
        TextView status = row.findViewById(R.id.merchant_status_tv);
        return status.getVisibility() == View.VISIBLE ? status : row.findViewById(R.id.merchant_status_center_tv);
    }

    @Test
    public void anEnteredStoreIsOpenedAndGetsItsLabel() throws Exception {
        State.User merchant = Screens.logIn(backend, "13600136101");
        Shop shop = Shop.of(backend.state, merchant);
        JsonObject store = new JsonObject();
        store.addProperty("id", 7001);
        store.addProperty("merchantName", "示例便利店");
        store.addProperty("merchantType", 2);
        store.addProperty("status", Shop.STORE_TO_OPEN);
        store.addProperty("statusMsg", "待开通业务");
        store.addProperty("uuid", "");
        store.addProperty("virtualTagType", "0");
        shop.stores.add(store);

        HomeActivity home = Screens.home(merchant);
        Screens.bodyTile(home, "标签管理"); // function 31: the ID-card check, then the labels
        LabelManagemenActivity labels = Screens.follow(home, LabelManagemenActivity.class);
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

    @Test
    public void aBoundNfcLabelIsWrittenWhenThePhoneMeetsIt() throws Exception {
        Shop shop = Shop.of(backend.state, Screens.logIn(backend, "13600136102"));
        JsonObject store = new JsonObject();
        store.addProperty("id", 7002);
        store.addProperty("merchantName", "示例水果店");
        store.addProperty("merchantType", 2);
        store.addProperty("status", Shop.STORE_TO_WRITE);
        store.addProperty("statusMsg", "待写入标签");
        store.addProperty("uuid", "04A1B2C3D4E5F6");
        store.addProperty("virtualTagType", "0");
        shop.stores.add(store);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);

        LabelManagemenActivity labels = Robolectric.buildActivity(LabelManagemenActivity.class).setup().get();
        Screens.until(() -> labels.adapter.getCount() == 1);
        status(labels).performClick();
        WriteLabelActivity write = Screens.follow(labels, WriteLabelActivity.class);
        Tag label = Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3, (byte) 0xD4, (byte) 0xE5, (byte) 0xF6},
                new int[]{1}, new Bundle[]{new Bundle()}, 0);
        shadowOf(NfcAdapter.getDefaultAdapter(write)).dispatchTagDiscovered(label);
        Screens.follow(write, LabelManagemenActivity.class);
        assertEquals(Shop.STORE_DONE, store.get("status").getAsInt());
        String card = Files.readString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "tynfc_card.dat").toPath());
        assertEquals("04A1B2C3D4E5F6=" + write.tagInfo + "\n", card);
    }
}
