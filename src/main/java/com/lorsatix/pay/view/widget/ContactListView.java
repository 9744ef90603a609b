package com.lorsatix.pay.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.pay.citylist.SideLetterBar;

/**
 * List with a section-letter bar (the city, bank and trade pickers). setFastScrollEnabled(true)
 * makes the bar through createScroller, which subclasses replace; the bar follows the adapter
 * and is hidden while the list shows search results.
 */
public class ContactListView extends ListView {

    public SideLetterBar mScroller;
    public boolean autoHide = false;
    public boolean inSearchMode = false;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void createScroller() {
        mScroller = new SideLetterBar(getContext(), this);
        mScroller.show();
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        if (!enabled) {
            mScroller = null;
        } else if (mScroller == null) {
            createScroller();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        if (mScroller != null) {
            mScroller.setAdapter(adapter);
        }
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        if (mScroller != null) {
            if (inSearchMode) {
                mScroller.setState(0);
            } else {
                mScroller.show();
            }
        }
    }
}
