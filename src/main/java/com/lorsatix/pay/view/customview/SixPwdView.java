package com.lorsatix.pay.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.pay.R;

/**
 * Six-digit pay-password boxes. The digits go into an invisible EditText laid over six boxes; each
 * box shows a dot once its digit is in. The listener hears every edit: onInputComplete when six
 * digits are in, onInputIncomplete otherwise. A seventh digit is refused by the field. The field
 * is R.id.id_et_input, where the screens hang their focus listeners.
 */
public class SixPwdView extends FrameLayout implements TextWatcher {

    public static final int LENGTH = 6;

    public interface PwdInputListener {
        void onInputComplete(String pwd);

        void onInputIncomplete(String pwd);
    }

    public EditText editText;
    public TextView[] boxes = new TextView[LENGTH];
    public PwdInputListener listener;

    public SixPwdView(Context context) {
        this(context, null);
    }

    public SixPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        for (int i = 0; i < LENGTH; i++) {
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(1, Color.GRAY);
            boxes[i] = new TextView(context);
            boxes[i].setBackground(frame);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, size, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, size));

        editText = new EditText(context);
        editText.setId(R.id.id_et_input);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(this);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, size));
    }

    public void setListener(PwdInputListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the boxes, then takes the focus off the field and gives it back, so that the screen's
     * focus listener on the field can hand its input listener in again.
     */
    public void clear_edit() {
        editText.setText("");
        editText.clearFocus();
        editText.requestFocus();
    }

    /**
     * Focuses the field with the cursor after the last digit, ready for more input.
     */
    public void setLastFocuse() {
        editText.requestFocus();
        editText.setSelection(editText.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < s.length() ? "●" : "");
        }
        if (listener == null) {
            return;
        }
        String pwd = s.toString();
        if (pwd.length() == LENGTH) {
            listener.onInputComplete(pwd);
        } else {
            listener.onInputIncomplete(pwd);
        }
    }
}
