/*
 * Holds mutable static settings: an app id, an SDK type and an enabled flag.
 */
package app.liveness.util;

public final class AppConfig {
    public static String appId = "1279";
    public static String sdkType = "3";
    public static boolean enabled = true;
}
