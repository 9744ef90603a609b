package com.lorsatix.pay;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiUrls;
import backend.Backend;

/**
 * Runs the app in Robolectric the way a user would meet it: the stand-in backend, the launcher
 * activity, the screens it opens (started from the intents the app sends), the texts a screen
 * shows and a picture of it. Used by the start command (StartApp) and the start and login tests.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Registers a merchant through the backend's own registration (the SMS code read from its state). */
    public static void register(Backend backend, String mobile, String password) throws IOException {
        post(ApiUrls.registerCodeUrl, "{\"MobileNumber\":\"" + mobile + "\"}");
        String code = backend.state.smsCode(mobile).code;
        post(ApiUrls.userRegister, "{\"MobileNumber\":\"" + mobile + "\",\"MobileNumberCode\":\"" + code
                + "\",\"LoginPassword\":\"" + password + "\"}");
    }

    private static void post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!reply.contains("\"code\":0")) {
            throw new IOException(url + " -> " + reply);
        }
    }

    /**
     * The manifest's launcher activity, started as the launcher starts it, with the runtime
     * permissions that the start screens ask for granted (as a user who allows them).
     */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest has no launcher activity");
        }
        main.setClassName(context, found.get(0).activityInfo.name);
        return open(main);
    }

    /** Starts the activity an intent names, through its whole start (create … resume, visible). */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /** The next screen the app starts, waiting for the backend's replies that lead to it. */
    public static Intent next(long timeoutMs) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // Intents for the system (a permission request, a settings page) are passed over.
        waitFor(() -> {
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    next[0] = started;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        if (next[0] == null) {
            throw new AssertionError("no screen was opened within " + timeoutMs + " ms");
        }
        return next[0];
    }

    /** Runs the main thread's queued work while the network threads answer, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idle(long ms) {
        waitFor(() -> false, ms);
    }

    /** The texts the screen shows: its views, then any dialog on top of it, then the last toast. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity && dialog.getWindow() != null) {
                texts.add("[dialog]");
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            texts.add("[toast] " + toast);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("(" + textView.getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen's content into a PNG of the display's size. */
    public static File picture(Activity activity, File file) throws IOException {
        View content = activity.findViewById(android.R.id.content);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = content.getWidth() > 0 ? content.getWidth() : metrics.widthPixels;
        int height = content.getHeight() > 0 ? content.getHeight() : metrics.heightPixels;
        if (content.getWidth() == 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
