package app.util3;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.vellevan.util2.PrefsStore;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings, on PrefsStore's SharedPreferences: one store, reached through every alias
 * the callers use (getInstance/getPrefs/getPreferences/getDefault; the fields preferences, prefs,
 * sharedPreferences, sharedPrefs and store; the shared editor). put and the put* methods write at once;
 * callers that write through the editor commit it themselves. Objects (Serializable beans) are
 * kept as Base64 of their serialized form and read back as the same class; lists as a JSON array
 * of strings.
 */
public class PrefsHelper extends PrefsStore {

    public static PrefsHelper instance;

    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences store;

    public PrefsHelper(Context context) {
        super(context);
        prefs = preferences;
        sharedPreferences = preferences;
        sharedPrefs = preferences;
        store = preferences;
    }

    /** The instance on the application's context. */
    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(ActivityThread.currentApplication());
        }
        return instance;
    }

    public static PrefsHelper getPrefs() {
        return getInstance();
    }

    public static PrefsHelper getPreferences() {
        return getInstance();
    }

    public static PrefsHelper getDefault() {
        return getInstance();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    public void putIntData(String key, int value) {
        putInt(key, value);
    }

    public void setAndCommitInt(String key, int value) {
        putInt(key, value);
    }

    public void setAndCommitString(String key, String value) {
        putString(key, value);
    }

    /** The value stored under key, whatever its type; null when there is none. */
    public Object get(String key) {
        return preferences.getAll().get(key);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    /** Stores a String, Integer, Boolean, Float, Long or List under its own type. */
    public void put(String key, Object value) {
        if (value instanceof List) {
            putList(key, (List<?>) value);
            return;
        }
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public boolean commit() {
        return editor.commit();
    }

    public void putList(String key, List<?> list) {
        if (list == null) {
            remove(key);
            return;
        }
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item == null ? null : item.toString());
        }
        putString(key, array.toString());
    }

    public List<String> getList(String key) {
        List<String> list = new ArrayList<>();
        String json = preferences.getString(key, null);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i, null));
            }
        } catch (JSONException e) {
            Logger.error("PrefsHelper", "getList(" + key + "): " + e);
        }
        return list;
    }

    /** Stores a Serializable object; null removes the key. */
    public void putObject(Context context, String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject((Serializable) value);
            out.close();
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            Logger.error("PrefsHelper", "putObject(" + key + "): " + e);
        }
    }

    public void saveObject(Context context, String key, Object value) {
        putObject(context, key, value);
    }

    /** The object stored under key, or null when there is none or it can't be read. */
    public Object getObject(Context context, String key) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Logger.error("PrefsHelper", "getObject(" + key + "): " + e);
            return null;
        }
    }

    public Object readObject(Context context, String key) {
        return getObject(context, key);
    }

    public Object get(Context context, String key) {
        return getObject(context, key);
    }
}
