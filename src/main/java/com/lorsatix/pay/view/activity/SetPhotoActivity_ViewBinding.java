/*
 * Binds the four SetPhotoActivity view fields from the inflated layout and clears them on unbind.
 * findRequiredViewAsType looks up each view by id and casts it to the field's type, failing with
 * the quoted field name when the view is missing.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.customview.CircleImageView;

public class SetPhotoActivity_ViewBinding implements Unbinder {
    public SetPhotoActivity target;

    public SetPhotoActivity_ViewBinding(SetPhotoActivity target, View source) {
        this.target = target;

        target.setPhotoActionBar = Utils.findRequiredViewAsType(source, R.id.activity_set_photo_actionBar, "field 'setPhotoActionBar'", ActionBarView.class);
        target.photoView = Utils.findRequiredViewAsType(source, R.id.activity_set_photo_photo_view, "field 'photoView'", CircleImageView.class);
        target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.activity_set_photo_photo_shot_btn, "field 'takePhotoBtn'", Button.class);
        target.selectPhotoBtn = Utils.findRequiredViewAsType(source, R.id.activity_set_photo_select_btn, "field 'selectPhotoBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SetPhotoActivity target = this.target;
        if (target == null) {
            // Unbinding works only once; a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later unbind call is detected.
        this.target = null;

        target.setPhotoActionBar = null;
        target.photoView = null;
        target.takePhotoBtn = null;
        target.selectPhotoBtn = null;
    }
}
