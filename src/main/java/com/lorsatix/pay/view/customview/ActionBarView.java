package com.lorsatix.pay.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsatix.pay.R;

import app.net.callback.ResultCallback;

/**
 * Title bar of every screen: a back button on the left, the title in the middle, a text button or
 * an icon button on the right and a thin line at the bottom. The back button reports onStart and
 * either right button onFinish to the listener that setActionBarClickListener hands in. Every int
 * argument is a resource id (string, color or drawable).
 */
public class ActionBarView extends RelativeLayout implements View.OnClickListener {

    public RadioButton backRadio;
    public TextView titleTv;
    public TextView rightTvBtn;
    public RadioButton rightRadioBtn;
    public View bottomLine;
    public ResultCallback clickListener;

    public ActionBarView(Context context) {
        this(context, null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        setBackgroundColor(Color.WHITE);

        backRadio = new RadioButton(context);
        backRadio.setId(R.id.radio_back);
        backRadio.setButtonDrawable(null);
        backRadio.setGravity(Gravity.CENTER_VERTICAL);
        backRadio.setCompoundDrawablePadding(dp(4));
        backRadio.setPadding(dp(12), 0, dp(12), 0);
        backRadio.setOnClickListener(this);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backRadio, backParams);

        titleTv = new TextView(context);
        titleTv.setId(R.id.actionbar_title);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTv, titleParams);

        rightTvBtn = new TextView(context);
        rightTvBtn.setGravity(Gravity.CENTER);
        rightTvBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTvBtn.setPadding(dp(12), 0, dp(12), 0);
        rightTvBtn.setVisibility(GONE);
        rightTvBtn.setOnClickListener(this);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTvBtn, rightParams);

        rightRadioBtn = new RadioButton(context);
        rightRadioBtn.setId(R.id.rightBtnRB);
        rightRadioBtn.setButtonDrawable(null);
        rightRadioBtn.setGravity(Gravity.CENTER);
        rightRadioBtn.setPadding(dp(12), 0, dp(12), 0);
        rightRadioBtn.setVisibility(GONE);
        rightRadioBtn.setOnClickListener(this);
        addView(rightRadioBtn, new LayoutParams(rightParams));

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xFFE5E5E5);
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lineParams);
    }

    public int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public int color(int colorRes) {
        return getResources().getColor(colorRes);
    }

    @Override
    public void onClick(View v) {
        if (clickListener == null) {
            return;
        }
        if (v == backRadio) {
            clickListener.onStart();
        } else {
            clickListener.onFinish();
        }
    }

    public void setActionBarClickListener(ResultCallback listener) {
        clickListener = listener;
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
    }

    public void setTitleStyle(int titleRes, int colorRes) {
        titleTv.setText(titleRes);
        titleTv.setTextColor(color(colorRes));
    }

    public void setTitleColor(int colorRes) {
        titleTv.setTextColor(color(colorRes));
    }

    public void hideTitle() {
        titleTv.setVisibility(GONE);
    }

    public void setBgColor(int colorRes) {
        setBackgroundColor(color(colorRes));
    }

    /**
     * Without an argument the bar takes the theme's primary color.
     */
    public void setBgColor() {
        TypedArray array = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
        setBackgroundColor(array.getColor(0, Color.WHITE));
        array.recycle();
    }

    public void hideBottomLine() {
        bottomLine.setVisibility(GONE);
    }

    public void hideBackRadio() {
        backRadio.setVisibility(GONE);
    }

    public void setBackRadioStyle(int drawableRes, int colorRes) {
        setBackRadioStyle(drawableRes, "", colorRes);
    }

    public void setBackRadioStyle(int drawableRes, String text, int colorRes) {
        backRadio.setVisibility(VISIBLE);
        backRadio.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        backRadio.setText(text);
        backRadio.setTextColor(color(colorRes));
    }

    public void showRightTvBtn() {
        rightRadioBtn.setVisibility(GONE);
        rightTvBtn.setVisibility(VISIBLE);
    }

    public void hideRightTvBtn() {
        rightTvBtn.setVisibility(GONE);
    }

    public void setRightBtnText(String text) {
        rightTvBtn.setText(text);
    }

    public void setRightBtnStyle(String text, int colorRes) {
        rightTvBtn.setText(text);
        rightTvBtn.setTextColor(color(colorRes));
    }

    public void showRightRadioBtn() {
        rightTvBtn.setVisibility(GONE);
        rightRadioBtn.setVisibility(VISIBLE);
    }

    public void setRightRadioBtnStyle(int drawableRes) {
        rightRadioBtn.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
