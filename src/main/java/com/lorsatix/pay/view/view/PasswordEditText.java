package com.lorsatix.pay.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Pay-password field of the payment dialog: six boxes in a row, a dot in each box that holds a
 * digit; the digits themselves are never drawn. It takes at most six characters.
 */
public class PasswordEditText extends EditText {

    public static final int LENGTH = 6;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setBackground(null);
        setCursorVisible(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float box = (float) getWidth() / LENGTH;
        float height = getHeight();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, getWidth(), height, paint);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box, 0, (i + 1) * box, height - 1, paint);
        }
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(i * box + box / 2, height / 2, Math.min(box, height) / 8, paint);
        }
    }
}
