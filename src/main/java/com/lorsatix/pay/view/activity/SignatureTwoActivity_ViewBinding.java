/*
 * ButterKnife binding for SignatureTwoActivity. It stores the app's own SignatureView widget, the
 * tip text and the action bar in the activity's fields. Clicks on the clear and save text views
 * are routed to onViewClicked, which receives the clicked view. Both clickable views are kept in
 * fields so unbind can remove their listeners after nulling the activity fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.widget.SignatureView;

public class SignatureTwoActivity_ViewBinding implements Unbinder {
    public SignatureTwoActivity target;

    public View tvClearView;
    public View tvSaveView;

    public SignatureTwoActivity_ViewBinding(final SignatureTwoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a layout missing any of these ids fails here with the
        // quoted field named in the error.
        target.mSignView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'mSignView'", SignatureView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipView'", TextView.class);
        ConstraintLayout contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
        ImageView iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        TextView tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        // The debouncing listener drops a repeat click that lands before it re-arms, so one tap on
        // clear or save reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        TextView tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.signatureBar = Utils.findRequiredViewAsType(source, R.id.signatureBar, "field 'signatureBar'", ActionBarView.class);
    }

    @Override
    public void unbind() {
        SignatureTwoActivity target = this.target;
        // The null target marks bindings already cleared, so a second unbind throws instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignView = null;
        target.mTipView = null;
        target.signatureBar = null;

        // Removing the listeners drops the handlers' reference to the activity; the view fields
        // are then nulled because they are no longer needed.
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
