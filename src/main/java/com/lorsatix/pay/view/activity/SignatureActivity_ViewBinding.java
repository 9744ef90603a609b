/*
 * ButterKnife binding for SignatureActivity. It stores the signature view, image view and text
 * view in the activity's fields. It routes clicks on btn1, btn2 and the text view to the
 * activity's onViewClicked, which tells them apart by view id. The clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.f1reking.signatureview.SignatureView;
import com.lorsatix.pay.R;

public class SignatureActivity_ViewBinding implements Unbinder {
    public SignatureActivity target;

    /**
     * Held only so unbind can remove the click listener from each view.
     */
    public View btn1View;
    public View btn2View;
    public View textTvView;

    public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
        this.target = target;

        View view;
        target.signatureSv = Utils.findRequiredViewAsType(source, R.id.signature_sv, "field 'signatureSv'", SignatureView.class);
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
        Button btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
        btn1View = view;
        // ButterKnife's debouncing wrapper drops a second click that arrives before it re-arms on
        // the next main-thread pass, so a quick double tap on save runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
        Button btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // The text view is both a bound field and a click source; the cast result goes into the
        // field while the raw view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.textTv, "field 'textTv', method 'onViewClicked', and method 'onViewClicked'");
        target.textTv = Utils.castView(view, R.id.textTv, "field 'textTv'", TextView.class);
        textTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SignatureActivity target = this.target;
        // Calling unbind twice throws, because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signatureSv = null;
        target.iv = null;
        target.textTv = null;

        // Listeners are removed so the views no longer hold the anonymous handlers, which
        // reference the activity.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        textTvView.setOnClickListener(null);
        textTvView = null;
    }
}
