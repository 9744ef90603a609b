/*
 * Looks up views under source and stores them in HandheldExampleActivity's fields, each lookup
 * throwing with the field's name when its view is absent. The photo button and retake link both
 * get debouncing click listeners that call onViewClicked, and those views are kept so unbind can
 * detach the listeners. unbind clears every bound field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class HandheldExampleActivity_ViewBinding implements Unbinder {
    public HandheldExampleActivity target;

    public View viewHandheldPhotoBtn;
    public View viewAnewPhotoTv;

    public HandheldExampleActivity_ViewBinding(final HandheldExampleActivity target, View source) {
        this.target = target;

        View view;
        target.handheldBar = Utils.findRequiredViewAsType(source, R.id.handheld_bar, "field 'handheldBar'", ActionBarView.class);
        target.nameOrTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.name_or_type_title_tv, "field 'nameOrTypeTitleTv'", TextView.class);
        target.handHoldNameTv = Utils.findRequiredViewAsType(source, R.id.hand_hold_name_tv, "field 'handHoldNameTv'", TextView.class);
        target.cardNumberTitleTv = Utils.findRequiredViewAsType(source, R.id.card_number_title_tv, "field 'cardNumberTitleTv'", TextView.class);
        target.handHoldIdcardNumberTv = Utils.findRequiredViewAsType(source, R.id.hand_hold_idcard_number_tv, "field 'handHoldIdcardNumberTv'", TextView.class);
        // The result is discarded; the call still fails if the layout lacks this view.
        Utils.findRequiredViewAsType(source, R.id.verify_bank_card_tips_tv, "field 'verifyBankCardTipsTv'", TextView.class);
        target.handheldImg = Utils.findRequiredViewAsType(source, R.id.handheld_img, "field 'handheldImg'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.handheld_photo_btn, "field 'handheldPhotoBtn' and method 'onViewClicked'");
        target.handheldPhotoBtn = Utils.castView(view, R.id.handheld_photo_btn
                , "field 'handheldPhotoBtn'", Button.class);
        viewHandheldPhotoBtn = view;
        // Debouncing ignores further clicks until the first has been handled, so rapid taps do not
        // start two uploads or camera launches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.anew_photo_tv, "field 'anewPhotoTv' and method 'onViewClicked'");
        target.anewPhotoTv = Utils.castView(view, R.id.anew_photo_tv
                , "field 'anewPhotoTv'", TextView.class);
        viewAnewPhotoTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HandheldExampleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first lets the null check above catch any later unbind call.
        this.target = null;

        target.handheldBar = null;
        target.nameOrTypeTitleTv = null;
        target.handHoldNameTv = null;
        target.cardNumberTitleTv = null;
        target.handHoldIdcardNumberTv = null;
        target.handheldImg = null;
        target.handheldPhotoBtn = null;
        target.anewPhotoTv = null;
        target.tipsTv = null;

        viewHandheldPhotoBtn.setOnClickListener(null);
        viewHandheldPhotoBtn = null;

        viewAnewPhotoTv.setOnClickListener(null);
        viewAnewPhotoTv = null;
    }
}
