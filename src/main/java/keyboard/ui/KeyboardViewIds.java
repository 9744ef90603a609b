/*
 * View id that KeyboardHelper passes to findViewById to locate its keyboard view.
 */
package keyboard.ui;

public final class KeyboardViewIds {
    public static final int keyboard_view = 2131297225;
}
