/*
 * Layout ids for the Keyboard constructor; NumericKeyboardHelper uses keyboard_identity as its
 * default.
 */
package keyboard.ui;

public final class KeyboardTypeIds {
    public static final int keyboard_number = 2131951620;
    public static final int keyboard_number_with_decimal = 2131951621;
    public static final int keyboard_ip_address = 2131951619;
    public static final int keyboard_identity = 2131951618;
}
