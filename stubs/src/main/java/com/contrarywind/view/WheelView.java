/* Stand-in for Android-PickerView's WheelView (com.contrarywind:wheelview, not served): a wheel of
 * items from a picker.adapter.ItemSource that the finger scrolls and flings; picker.wheel.FlingTask
 * carries a fling on, picker.wheel.WheelHandler redraws and settles it on the item in the middle. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import picker.adapter.ItemSource;
import picker.label.LabelSource;
import picker.wheel.FlingTask;
import picker.wheel.WheelHandler;

public class WheelView extends View {

    public enum ACTION {
        FLING, DAGGLE
    }

    public static final int VISIBLE_ITEMS = 5;

    public ItemSource<?> adapter;
    public float totalScrollY;
    public int initPosition;
    public int selectedItem;
    public boolean loop;
    public float itemHeight;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Handler handler = new WheelHandler(this);
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    public GestureDetector gestureDetector;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                cancelFuture();
                future = executor.scheduleWithFixedDelay(new FlingTask(WheelView.this, (int) (-vy / 10)),
                        0, 10, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setAdapter(ItemSource<?> adapter, int position) {
        this.adapter = adapter;
        initPosition = position;
        selectedItem = position;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public void scrollBy(float dy) {
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        totalScrollY += dy;
        if (!loop) {
            totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
        }
        invalidate();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int indexAt(int offset) {
        int count = getItemsCount();
        int index = initPosition + Math.round(totalScrollY / itemHeight) + offset;
        return loop && count > 0 ? ((index % count) + count) % count : index;
    }

    /**
     * Settles the wheel on the item nearest the middle.
     */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        onItemSelected();
    }

    public void onItemSelected() {
        totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        int index = indexAt(0);
        selectedItem = Math.max(0, Math.min(getItemsCount() - 1, index));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelFuture();
        }
        boolean flung = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !flung) {
            smoothScroll(ACTION.DAGGLE);
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        float shift = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        for (int offset = -VISIBLE_ITEMS / 2 - 1; offset <= VISIBLE_ITEMS / 2 + 1; offset++) {
            int index = indexAt(offset);
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            Object item = adapter.getItem(index);
            String label = item instanceof LabelSource ? ((LabelSource) item).getLabel() : String.valueOf(item);
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float y = middle + offset * itemHeight - shift - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(label, getWidth() / 2f, y, paint);
        }
    }
}
