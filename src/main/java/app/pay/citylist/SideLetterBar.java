/*
 * Keeps the geometry, paints and fade state of a vertical letter strip laid over a ListView. The
 * constructor scales sizes by screen density and takes the section labels from the list's adapter.
 * getSectionAt turns a touch y inside touchBounds into a section index. Visibility runs through a
 * four-state machine: setState seeds alpha and queues frames on animHandler. Each frame eases
 * alpha toward 1 or 0 every 10 ms and calls listView.invalidate(), so the list redraws with the
 * new alpha.
 */
package app.pay.citylist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class SideLetterBar {
    /**
     * The states cycle HIDDEN, SHOWING, SHOWN, HIDING and back to HIDDEN; setState ignores any
     * value outside 0 to 3.
     */
    private static final int STATE_HIDDEN = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_SHOWN = 2;
    private static final int STATE_HIDING = 3;
    /**
     * Starts null; it must be assigned before isTouchInside or getSectionAt runs with non-empty
     * sections, since both dereference it.
     */
    public RectF touchBounds;
    public boolean visibleWhileTouched = false;
    public Paint backgroundPaint = new Paint();
    public Paint textPaint = new Paint();
    public float density = 0f;
    public float scaledDensity = 0f;
    /**
     * Fade level from 0 to 1, written only by setState and animHandler.
     */
    public float alpha;
    public boolean showing = false;
    public boolean scrolling = false;
    public int textColor = Color.BLACK;
    public int highlightColor = Color.WHITE;
    /** Set by the list that owns the bar (ContactListViewImpl): letter background on, list scrolling by the bar on, background colour. */
    public boolean showLetterBg = false;
    public boolean scrollEnabled = false;
    public int backgroundColor;
    public int selectedIndex = -1;
    public int currentSection = 0;
    public int state = STATE_HIDDEN;
    public float barWidth;
    public float edgeMargin;
    public float letterSpacing;
    public int startY;
    public int endY;
    public boolean touched = false;
    public ListView listView = null;
    public SectionIndexer sectionIndexer = null;
    public String[] sections = null;
    public int pendingIndex = -1;

    public SideLetterBar(Context context, ListView listView) {
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;

        // The list needs its adapter before this runs; otherwise sections stay null and
        // getSectionAt always returns 0.
        setAdapter(listView.getAdapter());

        // At density 2 this is a 60 px strip with 10 px letter spacing.
        barWidth = 30f * density;
        edgeMargin = 0 * density;
        letterSpacing = 5f * density;
        backgroundPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(scaledDensity * 12);
    }

    public void setAdapter(Adapter adapter) {
        // Checked first; the cast to String[] needs getSections to return a String array, which
        // AlphabetIndexer does.
        if (adapter instanceof SectionIndexer) {
            sectionIndexer = (SectionIndexer) adapter;
            sections = (String[]) sectionIndexer.getSections();
        } else if (adapter instanceof IndexedListAdapter) {
            IndexedListAdapter indexedListAdapter = (IndexedListAdapter) adapter;
            sectionIndexer = indexedListAdapter.indexer;
            sections = (String[]) indexedListAdapter.indexer.getSections();
        }
    }

    /**
     * Only a hidden bar starts a new fade-in.
     */
    public void show() {
        if (state == STATE_HIDDEN) {
           setState(STATE_SHOWING);
        } else if (state == STATE_HIDING) {
            setState(STATE_HIDING);
        }
    }

    /**
     * Only the left edge limits x; y must fall within the top and bottom of touchBounds.
     */
    public final boolean isTouchInside(float x, float y) {
        return (x >= touchBounds.left) && (y >= touchBounds.top) && (y <= (touchBounds.top + touchBounds.height()));
    }

    /**
     * SHOWING restarts from alpha 0 at once, while HIDING holds alpha 1 for 3000 ms before fading.
     * HIDDEN and SHOWN cancel any queued frame.
     */
    public final void setState(int newState) {
        if (newState >= STATE_HIDDEN && newState <= STATE_HIDING) {
            state = newState;
            switch (state) {
                case STATE_HIDDEN:
                    animHandler.removeMessages(0);
                    break;
                case STATE_SHOWING:
                    alpha = 0.0f;
                    scheduleFrame(0L);
                    break;
                case STATE_SHOWN:
                    animHandler.removeMessages(0);
                    break;
                case STATE_HIDING:
                    alpha = 1.0f;
                    scheduleFrame(3000L);
                    break;
                default:
                    break;
            }
        }
    }

    public final int getSectionAt(float y) {
        if (sections == null || sections.length == 0) {
            return 0;
        } else if (y < (touchBounds.top + edgeMargin)) {
            return 0;
        } else if (y >= (touchBounds.top + touchBounds.height() - edgeMargin)) {
            return sections.length - 1;
        }
        // Example: top 0, height 280, no margin and 28 sections give 10 px per letter, so y=95
        // maps to section 9.
        return (int) (((y - touchBounds.top - edgeMargin) / ((touchBounds.height() - edgeMargin * 2.0f) / (float) sections.length)));
    }

    /**
     * Removing first keeps at most one frame message queued.
     */
    public final void scheduleFrame(long delay) {
        animHandler.removeMessages(0);
        animHandler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
    }

    /**
     * Hides only a fully shown bar, after the 3 s hold set by setState.
     */
    public void fadeOut() {
        if (state == STATE_SHOWN) {
            setState(STATE_HIDING);
        }
    }

    /**
     * A Handler built with no Looper argument binds to the constructing thread's Looper, so the
     * bar must be created on a thread that has one.
     */
    public Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (state) {
                case STATE_SHOWING:
                    // Alpha moves 20% of the way to 1 each frame (0.2, 0.36, 0.488...), passing
                    // 0.9 on the 11th frame.
                    alpha += (1.0f - alpha) * 0.2;
                    if (alpha > 0.9) {
                        alpha = 1.0f;
                        setState(STATE_SHOWN);
                    }
                    listView.invalidate();
                    // This also queues a frame after the switch to SHOWN; that frame starts hiding
                    // only when visibleWhileTouched is set.
                    scheduleFrame(10L);
                    break;
                case STATE_HIDING:
                    // Decay from 1 also falls below 0.1 after 11 frames. The frame queued after
                    // HIDDEN hits the default branch and stops.
                    alpha -= alpha * 0.2;
                    if (alpha < 0.1) {
                        alpha = 0.0f;
                        setState(STATE_HIDDEN);
                    }
                    listView.invalidate();
                    scheduleFrame(10L);
                    break;
                case STATE_SHOWN:
                    if (visibleWhileTouched) {
                        setState(STATE_HIDING);
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
