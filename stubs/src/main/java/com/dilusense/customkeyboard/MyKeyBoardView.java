/* Stand-in for the dilusense custom-keyboard library's MyKeyBoardView (com.dilusense.customkeyboard,
 * not served): the framework's KeyboardView, which draws the keys of the Keyboard it is given and
 * reports each key to its OnKeyboardActionListener; keyboard.ui.KeyboardHelper types those into the
 * bound field. */
package com.dilusense.customkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class MyKeyBoardView extends KeyboardView {

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
