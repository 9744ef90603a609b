/*
 * Names thirteen int text constants, one for each liveness action and outcome message. As
 * compile-time constants, they are copied into the classes that use them, so changing one needs
 * those classes rebuilt. All thirteen values are distinct.
 */
package app.liveness.resource;

public final class StringRes {

    public static final int htjc_nod = 2131689482;
    public static final int htjc_gaze = 2131689479;
    public static final int htjc_fail = 2131689478;
    public static final int htjc_left = 2131689480;
    public static final int htjc_openmouth = 2131689483;
    public static final int htjc_pass = 2131689484;
    public static final int htjc_right = 2131689486;
    public static final int htjc_nextone = 2131689481;
    public static final int htjc_ready = 2131689485;
    public static final int htjc_timeout = 2131689488;
    public static final int htjc_blink = 2131689476;
    public static final int htjc_shake = 2131689487;
    public static final int htjc_facein = 2131689477;
}
