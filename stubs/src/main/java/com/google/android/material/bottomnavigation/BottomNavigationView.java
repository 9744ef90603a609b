package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for material's BottomNavigationView (an AAR whose resources aapt v1 can't build): a
 * row with one tab (icon over title) per item of the menu that the layout names in
 * {@code app:menu}. Exactly one item is checked and its tab shows as selected. A tap on a tab asks
 * the listener and, unless it returns false, checks that item.
 */
public class BottomNavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu mMenu;
    private OnNavigationItemSelectedListener mListener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mMenu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, mMenu);
        }
        mMenu.setGroupCheckable(0, true, true);
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.rgb(0xF5, 0x7C, 0x00), Color.DKGRAY});
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setTextColor(colors);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setOnClickListener(v -> {
                if (mListener == null || mListener.onNavigationItemSelected(item)) {
                    item.setChecked(true);
                    invalidate();
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (mMenu.size() > 0) {
            mMenu.getItem(0).setChecked(true);
        }
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    /** Tabs show the checked state of their items, which the code may change through {@link #getMenu()}. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount() && i < mMenu.size(); i++) {
            boolean checked = mMenu.getItem(i).isChecked();
            if (getChildAt(i).isSelected() != checked) {
                getChildAt(i).setSelected(checked);
            }
        }
        super.dispatchDraw(canvas);
    }
}
