/*
 * Hard-coded int identifiers named for picker top-bar sizes and text size, kept as literals.
 */
package picker.res;

public final class PickerResources {

    public final static int pickerview_topbar_height = 2131165570;
    public final static int pickerview_topbar_padding = 2131165571;
    public final static int pickerview_topbar_btn_textsize = 2131165569;
    public final static int pickerview_topbar_title_textsize = 2131165572;
    public static final int pickerview_textsize = 2131165568;
}
