/*
 * Copies an app asset to a file on disk only when that file doesn't exist yet, and tests whether a
 * path exists. Both methods swallow exceptions.
 */
package app.liveness.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.util2.LogMessages;

public final class FileUtils {

    public static void copyAssetToFile(Context context, String name, String dir, String fileName) {
        String s = LogMessages.concatThree(dir, "", fileName);
        File dirFile = new File(dir);

        if (!dirFile.exists()) {
            // mkdir creates only the last directory level. If a parent is missing, opening the
            // output below throws and the catch handles it.
            dirFile.mkdir();
        }

        try {
            File outputFile = new File(s);

            // An existing file is never rewritten, so repeated calls copy the asset once.
            if (!outputFile.exists()) {
                InputStream inputStream = context.getResources().getAssets().open(name);
                FileOutputStream outputStream = new FileOutputStream(s);
                byte[] buf = new byte[7168];

                // Copies in chunks of up to 7168 bytes until read returns -1 at the end of the
                // asset.
                while (true) {
                    int bytesRead = inputStream.read(buf);
                    if (bytesRead <= 0) {
                        break;
                    }
                    outputStream.write(buf, 0, bytesRead);
                }

                outputStream.close();
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean fileExists(String s) {
        try {
            File file = new File(s);
            if (!file.exists()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
