package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's share/login API (com.umeng.socialize, not served). Authorization is asked
 * of the platform's own app (WeChat), started for a result with the app id that PlatformConfig
 * holds; the result the activity passes on through onActivityResult completes the listener with
 * the user data in the result's extras, or cancels it. Without the platform's app it reports an
 * error.
 */
public class UMShareAPI {
    public static final int REQUEST_AUTH = 10103;
    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private UMAuthListener pending;
    private SHARE_MEDIA pendingPlatform;
    private final Map<SHARE_MEDIA, Map<String, String>> authorized = new HashMap<>();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(platform.packageName);
        if (intent == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not installed"));
            return;
        }
        intent.putExtra("appId", PlatformConfig.weixinId);
        intent.putExtra("callerPackage", context.getPackageName());
        pending = listener;
        pendingPlatform = platform;
        try {
            activity.startActivityForResult(intent, REQUEST_AUTH);
        } catch (ActivityNotFoundException e) {
            pending = null;
            listener.onError(platform, ACTION_GET_PROFILE, e);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> removed = authorized.remove(platform);
        listener.onComplete(platform, ACTION_DELETE, removed != null ? removed : new HashMap<String, String>());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_AUTH || pending == null) {
            return;
        }
        UMAuthListener listener = pending;
        SHARE_MEDIA platform = pendingPlatform;
        pending = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
            return;
        }
        Bundle extras = data.getExtras();
        Map<String, String> info = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            info.put(key, value == null ? null : String.valueOf(value));
        }
        authorized.put(platform, info);
        listener.onComplete(platform, ACTION_GET_PROFILE, info);
    }
}
