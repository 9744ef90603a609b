/*
 * Holds one int constant, copied into callers at compile time.
 */
package app.res;

public final class SoundRes {
    public static final int beep = 2131689472;
}
