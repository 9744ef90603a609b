/*
 * Holds two style resource identifiers as integer constants.
 */
package app.liveness.resource;

public final class StyleIds {

    public static final int CustomDialog = 0x7f1100c5;
    public static final int NoTitleFullScreen = 0x7f1100d2;
}
