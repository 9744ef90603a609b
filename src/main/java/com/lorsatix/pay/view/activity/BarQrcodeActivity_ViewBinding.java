/*
 * Wires BarQrcodeActivity's views in the ButterKnife pattern. The constructor looks up each
 * required view in source and stores the scanner and the flashlight icon on the target. It routes
 * clicks on startSpot and openFlashlightIv to target.onViewClicked through debouncing listeners.
 * Those two clicked views are kept in fields so that unbind can detach their listeners. unbind may
 * run once: it clears the link to the target and the target's view fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class BarQrcodeActivity_ViewBinding implements Unbinder {
    public BarQrcodeActivity target;

    /**
     * These hold the clicked views only so that unbind can remove their click listeners. They are
     * set together with those listeners in the constructor.
     */
    public View view2131298019;
    public View view2131297502;

    public BarQrcodeActivity_ViewBinding(final BarQrcodeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or the view has the wrong
        // type. The layout therefore needs all of these ids, including stopSpot, openFlashlight
        // and closeFlashlight, which are only looked up into locals.
        target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.startSpot, "field 'startSpot' and method 'onViewClicked'");
        Button startSpot = Utils.castView(view, R.id.startSpot, "field 'startSpot'", Button.class);
        view2131298019 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable has been
        // posted back on the main thread, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Button stopSpot = Utils.findRequiredViewAsType(source, R.id.stopSpot, "field 'stopSpot'", Button.class);
        view = Utils.findRequiredView(source, R.id.openFlashlightIv, "field 'openFlashlightIv' and method 'onViewClicked'");
        target.openFlashlightIv = Utils.castView(view, R.id.openFlashlightIv, "field 'openFlashlightIv'", ImageView.class);
        view2131297502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Button openFlashlight = Utils.findRequiredViewAsType(source, R.id.openFlashlight, "field 'openFlashlight'", Button.class);
        Button closeFlashlight = Utils.findRequiredViewAsType(source, R.id.closeFlashlight, "field 'closeFlashlight'", Button.class);
    }

    @Override
    public void unbind() {
        BarQrcodeActivity target = this.target;
        // The first call clears target, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxingview = null;
        target.openFlashlightIv = null;

        view2131298019.setOnClickListener(null);
        view2131298019 = null;
        view2131297502.setOnClickListener(null);
        view2131297502 = null;
    }
}
