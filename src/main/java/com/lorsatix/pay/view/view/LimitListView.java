/*
 * Replaces the parent's height limit with an AT_MOST bound of Integer.MAX_VALUE >> 2, so the list
 * measures tall enough to lay out every row.
 */
package com.lorsatix.pay.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Android中实现ListView控件完整显示内容，即不出现内部滚动条，且内容位置互不冲突；
 */
public class LimitListView extends ListView {

    public LimitListView(Context context) {
        super(context);
    }

    public LimitListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置成最大尺寸即可
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is passed through unchanged. The shift keeps the size out of the top two
        // bits, which MeasureSpec uses for the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
