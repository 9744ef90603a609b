package app.util3;

import android.app.ActivityThread;

import java.io.File;

/**
 * The app's folders, all under its private files directory: the base (crash log), "/cache"
 * (downloads such as firmware files), "/images" (photos taken for upload), "/user" and "/log",
 * which MyApplication creates at start. The getters create their folder when it is missing.
 */
public class CacheDirs {

    public static String getBasePath() {
        return ActivityThread.currentApplication().getFilesDir().getPath();
    }

    public static String getRootDir() {
        return getBasePath();
    }

    public static String getStorageDir() {
        return getBasePath();
    }

    /** Creates base + name, e.g. createDir("/cache"). */
    public static String createDir(String name) {
        return ensureDir(getBasePath() + name).getPath();
    }

    public static File ensureDir(String path) {
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger.error("CacheDirs", "can't create " + path);
        }
        return dir;
    }

    public static String getBaseDir() {
        return createDir("/cache");
    }

    public static String getDownloadDir() {
        return getBaseDir();
    }

    public static String getCacheDirectory() {
        return getBaseDir();
    }

    public static String getPhotoDir() {
        return createDir("/images");
    }

    public static String getPath() {
        return getPhotoDir();
    }
}
