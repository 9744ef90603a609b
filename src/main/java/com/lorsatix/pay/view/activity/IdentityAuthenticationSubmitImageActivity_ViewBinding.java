/*
 * Connects the activity's layout views to its fields and its click handler for ButterKnife.bind.
 * The constructor looks up each required view, casts it and stores it on the target. For each of
 * the four clickable views it also keeps a reference and installs a debouncing listener that
 * forwards to onViewClicked. unbind reverses this by clearing fields and listeners, and it may run
 * only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdentityAuthenticationSubmitImageActivity_ViewBinding implements Unbinder {
    public IdentityAuthenticationSubmitImageActivity target;

    /**
     * Kept so unbind can detach the head image's click listener; the other three view fields do
     * the same for countryImage, handheldImg and commitImageBtn.
     */
    public View view2131297060;

    public View view2131296767;

    public View view2131297053;

    public View view2131296709;

    public IdentityAuthenticationSubmitImageActivity_ViewBinding(final IdentityAuthenticationSubmitImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is absent from the layout,
        // using the quoted text to name the field in the message.
        target.submitImageActionBar = Utils.findRequiredViewAsType(source, R.id.submitImageActionBar, "field 'submitImageActionBar'", ActionBarView.class);
        view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onViewClicked'");
        target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
        view2131297060 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not start two captures or two posts.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.countryImage, "field 'countryImage' and method 'onViewClicked'");
        target.countryImage = Utils.castView(view, R.id.countryImage, "field 'countryImage'", ImageView.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.handheldImg, "field 'handheldImg' and method 'onViewClicked'");
        target.handheldImg = Utils.castView(view, R.id.handheldImg, "field 'handheldImg'", ImageView.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commitImageBtn, "field 'commitImageBtn' and method 'onViewClicked'");
        target.commitImageBtn = Utils.castView(view, R.id.commitImageBtn, "field 'commitImageBtn'", Button.class);
        view2131296709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdentityAuthenticationSubmitImageActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submitImageActionBar = null;
        target.headImage = null;
        target.countryImage = null;
        target.handheldImg = null;
        target.commitImageBtn = null;

        // Removing the listeners stops them from holding the activity through target after
        // unbinding.
        view2131297060.setOnClickListener(null);
        view2131297060 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
    }
}
