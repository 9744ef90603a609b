package com.lorsatix.pay.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.util3.PrefsHelper;
import backend.Backend;
import backend.State;

/** Drives the app's screens as a user does, against the stand-in backend. */
final class Screens {

    private Screens() {
    }

    /**
     * A user who has passed the real-name check, logged in on a new session whose token the app
     * holds, with the flags the app keeps after login.
     */
    static State.User logIn(Backend backend, String mobile) {
        State.User user = backend.state.addUser(mobile, "abc12345");
        user.name = "张三";
        user.idcardNum = "110101199001011237";
        user.idcardStatus = 1;
        State.Session session = backend.state.newSession();
        session.user = user;
        PrefsHelper.instance = null;
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.putString("Token", session.token);
        prefs.putBoolean("isLoginSuccess", true);
        prefs.putString("mobile", mobile);
        prefs.putString("dataname", user.name);
        prefs.putString("idCardNum", user.idcardNum);
        prefs.putInt("idCardStatus", 1);
        prefs.putInt("bankCardStatus", 0);
        prefs.putInt("bankCreditCardStatus", 0);
        // The app's configuration and its enabled functions, kept as the login keeps them.
        GetConfig config = JSON.parseObject("{\"code\":0,\"data\":" + backend.state.config + "}", GetConfig.class);
        prefs.putObject(RuntimeEnvironment.getApplication(), "config", config);
        for (GetConfig.DataBean.OtherBean function : config.getData().getOther()) {
            if (function.isStatus()) {
                prefs.putObject(RuntimeEnvironment.getApplication(),
                        function.getFuntionID() == 1 ? "functionWithDraw" : "functionSubAccount", function);
            }
        }
        // MyApplication sets up the HTTP client on a thread of its own.
        until(() -> OkGo.getInstance().okHttpClient != null);
        return user;
    }

    /** Runs the main looper until the condition holds (replies come on okhttp's threads); fails after 20 s. */
    static void until(BooleanSupplier condition) {
        boolean held = false;
        for (int i = 0; i < 800 && !(held = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!held) {
            throw new AssertionError("not reached within 20 s");
        }
    }

    /**
     * The button (by id) with this word on a dialog shown, waiting for it: Home's startup replies may
     * show other dialogs after it.
     */
    static TextView dialogButton(int id, String word) {
        TextView[] button = new TextView[1];
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(id) instanceof TextView shown && word.contentEquals(shown.getText())
                && (button[0] = shown) != null));
        return button[0];
    }

    /**
     * Home for a verified user with a debit and a credit card (the flags in the backend and as the
     * login keeps them) in 北京: see home().
     */
    static HomeActivity home(State.User user) {
        user.bankcardStatus = 1;
        user.bankCreditCardStatus = 1;
        PrefsHelper.getInstance().putInt("bankCardStatus", 1);
        PrefsHelper.getInstance().putInt("bankCreditCardStatus", 1);
        PrefsHelper.getInstance().putString("locationCity", "北京市");
        return home();
    }

    /** Home as the app opens it, past the permissions it asks for, with its head tiles loaded. */
    static HomeActivity home() {
        HomeActivity home = open(HomeActivity.class, new Intent().putExtra("isHome", true));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(home).getAction());
        until(() -> home.findViewById(R.id.headFunctionGrid) != null
                && ((GridView) home.findViewById(R.id.headFunctionGrid)).getAdapter() != null);
        return home;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity started (waiting for it), opened with the intent it was given. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next[0]);
        return next[0];
    }

    /** Every text a view shows, in order, joined by "|". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    texts.append(texts.length() == 0 ? "" : "|").append(child);
                }
            }
        }
        return texts.toString();
    }

    /** Taps Home's body tile that shows the word (the backend's configuration lists them). */
    static void bodyTile(HomeActivity home, String word) {
        tile(home.findViewById(R.id.homeFunctionGrid), word);
    }

    /** Taps Home's head tile that shows the word. */
    static void headTile(HomeActivity home, String word) {
        tile(home.findViewById(R.id.headFunctionGrid), word);
    }

    /** Taps the tile of a Home grid that shows the word, once the grid has its tiles. */
    private static void tile(GridView grid, String word) {
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (word.equals(texts(tile))) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + word);
    }

    /** Hands an activity's result back to the screen that started it for a result. */
    static void giveResult(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }
}
