package com.lorsatix.pay;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorsatix.pay.view.activity.HomeActivity;
import com.lorsatix.pay.view.activity.LoginActivity;
import com.lorsatix.pay.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonObject;

import java.io.File;

import backend.Backend;

/**
 * The start command (README "Start"): {@code mvn -q test -Dtest=StartApp}. Starts the stand-in
 * backend, lets Robolectric create MyApplication, launches the manifest's launcher activity and
 * follows the screens it opens: the guide pages of a first run, Home with its three tabs, Login
 * from a tile, and Home again after logging in with a merchant that the backend registered (the
 * mobile and password the system properties start.mobile and start.password give). Each
 * screen's visible texts are printed and its picture saved under target/screens/. Not a test:
 * surefire's default includes skip this name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    static final File SCREENS = new File("target/screens");
    int shot;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            String mobile = System.getProperty("start.mobile", "13800138000");
            String password = System.getProperty("start.password", "abc123456");
            AppDriver.register(backend, mobile, password);
            JsonObject banner = new JsonObject();
            banner.addProperty("_id", "1");
            banner.addProperty("picName", "新商户开通礼");
            banner.addProperty("picUrl", "");
            banner.addProperty("type", 2);
            banner.addProperty("outUrl", backend.baseUrl() + "activity/1");
            backend.state.banners.add(banner);

            Activity splash = AppDriver.launch();
            show("splash", splash);
            ViewPager guide = ((SplashActivity) splash).guideVp;
            if (guide.getVisibility() == View.VISIBLE) {
                for (int page = 1; page < ((SplashActivity) splash).guideImages.length; page++) {
                    guide.setCurrentItem(page);
                    show("guide-" + (page + 1), splash);
                }
                ((SplashActivity) splash).guideIbStart.performClick();
            } else {
                AppDriver.idle(2100);
            }

            Activity home = AppDriver.open(AppDriver.next(15000));
            showTabs("home", (HomeActivity) home);

            // A tile of the Mine tab (the last one shown): logged out, it opens Login.
            home.findViewById(R.id.function_setting_iv).performClick();
            Activity login = AppDriver.open(AppDriver.next(5000));
            show("login", login);

            ((EditText) login.findViewById(R.id.login_phone)).setText(mobile);
            ((EditText) login.findViewById(R.id.login_password)).setText(password);
            show("login-filled", login);
            ((Button) login.findViewById(R.id.login_btn)).performClick();
            Activity loggedIn = AppDriver.open(AppDriver.next(15000));
            showTabs("home-logged-in", (HomeActivity) loggedIn);
        } finally {
            backend.stop();
        }
    }

    void showTabs(String name, HomeActivity home) throws Exception {
        show(name, home);
        BottomNavigationView tabs = home.bottomNavigationView;
        for (int tab = 1; tab < tabs.getMenu().size(); tab++) {
            tabs.getChildAt(tab).performClick();
            AppDriver.idle(1500);
            show(name + "-" + tabs.getMenu().getItem(tab).getTitle(), home);
        }
    }

    void show(String name, Activity activity) throws Exception {
        AppDriver.idle(1000);
        File png = AppDriver.picture(activity, new File(SCREENS, String.format("%02d-%s.png", ++shot, name)));
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + name + ") -> " + png);
        for (String text : AppDriver.texts(activity)) {
            System.out.println("   " + text);
        }
    }

}
