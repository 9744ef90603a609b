package com.lorsatix.pay.view.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.net.callback.ResultCallback;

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

    private View inflate(String className) throws Exception {
        View view = LayoutInflater.from(activity).createView(className, null,
                Robolectric.buildAttributeSet().build());
        root.addView(view);
        return view;
    }

    @Test
    public void layoutsInflateThemAndTheBarRoutesItsButtons() throws Exception {
        for (String name : new String[]{"ActionBarView", "TimeButton", "SixPwdView", "CircleImageView",
                "RoundImageView", "BankCardEditText", "ClipCamera", "ClipViewLayout"}) {
            inflate("com.lorsatix.pay.view.customview." + name);
        }
        inflate("com.lorsatix.pay.view.widget.SignatureView");
        inflate("com.lorsatix.pay.view.view.MyGridView");
        inflate("com.lorsatix.pay.view.view.PasswordEditText");
        root.measure(0, 0);
        root.layout(0, 0, 1080, 1920);

        final List<String> clicks = new ArrayList<>();
        ActionBarView bar = (ActionBarView) root.getChildAt(0);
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
        bar.backRadio.performClick();
        bar.rightTvBtn.performClick();
        assertEquals("[back, right]", clicks.toString());

        BankCardEditText card = (BankCardEditText) root.getChildAt(5);
        card.setText("6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", card.getText().toString());
    }

    @Test
    public void countdownEndsEnabledAndStartsAgain() throws Exception {
        final TimeButton button = (TimeButton) inflate("com.lorsatix.pay.view.customview.TimeButton");
        button.setTextAfter("秒后重新获取").setTextBefore("获取验证码").setLenght(3000);

        button.performClick();
        assertFalse(button.isEnabled());
        assertEquals("3秒后重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("2秒后重新获取", button.getText().toString());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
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
    public void sixDigitsCompleteThePasswordAndASeventhIsIgnored() throws Exception {
        final SixPwdView pwd = (SixPwdView) inflate("com.lorsatix.pay.view.customview.SixPwdView");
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
        pwd.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
}
