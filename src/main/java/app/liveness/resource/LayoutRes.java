/*
 * Names five int layout constants for the liveness package; the compiler copies them into callers.
 */
package app.liveness.resource;

public final class LayoutRes {

    public static final int activity_liveness_main = 2131492961;
    public static final int dialog = 2131493082;
    public static final int htjc_activity_fail = 2131493095;
    public static final int htjc_activity_success = 2131493096;
    public static final int htjc_view_null = 2131493097;
}
