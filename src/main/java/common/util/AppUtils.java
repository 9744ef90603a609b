package common.util;

/**
 * The hex helper under the name the reader presenters use; app.util.AppUtils holds it.
 */
public class AppUtils {

    public static byte[] hexStringToBytes(String hex) {
        return app.util.AppUtils.hexStringToBytes(hex);
    }
}
