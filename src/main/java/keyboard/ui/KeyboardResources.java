/*
 * Hard-coded int identifiers named for keyboard backgrounds, key images and icons; being literals,
 * they follow no change elsewhere and must be updated by hand.
 */
package keyboard.ui;

public final class KeyboardResources {
    public static final int bg_keyboardview_yes = 2131231007;//确认
    public static final int bg_keyboardview = 2131231006;
    public static final int img_keyboard_normal = 2131231265;
    public static final int img_keyboard_pressed = 2131231266;

    public static final int icon_hide_keyboard = 2131231238;
    public static final int icon_delete_32dp = 2131231231;
    public static final int icon_enter_32dp = 2131231235;
}
