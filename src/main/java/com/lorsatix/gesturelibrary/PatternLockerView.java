package com.lorsatix.gesturelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.drawing.StrokeDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * The gesture lock: a 3x3 grid of cells that the user joins with one stroke. The cells hit, in
 * order (0 to 8, row by row), go to the listener when the finger lifts. With a line drawer set
 * (the screen's "track hidden" setting) neither the line nor the hit cells show.
 */
public class PatternLockerView extends View {

    /** What the lock reports while and after a pattern is drawn. */
    public interface OnPatternChangedListener {
        void onStart(PatternLockerView view);

        void onChange(PatternLockerView view, List<Integer> hitIndexList);

        void onComplete(PatternLockerView view, List<Integer> hitIndexList);

        void onClear(PatternLockerView view);
    }

    public int normalColor = Color.parseColor("#CCCCCC");
    public int hitColor = Color.parseColor("#3782DC");
    public int fillColor = Color.WHITE;
    public int errorColor = Color.parseColor("#F24848");
    public float lineWidth;

    public final List<Integer> hitIndexList = new ArrayList<>();
    public boolean isError;
    public float endX = -1;
    public float endY = -1;
    public StrokeDrawer linkedLineView;
    public OnPatternChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cellRadius;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = 2 * getResources().getDisplayMetrics().density;
    }

    public void setOnPatternChangedListener(OnPatternChangedListener listener) {
        this.listener = listener;
    }

    public void setLinkedLineView(StrokeDrawer linkedLineView) {
        this.linkedLineView = linkedLineView;
        invalidate();
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getErrorColor() {
        return errorColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Marks the drawn pattern right or wrong; it stays on screen until cleared or redrawn. */
    public void updateState(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public void clearHitState() {
        hitIndexList.clear();
        isError = false;
        endX = endY = -1;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellRadius = Math.min(w, h) / 10f;
    }

    public float cellX(int index) {
        return getWidth() * (1 + 2 * (index % 3)) / 6f;
    }

    public float cellY(int index) {
        return getHeight() * (1 + 2 * (index / 3)) / 6f;
    }

    /** The cell under the point, or -1. */
    public int cellAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - cellX(i), dy = y - cellY(i);
            if (dx * dx + dy * dy <= cellRadius * cellRadius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitIndexList.clear();
                isError = false;
                if (listener != null) {
                    listener.onStart(this);
                }
                hit(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                hit(event.getX(), event.getY());
                endX = endY = -1;
                if (listener != null && !hitIndexList.isEmpty()) {
                    listener.onComplete(this, new ArrayList<>(hitIndexList));
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void hit(float x, float y) {
        endX = x;
        endY = y;
        int index = cellAt(x, y);
        if (index >= 0 && !hitIndexList.contains(index)) {
            hitIndexList.add(index);
            if (listener != null) {
                listener.onChange(this, new ArrayList<>(hitIndexList));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int markColor = isError ? errorColor : hitColor;
        if (linkedLineView == null && !hitIndexList.isEmpty()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(lineWidth);
            paint.setColor(markColor);
            for (int i = 1; i < hitIndexList.size(); i++) {
                int a = hitIndexList.get(i - 1), b = hitIndexList.get(i);
                canvas.drawLine(cellX(a), cellY(a), cellX(b), cellY(b), paint);
            }
            if (endX >= 0) {
                int last = hitIndexList.get(hitIndexList.size() - 1);
                canvas.drawLine(cellX(last), cellY(last), endX, endY, paint);
            }
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = linkedLineView == null && hitIndexList.contains(i);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(hit ? markColor : normalColor);
            canvas.drawCircle(cellX(i), cellY(i), cellRadius, paint);
            paint.setColor(fillColor);
            canvas.drawCircle(cellX(i), cellY(i), cellRadius - lineWidth, paint);
            if (hit) {
                paint.setColor(markColor);
                canvas.drawCircle(cellX(i), cellY(i), cellRadius / 3, paint);
            }
        }
    }
}
