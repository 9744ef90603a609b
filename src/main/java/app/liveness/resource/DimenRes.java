/*
 * Holds one int constant for a width, copied into callers at compile time.
 */
package app.liveness.resource;

public final class DimenRes {

    public static final int htjc_round_width = 2131361803;
}
