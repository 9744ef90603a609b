/*
 * Handles taps on an input field: the first tap shows the custom keyboard for this field, and
 * later taps suppress the system keyboard again and re-show the custom view if it was hidden.
 */
package keyboard.ui;

import android.view.View;
import android.widget.EditText;

public final class KeyboardClickListener implements View.OnClickListener {


    public final KeyboardHelper helper;
    public final EditText editText;

    public KeyboardClickListener(KeyboardHelper helper, EditText editText) {
        this.helper = helper;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // hideKeyboard leaves this flag true, so it only tells whether showKeyboard ran before;
        // visibility is checked separately.
        if (helper.keyboardShown) {
            //先隐藏系统键盘，再显示自定义键盘
            KeyboardHelper.hideSystemKeyboard(helper.activity, helper.editText);
            int visibility = helper.keyboardView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                helper.keyboardView.setVisibility(View.VISIBLE);
            }
        } else {
            helper.showKeyboard(editText);
        }
    }
}
