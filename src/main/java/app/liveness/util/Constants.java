/*
 * Holds one mutable static string field named key.
 */
package app.liveness.util;

public final class Constants {

    public static String key = "";
}
