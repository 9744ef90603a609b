package com.lorsatix.pay.view.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.lorsatix.pay.R;

import app.net.callback.ResultCallback;
import app.util.AppUtils;
import keyboard.ui.KeyboardHelper;
import keyboard.ui.NumericKeyboardHelper;

/** The views the layouts name: they inflate, and the rules the screens rest on hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomViewsTest {

    private Activity activity;
    private LinearLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void layoutsInflateThemAndTheBarRoutesItsButtons() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int layout : new int[]{R.layout.activity_reset_pay_pwd_new_pwd, R.layout.activity_register,
                R.layout.activity_add_bankcard, R.layout.activity_set_photo, R.layout.activity_my_qrcode,
                R.layout.activity_clip_image, R.layout.activity_camera_clip, R.layout.activity_signature,
                R.layout.fragment_new_home, R.layout.dialog_payinput1}) {
            root.addView(inflater.inflate(layout, root, false));
        }
        root.measure(0, 0);
        root.layout(0, 0, 1080, 1920);

        final List<String> clicks = new ArrayList<>();
        ActionBarView bar = root.findViewById(R.id.reset_pay_pwd_new_pwd_action_bar);
        bar.setActionBarClickListener(new ResultCallback() {
            @Override
            public void onStart() {
                clicks.add("back");
            }

            @Override
            public void onFinish() {
                clicks.add("right");
            }
        });
        bar.showRightTvBtn();
        bar.findViewById(R.id.radio_back).performClick();
        bar.rightTvBtn.performClick();
        assertEquals("[back, right]", clicks.toString());

        BankCardEditText card = root.findViewById(R.id.card_number_et);
        card.setText("6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", card.getText().toString());
    }

    @Test
    public void countdownEndsEnabledAndStartsAgain() {
        activity.setContentView(R.layout.activity_register);
        final TimeButton button = activity.findViewById(R.id.verification_btn);
        button.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(3000);

        button.performClick();
        assertFalse(button.isEnabled());
        assertEquals("3秒后重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2秒后重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // A second click counts again; a screen that refuses the number stops it in its listener.
        button.performClick();
        assertEquals("3秒后重新获取", button.getText().toString());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.resumeTimer("获取验证码");
            }
        });
        button.resumeTimer("重新获取");
        button.performClick();
        ShadowLooper.getShadowMainLooper().idleFor(Duration.ofSeconds(5));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void sixDigitsCompleteThePasswordAndASeventhIsIgnored() {
        activity.setContentView(R.layout.activity_set_pay_pwd);
        final SixPwdView pwd = activity.findViewById(R.id.pay_pwd);
        final List<String> events = new ArrayList<>();
        final SixPwdView.PwdInputListener listener = new SixPwdView.PwdInputListener() {
            @Override
            public void onInputComplete(String text) {
                events.add("complete " + text);
            }

            @Override
            public void onInputIncomplete(String text) {
                events.add(text);
            }
        };
        pwd.setListener(listener);
        // As the screens do: the listener comes back when the field loses focus.
        pwd.findViewById(R.id.id_et_input).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    pwd.setListener(listener);
                }
            }
        });
        pwd.editText.requestFocus();
        for (char digit : "1234567".toCharArray()) {
            pwd.editText.append(String.valueOf(digit));
        }
        assertEquals("[1, 12, 123, 1234, 12345, complete 123456]", events.toString());
        assertEquals("●", pwd.boxes[5].getText().toString());

        // A wrong password: the screen detaches its listener and clears; the boxes empty silently.
        events.clear();
        pwd.setListener(null);
        pwd.clear_edit();
        assertEquals("[]", events.toString());
        assertEquals("", pwd.boxes[0].getText().toString());
        pwd.editText.append("654321");
        assertEquals("[complete 654321]", events.toString());
    }

    private void tap(KeyboardHelper helper, int code) {
        for (Keyboard.Key key : helper.keyboard.getKeys()) {
            if (key.codes[0] == code) {
                float x = helper.keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = helper.keyboardView.getPaddingTop() + key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                helper.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                helper.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
        }
    }

    @Test
    public void keyboardTypesIntoTheClickedField() {
        activity.setContentView(R.layout.activity_resetpaypwdforgetverify);
        KeyboardHelper helper = new NumericKeyboardHelper(activity);
        EditText field = activity.findViewById(R.id.card_id_et);
        AppUtils.bindKeyboard(helper, field);
        field.performClick();
        assertEquals(View.VISIBLE, helper.keyboardView.getVisibility());

        for (int code : new int[]{'4', '2', Keyboard.KEYCODE_DELETE, '7'}) {
            tap(helper, code);
        }
        assertEquals("47", field.getText().toString());
        tap(helper, -3);
        assertEquals(View.GONE, helper.keyboardView.getVisibility());
    }
}
