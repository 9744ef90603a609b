package com.lorsatix.pay.view.customview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * SMS-code button. A click (or startTimer) disables it and counts down once a second as
 * "59秒后重新获取"; at the end it shows textBefore and is enabled again. resumeTimer stops the count
 * at once, e.g. when the request failed. The screen's own click listener runs after the count has
 * started, so it can still call resumeTimer.
 */
public class TimeButton extends Button implements View.OnClickListener {

    /**
     * End times of counts still running when their screen went away, by view id; onCreate of the
     * next screen with the same button carries the count on.
     */
    public static final Map<Integer, Long> runningEnds = new HashMap<>();

    public long length = 60 * 1000;
    public String textBefore;
    public String textAfter = "秒后重新获取";
    /** uptimeMillis at which the running count ends, 0 when none runs. */
    public long endTime;
    public View.OnClickListener clickListener;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tick = new Runnable() {
        @Override
        public void run() {
            showRemaining();
        }
    };

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBefore = getText().toString();
        super.setOnClickListener(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        Long end = runningEnds.remove(getId());
        long now = SystemClock.uptimeMillis();
        if (end != null && end > now) {
            count(end - now);
        }
    }

    public TimeButton setTextAfter(String text) {
        textAfter = text;
        return this;
    }

    public TimeButton setTextBefore(String text) {
        textBefore = text;
        if (endTime == 0) {
            setText(text);
        }
        return this;
    }

    public TimeButton setLenght(long millis) {
        length = millis;
        return this;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        startTimer();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void startTimer() {
        count(length);
    }

    public void count(long millis) {
        endTime = SystemClock.uptimeMillis() + millis;
        setEnabled(false);
        handler.removeCallbacks(tick);
        showRemaining();
    }

    public void showRemaining() {
        long left = endTime - SystemClock.uptimeMillis();
        if (left <= 0) {
            resumeTimer(textBefore);
            return;
        }
        setText((left + 999) / 1000 + textAfter);
        long next = left % 1000;
        handler.postDelayed(tick, next == 0 ? 1000 : next);
    }

    /**
     * Stops the count and shows text with the button enabled.
     */
    public void resumeTimer(String text) {
        handler.removeCallbacks(tick);
        endTime = 0;
        setText(text);
        setEnabled(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endTime != 0) {
            runningEnds.remove(getId());
            showRemaining();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (endTime != 0) {
            runningEnds.put(getId(), endTime);
        }
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
