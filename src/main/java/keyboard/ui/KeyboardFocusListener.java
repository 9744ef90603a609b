/*
 * Ties the custom keyboard to focus: gaining focus shows it bound to this field, and losing focus
 * hides it.
 */
package keyboard.ui;

import android.view.View;
import android.widget.EditText;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {


    public final KeyboardHelper helper;
    public final EditText editText;

    public KeyboardFocusListener(KeyboardHelper helper, EditText editText) {
        this.helper = helper;
        this.editText = editText;
    }

    //获得焦点时显示自定义键盘
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {//显示键盘
            helper.showKeyboard(editText);
        } else {//隐藏键盘
            // Needs keyboardView to be set already, as showKeyboard or NumericKeyboardHelper's
            // constructor does.
            helper.hideKeyboard();
        }
    }
}
