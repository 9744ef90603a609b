package com.lorsatix.pay.view.activity;

import static com.lorsatix.pay.view.activity.Screens.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import com.lorsatix.pay.AppDriver;
import backend.Shop;
import backend.State;

@RunWith(RobolectricTestRunner.class)
public class ZzProbeTest extends BackendScreens {
    static void dump(String tag, Intent i) {
        System.out.println("PROBE " + tag + " " + i + " " + (i.getExtras() == null ? "" : i.getExtras().toString()));
        if (i.getExtras() != null) for (String k : i.getExtras().keySet()) System.out.println("PROBE   " + k + "=" + i.getExtras().get(k));
    }
    @Test
    public void f17() {
        State.User user = Screens.logIn(backend, "13900001801");
        Shop.of(backend.state, user).channels.put("", new JsonObject());
        HomeActivity home = Screens.home(user);
        home.showCountdown(17);
        AppDriver.idle(1500);
        Intent i = shadowOf(home).getNextStartedActivity();
        if (i != null) dump("17", i);
        System.out.println("PROBE toast " + ShadowToast.getTextOfLatestToast() + " dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
    @Test
    public void f25() {
        State.User user = Screens.logIn(backend, "13900001802");
        Shop.of(backend.state, user).channels.put("", new JsonObject());
        Shop.of(backend.state, user).agentLevel = 1;
        HomeActivity home = Screens.home(user);
        home.showCountdown(25);
        AppDriver.idle(1500);
        Intent i = shadowOf(home).getNextStartedActivity();
        if (i != null) dump("25", i);
        System.out.println("PROBE toast " + ShadowToast.getTextOfLatestToast());
    }
    @Test
    public void f34() {
        State.User user = Screens.logIn(backend, "13900001803");
        HomeActivity home = Screens.home(user);
        home.showCountdown(34);
        Intent i = Screens.started(home);
        dump("34", i);
        SelectNetworkShapeActivity shape = Screens.open(SelectNetworkShapeActivity.class, i);
        System.out.println("PROBE texts " + AppDriver.texts(shape));
    }
}
