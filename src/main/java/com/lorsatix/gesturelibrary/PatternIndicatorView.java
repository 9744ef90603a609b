package com.lorsatix.gesturelibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.drawing.OutlineDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * The small 3x3 preview above the gesture lock, showing the pattern drawn first. With a line
 * drawer set (the screen's "track hidden" setting) the pattern does not show.
 */
public class PatternIndicatorView extends View {
    public int normalColor = Color.parseColor("#CCCCCC");
    public int hitColor = Color.parseColor("#3782DC");
    public int fillColor = Color.WHITE;
    public int errorColor = Color.parseColor("#F24848");
    public float lineWidth;

    public final List<Integer> hitIndexList = new ArrayList<>();
    public boolean isError;
    public OutlineDrawer linkedLineView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineWidth = getResources().getDisplayMetrics().density;
    }

    public void setLinkedLineView(OutlineDrawer linkedLineView) {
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

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        if (hitIndexList != null) {
            this.hitIndexList.addAll(hitIndexList);
        }
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(side, widthMeasureSpec), side);
    }

    private float cellX(int index) {
        float side = getHeight();
        return (getWidth() - side) / 2f + side * (1 + 2 * (index % 3)) / 6f;
    }

    private float cellY(int index) {
        return getHeight() * (1 + 2 * (index / 3)) / 6f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int markColor = isError ? errorColor : hitColor;
        float radius = getHeight() / 10f;
        paint.setStrokeWidth(lineWidth);
        if (linkedLineView == null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(markColor);
            for (int i = 1; i < hitIndexList.size(); i++) {
                int a = hitIndexList.get(i - 1), b = hitIndexList.get(i);
                canvas.drawLine(cellX(a), cellY(a), cellX(b), cellY(b), paint);
            }
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = linkedLineView == null && hitIndexList.contains(i);
            paint.setStyle(hit ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(hit ? markColor : normalColor);
            canvas.drawCircle(cellX(i), cellY(i), radius, paint);
        }
    }
}
