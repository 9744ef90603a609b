/*
 * Connects IdentityAuthenticationThirdActivity to its layout. The constructor looks up each view
 * in source and assigns the ones the activity keeps to its fields. It also routes clicks on the
 * life photo, retake and next buttons to onViewClicked. Those three clickable views are held here
 * so that unbind can detach their listeners, and unbind also clears the activity's view fields.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class IdentityAuthenticationThirdActivity_ViewBinding implements Unbinder {
    public IdentityAuthenticationThirdActivity target;

    public View lifePhotoView;
    public View reappearBtnView;
    public View nextStepBtnView;

    public IdentityAuthenticationThirdActivity_ViewBinding(final IdentityAuthenticationThirdActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is another type, so a layout
        // missing any of these ids fails at bind time rather than at first use.
        target.identityAuthenticationActionBar = Utils.findRequiredViewAsType(source, R.id.identity_authentication_action_bar, "field 'identityAuthenticationActionBar'", ActionBarView.class);
        // Required views that the activity does not keep in fields
        TextView identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
        TextView brush = Utils.findRequiredViewAsType(source, R.id.brush, "field 'brush'", TextView.class);
        TextView success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
        target.countryImage = Utils.findRequiredViewAsType(source, R.id.country_image, "field 'countryImage'", ImageView.class);
        target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", EditText.class);
        target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.card_number_tv, "field 'cardNumberTv'", EditText.class);
        // The lookup is split into findRequiredView and castView so the same View can be both kept
        // for unbind and given a click listener.
        view = Utils.findRequiredView(source, R.id.life_photo, "field 'lifePhoto' and method 'onViewClicked'");
        target.lifePhoto = Utils.castView(view, R.id.life_photo, "field 'lifePhoto'", ImageView.class);
        lifePhotoView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap does not launch the liveness screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lifeLinear = Utils.findRequiredViewAsType(source, R.id.life_linear, "field 'lifeLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reappear_btn, "field 'reappearBtn' and method 'onViewClicked'");
        // Checked to be a Button but not stored on the activity, which only ever sees this view as
        // the argument of onViewClicked.
        Button reappearBtn = Utils.castView(view, R.id.reappear_btn, "field 'reappearBtn'", Button.class);
        reappearBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step_btn, "field 'nextStepBtn' and method 'onViewClicked'");
        target.nextStepBtn = Utils.castView(view, R.id.next_step_btn, "field 'nextStepBtn'", Button.class);
        nextStepBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and nulled before the fields are cleared, so a second call
        // throws instead of clearing everything again.
        IdentityAuthenticationThirdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.identityAuthenticationActionBar = null;
        target.headImage = null;
        target.countryImage = null;
        target.cardNameTv = null;
        target.cardNumberTv = null;
        target.lifePhoto = null;
        target.lifeLinear = null;
        target.nextStepBtn = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with the views.
        lifePhotoView.setOnClickListener(null);
        lifePhotoView = null;
        reappearBtnView.setOnClickListener(null);
        reappearBtnView = null;
        nextStepBtnView.setOnClickListener(null);
        nextStepBtnView = null;
    }
}
