/*
 * Builds a KeyboardHelper that is ready at once: it stores the activity, picks the
 * keyboard_identity layout, and loads the Keyboard and the view up front, so keyboardView is set
 * before any show.
 */
package keyboard.ui;

import android.app.Activity;
import android.inputmethodservice.Keyboard;

import com.dilusense.customkeyboard.MyKeyBoardView;

public class NumericKeyboardHelper extends KeyboardHelper {

    public NumericKeyboardHelper(Activity activity) {
        super();
        this.activity = activity;
        //默认键盘类型
        keyboardType = KeyboardTypeIds.keyboard_identity;
        //默认隐藏键盘
        keyboardShown = false;
        //加载键盘布局
        keyboard = new Keyboard(this.activity, keyboardType);
        //activity的布局必须包含该控件
        keyboardView = (MyKeyBoardView) this.activity.findViewById(KeyboardViewIds.keyboard_view);
    }


}
