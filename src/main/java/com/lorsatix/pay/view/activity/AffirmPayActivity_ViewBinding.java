package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

/**
 * Binds the views of AffirmPayActivity from source. It keeps the four clickable views in fields so
 * that unbind() can detach their listeners.
 */
public class AffirmPayActivity_ViewBinding implements Unbinder {
    public AffirmPayActivity target;

    public View view2131296384;

    public View view2131296386;

    public View view2131297474;

    public View view2131297146;

    public AffirmPayActivity_ViewBinding(final AffirmPayActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, 2131296384,
                "field 'affirmClose' and method 'onViewClicked'");
        target.affirmClose = Utils.castView(view, 2131296384, "field 'affirmClose'", Button.class);
        view2131296384 = view;
        // All four click listeners call the same target.onViewClicked(view), so the activity must
        // tell the clicks apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Only affirmClose, affirmPayMonkey and payTypeTv are stored on the target; unbind()
        // clears only the latter two of these.
        target.affirmPayMonkey = Utils.findRequiredViewAsType(source, 2131296388, "field 'affirmPayMonkey'", TextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, 2131297604, "field 'payTypeTv'", TextView.class);
        // These views have no field on the target; the lookups still check that they exist
        Utils.findRequiredViewAsType(source, 2131297583, "field 'payNumberTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296654, "field 'chargeNumberLl'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131297605, "field 'payVouvherTv'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296653, "field 'chargeMoneyLl'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, 2131296385, "field 'affirmPayBank'", TextView.class);
        Utils.findRequiredViewAsType(source, 2131296387, "field 'affirmPayJump'", ImageView.class);
        View view1 = Utils.findRequiredView(source, 2131296386,
                "field 'affirmPayBanks' and method 'onViewClicked'");
        Utils.castView(view1, 2131296386, "field 'affirmPayBanks'", LinearLayout.class);
        view2131296386 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        Utils.findRequiredViewAsType(source, 2131297473, "field 'noBankCardTV'", TextView.class);
        View view2 = Utils.findRequiredView(source, 2131297474,
                "field 'noBankCardTVs' and method 'onViewClicked'");
        Utils.castView(view2, 2131297474, "field 'noBankCardTVs'", LinearLayout.class);
        view2131297474 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131297146,
                "field 'immediatelyPaymentBtn' and method 'onViewClicked'");
        Utils.castView(view3, 2131297146, "field 'immediatelyPaymentBtn'", Button.class);
        view2131297146 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        AffirmPayActivity target = this.target;
        // Unbinding is one-shot: target is nulled next, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.affirmPayMonkey = null;
        target.payTypeTv = null;
        // Each anonymous listener captures the activity through the final target parameter.
        // Clearing them stops the views from keeping the activity reachable after unbinding.
        view2131296384.setOnClickListener(null);
        this.view2131296384 = null;
        view2131296386.setOnClickListener(null);
        this.view2131296386 = null;
        view2131297474.setOnClickListener(null);
        this.view2131297474 = null;
        view2131297146.setOnClickListener(null);
        this.view2131297146 = null;
    }
}
