package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.viewpager's ViewPager: shows one page of its {@link PagerAdapter} at a
 * time, filling the pager. A horizontal swipe or {@link #setCurrentItem} moves to another page
 * (the adapter destroys the old page and makes the new one) and tells the listener; a tap clicks
 * the pager.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    private int mCurItem;
    private Object mCurObject;
    private int mCurObjectPosition;
    private float mDownX;
    private final int mTouchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPager(null);
            if (mCurObject != null) {
                mAdapter.destroyItem(this, mCurObjectPosition, mCurObject);
            }
            mCurObject = null;
            removeAllViews();
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.setViewPager(this);
        }
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed && mListener != null) {
            mListener.onPageSelected(item);
            mListener.onPageScrolled(item, 0f, 0);
        }
    }

    void dataSetChanged() {
        int count = mAdapter.getCount();
        if (count > 0 && mCurItem >= count) {
            mCurItem = count - 1;
        }
        populate();
    }

    /** Makes the current page and shows it alone. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        if (mCurObject != null && mCurObjectPosition != mCurItem) {
            mAdapter.destroyItem(this, mCurObjectPosition, mCurObject);
            mCurObject = null;
        }
        if (mCurObject == null && mCurItem < mAdapter.getCount()) {
            mCurObject = mAdapter.instantiateItem(this, mCurItem);
            mCurObjectPosition = mCurItem;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean current = mCurObject != null && mAdapter.isViewFromObject(child, mCurObject);
            child.setVisibility(current ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop) {
                setCurrentItem(dx < 0 ? mCurItem + 1 : mCurItem - 1);
            } else {
                performClick();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
