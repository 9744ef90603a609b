package com.lorsatix.pay.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import app.util3.PrefsHelper;
import backend.Backend;
import backend.Shop;
import backend.State;

/** Screens driven against the stand-in backend: its start, a logged-in user, waiting for replies. */
public abstract class BackendScreens {
    static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** A session as the start screen leaves it: its token stored, logged in as the user when given. */
    static State.User session(String mobile, String loginPwd) {
        State.Session session = backend.state.newSession();
        PrefsHelper.getInstance().put("Token", session.token);
        if (mobile == null) {
            return null;
        }
        session.user = backend.state.addUser(mobile, loginPwd);
        PrefsHelper.getInstance().put("mobile", mobile);
        return session.user;
    }

    /** The merchant's one store, entered, opened and labelled: the one Home's store tiles collect for. */
    static JsonObject doneStore(State.User merchant, int id) {
        JsonObject store = new JsonObject();
        store.addProperty("id", id);
        store.addProperty("merchantName", "示例便利店");
        store.addProperty("status", Shop.STORE_DONE);
        store.addProperty("weChatStatus", 0);
        store.addProperty("uuid", "");
        Shop.of(backend.state, merchant).stores.add(store);
        return store;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void settle(BooleanSupplier done) throws InterruptedException {
        settle(done, 800);
    }

    /** As settle, at most tries × 25 ms; settle(() -> false, n) lets a reply that changes nothing arrive. */
    static void settle(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // What is due on the main thread runs even when the condition held at once (a click's
        // re-enable of the next click, a reply already delivered).
        shadowOf(Looper.getMainLooper()).idle();
    }
}
