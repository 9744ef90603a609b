/*
 * Gives ContactListView a SideLetterBar as its scroller, with the app's primary color for both
 * background and text.
 */
package com.lorsatix.pay.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lorsatix.pay.R;

import app.pay.citylist.SideLetterBar;

public class ContactListViewImpl extends ContactListView {

    public ContactListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void createScroller() {
        mScroller = new SideLetterBar(getContext(), this);
        // autoHide controls whether the letter background shows. It also decides whether the bar
        // starts by fading out or stays shown.
        mScroller.showLetterBg = autoHide;
        mScroller.showing = true;
        mScroller.scrollEnabled = true;
        mScroller.backgroundColor = getContext().getResources().getColor(R.color.colorPrimary);
        mScroller.textColor = getContext().getResources().getColor(R.color.colorPrimary);
        mScroller.alpha = 140;
        if (autoHide) {
            mScroller.fadeOut();
        } else {
            mScroller.show();
        }
    }

}
