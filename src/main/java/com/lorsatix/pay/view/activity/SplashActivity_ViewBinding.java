/*
 * Looks up the splash layout's views by id, stores them in the activity's fields, and connects the
 * start button to checkLoginAndNavigate. unbind reverses this by clearing those fields and the
 * click listener.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    /**
     * Kept so that unbind can detach the listener from the button.
     */
    public View guideIbStartView;

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.copyRightTv = Utils.findRequiredViewAsType(source, R.id.tv_copyRight, "field 'copyRightTv'", TextView.class);
        target.splashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'splashIv'", ImageView.class);
        target.guideVp = Utils.findRequiredViewAsType(source, R.id.gv_vp, "field 'guideVp'", ViewPager.class);
        LinearLayout pointLayout = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'guideLlPoint'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gv_ib_start, "field 'guideIbStart' and method 'onViewClicked'");
        target.guideIbStart = Utils.castView(view, R.id.gv_ib_start, "field 'guideIbStart'", Button.class);
        guideIbStartView = view;
        // The debouncing listener drops a repeated tap that arrives before the first one is
        // handled, so navigation is not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkLoginAndNavigate();
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second call to unbind throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.copyRightTv = null;
        target.splashIv = null;
        target.guideVp = null;
        target.guideIbStart = null;

        guideIbStartView.setOnClickListener(null);
        guideIbStartView = null;
    }
}
