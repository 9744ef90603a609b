package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.follow;
import static com.lorsatix.pay.view.activity.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsatix.pay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import app.util3.PrefsHelper;
import backend.Shop;
import backend.State;

/**
 * The merchant-number application from Account Management: the merchant's name, city, address and
 * business-licence photo submitted; the account then shows the merchant's details.
 */
@RunWith(RobolectricTestRunner.class)
public class AlternativeSuppliersActivityTest extends BackendScreens {

    @Test
    public void aMerchantNumberIsAppliedForAndShown() throws Exception {
        State.User user = Screens.logIn(backend, "13500135601");
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.putInt("userbusinessinfotype", 1); // as the configuration gives it
        prefs.putInt("bankCardStatus", 1);
        prefs.putInt("bankCreditCardStatus", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AcountManageActivity account = Screens.open(AcountManageActivity.class, new Intent());
        TappableRowsTest.tap(account, account.identityCommercialLayout, "实名认证");
        AlternativeSuppliersActivity form = follow(account, AlternativeSuppliersActivity.class);
        assertEquals("张三", form.alternativeNameTv.getText().toString());
        form.alternativeNameEt.setText("张三便利店");
        form.findViewById(R.id.city_ll).performClick();
        Intent pickCity = Screens.started(form);
        CityActivity city = Screens.open(CityActivity.class, pickCity);
        until(() -> city.cityListView.getAdapter() != null);
        BankCardJobTest.pick(city, "杭州");
        Screens.giveResult(city, form, pickCity);
        form.siteEt.setText("西湖区文三路1号");
        form.findViewById(R.id.business_license_iv).performClick();
        Intent camera = Screens.started(form);
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", form.imageFile);
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        until(() -> !form.businessLicensePath.isEmpty());
        form.submitBtn.performClick();

        AcountManageActivity back = follow(form, AcountManageActivity.class);
        JsonObject supplier = Shop.of(backend.state, user).supplier;
        assertEquals("张三便利店|杭州|西湖区文三路1号", supplier.get("name").getAsString() + "|"
                + supplier.get("city").getAsString() + "|" + supplier.get("address").getAsString());
        // The photo's address as uploaded, without the session token the app adds to show it.
        assertEquals(form.businessLicensePath.split("&token=")[0], supplier.get("businessLicenseUrl").getAsString());
        back.identityCommercialLayout.performClick();
        AlternativeSuppliersActivity details = follow(back, AlternativeSuppliersActivity.class);
        until(() -> details.commercialTenantNameTv.getText().length() > 0);
        assertEquals("张三便利店", details.commercialTenantNameTv.getText().toString());
        assertEquals(2, user.userType);
    }
}
