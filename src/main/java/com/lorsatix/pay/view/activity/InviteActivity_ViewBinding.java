/*
 * Binds InviteActivity's views from a layout root in the ButterKnife generated-binder style. The
 * constructor looks up each required view by id and stores the ones the activity uses in its
 * fields. A few other views are looked up only into locals, which still makes the binding fail if
 * the layout lacks them. It also registers a debounced click handler on inviteBtn that routes by
 * the activity's status. unbind releases the fields and the listener and may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteActivity_ViewBinding implements Unbinder {
    public InviteActivity target;
    /**
     * Keeps the inviteBtn view so unbind can detach its click listener.
     */
    public View view2;

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.backgroundLayout, "field 'backgroundLayout'", ConstraintLayout.class);
        target.inviteBar = Utils.findRequiredViewAsType(source, R.id.inviteBar, "field 'inviteBar'", ActionBarView.class);
        // The result goes unused, but Utils.findRequiredViewAsType still throws if the layout has
        // no view with this id.
        ImageView invitationIv1 = Utils.findRequiredViewAsType(source, R.id.invitationIv1, "field 'invitationIv1'", ImageView.class);
        target.inviteTv1 = Utils.findRequiredViewAsType(source, R.id.inviteTv1, "field 'inviteTv1'", TextView.class);
        target.inviteTv2 = Utils.findRequiredViewAsType(source, R.id.inviteTv2, "field 'inviteTv2'", TextView.class);
        target.inviteRate = Utils.findRequiredViewAsType(source, R.id.inviteRate, "field 'inviteRate'", TextView.class);
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
        View view = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn' and method 'onViewClicked'");
        ImageView inviteBtn = Utils.castView(view, R.id.inviteBtn, "field 'inviteBtn'", ImageView.class);
        view2 = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too
        // quickly, so a double tap doesn't open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                InviteActivity activity = target;
                // Statuses 1 to 5 close progress and call showDialog with the server message, an
                // empty button title and the status as type; for example, status 1 gives a dialog
                // whose neutral button opens JoinMemberShipActivity. Status 6 opens the QR screen,
                // and 7, 8 and any other value, including 0 before data has loaded, show message
                // as an error.
                switch (activity.status) {
                    case 1:
                        activity.dismissProgress();
                        activity.showDialog(activity.message, "", activity.status);
                        break;
                    case 2:
                        activity.dismissProgress();
                        activity.showDialog(activity.message, "", activity.status);
                        break;
                    case 3:
                        activity.dismissProgress();
                        activity.showDialog(activity.message, "", activity.status);
                        break;
                    case 4:
                        activity.dismissProgress();
                        activity.showDialog(activity.message, "", activity.status);
                        break;
                    case 5:
                        activity.dismissProgress();
                        activity.showDialog(activity.message, "", activity.status);
                        break;
                    case 6:
                        // Unlike the paths in onSuccess, this intent carries no qrcodeURL extra.
                        activity.startActivity(new Intent(activity, MyNewOrcodeActivity.class));
                        break;
                    case 7:
                        activity.showErrorMessage(activity.message);
                        break;
                    case 8:
                        activity.showErrorMessage(activity.message);
                        break;
                    default:
                        activity.showErrorMessage(activity.message);
                        break;
                }
            }
        });
        ConstraintLayout cl2 = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'cl2'", ConstraintLayout.class);
        AppCompatImageView iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
        TextView tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.inviteRegulationTv = Utils.findRequiredViewAsType(source, R.id.inviteRegulationTv, "field 'inviteRegulationTv'", TextView.class);
        ScrollView invitationSv = Utils.findRequiredViewAsType(source, R.id.invitationSv, "field 'invitationSv'", ScrollView.class);
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind call throws rather than clearing a binding that is already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the bound view fields so the activity no longer holds the views after unbinding.
        target.inviteBar = null;
        target.inviteTv1 = null;
        target.inviteTv2 = null;
        target.inviteRate = null;
        target.cl1 = null;
        target.inviteRegulationTv = null;

        // Removes the click handler, which holds a reference to the activity.
        view2.setOnClickListener(null);
        view2 = null;

    }
}
