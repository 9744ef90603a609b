/*
 * Drives a custom on-screen keyboard for EditText fields. showKeyboard suppresses the system input
 * method, loads the Keyboard layout and the view from the activity when they are missing, attaches
 * keyListener and shows the view. keyListener then edits whichever field was last passed to
 * showKeyboard, and it hides the view before calling the optional confirm or cancel listener.
 * activity and keyboardType must be set before showKeyboard, which reads both.
 */
package keyboard.ui;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dilusense.customkeyboard.MyKeyBoardView;

import java.lang.reflect.Method;

public class KeyboardHelper {
    /**自定义键盘View*/
    public MyKeyBoardView keyboardView;
    /**键盘**/
    public Keyboard keyboard;
    public EditText editText;//当前输入的EditText
    /**
     * Layout id given to the Keyboard constructor; it is read only while keyboard is still null.
     */
    public int keyboardType;
    /**
     * Set true by showKeyboard; hideKeyboard changes only the view's visibility, so this stays
     * true once shown.
     */
    public boolean keyboardShown;//键盘是否显示
    public Activity activity;


    /**
     * Optional callbacks; when null, the confirm or cancel key only hides the keyboard.
     */
    public ConfirmListener confirmListener = null;
    public CancelListener cancelListener = null;


    public KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView
            .OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            //当前输入的EditText的内容
            Editable editable = editText.getText();
            // Keys act at the cursor. Delete removes the character before it, so "123" with the
            // cursor at 3 becomes "12"; at position 0 or on empty text it does nothing. Any other
            // code is inserted there as a char, so 49 inserts "1".
            int start = editText.getSelectionStart();//光标开始的位置
            Keyboard keyboard = KeyboardHelper.this.keyboard;
            if (primaryCode == Keyboard.KEYCODE_DELETE) {//删除
                if (editable != null && editable.length() > 0) {
                    if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                }
            } else if (primaryCode == -3) {//确定
                //隐藏
                hideKeyboard();
                //确定
                if (null != confirmListener) {
                    // The view is hidden before this callback runs, so a listener that shows the
                    // keyboard again is not undone.
                    confirmListener.onConfirm();
                }
            } else if (primaryCode == -4) {//取消
                hideKeyboard();
                if (null != cancelListener) {
                    cancelListener.onCancel();
                }
            } else {
                //插入输入的字符
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {
        }
    };


    //隐藏系统键盘
    public static void hideSystemKeyboard(Context context, EditText editText) {
        try {
            Class<EditText> cls = EditText.class;
            Method setSoftInputShownOnFocus;
            // Calls setShowSoftInputOnFocus(false) by reflection, so focusing the field no longer
            // raises the system keyboard; any failure is printed and the input method is still
            // hidden below.
            setSoftInputShownOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setSoftInputShownOnFocus.setAccessible(true);
            setSoftInputShownOnFocus.invoke(editText, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //隐藏系统键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides any input method already open for the field's window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showKeyboard(EditText e) {
        editText = e;
        //隐藏系统键盘
        hideSystemKeyboard(activity.getApplicationContext(), editText);
        // The layout and the view are created once and reused on later calls.
        if (null == keyboard) {
            keyboard = new Keyboard(activity, keyboardType);
        }
        if (null == keyboardView) {
            keyboardView = activity.findViewById(KeyboardViewIds.keyboard_view);
        }
        keyboardView.setKeyboard(keyboard);
        //设置显示自定义键盘
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        //设置预览文本关闭
        keyboardView.setPreviewEnabled(false);
        //显示键盘View
        keyboardView.setVisibility(View.VISIBLE);
        //设置输入内容监听事件
        keyboardView.setOnKeyboardActionListener(keyListener);
        keyboardShown = true;
    }

    public void hideKeyboard() {
        // keyboardView must already be set; only a VISIBLE view is switched to GONE.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.VISIBLE) {
            keyboardView.setVisibility(View.GONE);
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
