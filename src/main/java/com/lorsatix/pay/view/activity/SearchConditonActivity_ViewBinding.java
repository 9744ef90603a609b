/*
 * Connects SearchConditonActivity's fields to views in an inflated layout and sends clicks on
 * nineteen of those views to the activity's single onViewClicked handler. The constructor does
 * this for each view in turn: it looks the view up by id, checks its class, stores it in the
 * activity and, if the view is clickable, also keeps the raw View in a field of this binder.
 * unbind reads those binder fields to detach every listener, so it relies on the constructor
 * having finished. unbind also clears the activity's fields, and a second call throws.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

/**
 * Implements Butter Knife's Unbinder, so whoever holds the returned instance can release the
 * activity's view references and click listeners in one call.
 */
public class SearchConditonActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. unbind sets it to null, and that is what makes a second unbind
     * call fail.
     */
    public SearchConditonActivity target;

    /**
     * Fails fast. A missing id or a view of an unexpected class makes a Utils call throw, which
     * leaves the activity partly bound and the remaining binder View fields null. target is final
     * so that each anonymous listener can capture it.
     */
    public SearchConditonActivity_ViewBinding(final SearchConditonActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable lookup. Its value is copied into a view*
        // field before the next lookup overwrites it.
        View view;
        // The description string is used only in Butter Knife's error message when the id cannot
        // be found; here it names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.portionSuccess_status_btn, "field \'portionSuccessStatusBtn\' and method \'onViewClicked\'");
        target.portionSuccessStatusBtn = Utils.castView(view, R.id.portionSuccess_status_btn, "field \'portionSuccessStatusBtn\'", Button.class);
        // Kept apart from the typed activity field because unbind nulls the activity fields first
        // and still needs this reference to remove the listener.
        viewPortionSuccessStatusBtn = view;
        // Every clickable view gets its own debouncing listener. All of them call the same
        // onViewClicked, which has to tell the sources apart from the View argument alone.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, passed on unchanged.
                target.onViewClicked(p0);
            }
        });
        // Same sequence as above: look up, type-check, store in the activity, keep the raw View,
        // then attach a debouncing listener.
        view = Utils.findRequiredView(source, R.id.terminated_status_btn, "field \'terminatedStatusBtn\' and method \'onViewClicked\'");
        target.terminatedStatusBtn = Utils.castView(view, R.id.terminated_status_btn, "field \'terminatedStatusBtn\'", Button.class);
        viewTerminatedStatusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in one step and get no
        // binder field, because unbind has no listener to remove from them.
        target.tableRow3 = Utils.findRequiredViewAsType(source, R.id.tableRow3, "field \'tableRow3\'", TableRow.class);
        // The action bar must be the app's own ActionBarView class; a layout that puts any other
        // view under this id fails the type check.
        target.searchAcitonBar = Utils.findRequiredViewAsType(source, R.id.search_acitonBar, "field \'searchAcitonBar\'", ActionBarView.class);
        // startTime and endTime are TextViews, but they are still clickable, and their taps reach
        // onViewClicked just like the buttons.
        view = Utils.findRequiredView(source, R.id.startTime, "field \'startTime\' and method \'onViewClicked\'");
        target.startTime = Utils.castView(view, R.id.startTime, "field \'startTime\'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.endTime, "field \'endTime\' and method \'onViewClicked\'");
        target.endTime = Utils.castView(view, R.id.endTime, "field \'endTime\'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typeTopIv = Utils.findRequiredViewAsType(source, R.id.typeTop_iv, "field \'typeTopIv\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.all_type_btn, "field \'allTypeBtn\' and method \'onViewClicked\'");
        target.allTypeBtn = Utils.castView(view, R.id.all_type_btn, "field \'allTypeBtn\'", Button.class);
        viewAllTypeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_type_btn, "field \'collectionTypeBtn\' and method \'onViewClicked\'");
        target.collectionTypeBtn = Utils.castView(view, R.id.collection_type_btn, "field \'collectionTypeBtn\'", Button.class);
        viewCollectionTypeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.paymentType_btn, "field \'paymentTypeBtn\' and method \'onViewClicked\'");
        target.paymentTypeBtn = Utils.castView(view, R.id.paymentType_btn, "field \'paymentTypeBtn\'", Button.class);
        viewPaymentTypeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withDraw_type_btn, "field \'withDrawTypeBtn\' and method \'onViewClicked\'");
        target.withDrawTypeBtn = Utils.castView(view, R.id.withDraw_type_btn, "field \'withDrawTypeBtn\'", Button.class);
        viewWithDrawTypeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A LinearLayout container is clickable too, and its clicks go to the same handler as the
        // buttons inside the screen.
        view = Utils.findRequiredView(source, R.id.payType_linear, "field \'payTypeLinear\' and method \'onViewClicked\'");
        target.payTypeLinear = Utils.castView(view, R.id.payType_linear, "field \'payTypeLinear\'", LinearLayout.class);
        viewPayTypeLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.showMoreBtn, "field \'showMoreBtn\' and method \'onViewClicked\'");
        // The cast result is thrown away because the activity has no field for this view. The call
        // only checks the type, and the binder's viewShowMoreBtn becomes the only reference kept.
        Utils.castView(view, R.id.showMoreBtn, "field \'showMoreBtn\'", ImageView.class);
        viewShowMoreBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_status_btn, "field \'allStatusBtn\' and method \'onViewClicked\'");
        target.allStatusBtn = Utils.castView(view, R.id.all_status_btn, "field \'allStatusBtn\'", Button.class);
        viewAllStatusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.successStatus_btn, "field \'successStatusBtn\' and method \'onViewClicked\'");
        target.successStatusBtn = Utils.castView(view, R.id.successStatus_btn, "field \'successStatusBtn\'", Button.class);
        viewSuccessStatusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.failedStatus_btn, "field \'failedStatusBtn\' and method \'onViewClicked\'");
        target.failedStatusBtn = Utils.castView(view, R.id.failedStatus_btn, "field \'failedStatusBtn\'", Button.class);
        viewFailedStatusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.handleStatus_btn, "field \'handleStatusBtn\' and method \'onViewClicked\'");
        target.handleStatusBtn = Utils.castView(view, R.id.handleStatus_btn, "field \'handleStatusBtn\'", Button.class);
        viewHandleStatusBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tableRow2, "field \'tableRow2\' and method \'onViewClicked\'");
        // As with showMoreBtn, only the type is checked here. After this, the row can be reached
        // only through viewTableRow2.
        Utils.castView(view, R.id.tableRow2, "field \'tableRow2\'", TableRow.class);
        viewTableRow2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lessValue, "field \'lessValue\' and method \'onViewClicked\'");
        // An EditText also gets the click listener, so a tap on the input field reaches
        // onViewClicked as well.
        target.lessValue = Utils.castView(view, R.id.lessValue, "field \'lessValue\'", EditText.class);
        viewLessValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreValue, "field \'moreValue\' and method \'onViewClicked\'");
        target.moreValue = Utils.castView(view, R.id.moreValue, "field \'moreValue\'", EditText.class);
        viewMoreValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelBtn, "field \'cancelBtn\' and method \'onViewClicked\'");
        // cancelBtn, and sureBtn below, are also only type-checked, while their clicks are still
        // sent to onViewClicked.
        Utils.castView(view, R.id.cancelBtn, "field \'cancelBtn\'", Button.class);
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sureBtn, "field \'sureBtn\' and method \'onViewClicked\'");
        Utils.castView(view, R.id.sureBtn, "field \'sureBtn\'", Button.class);
        viewSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the binding. A second call throws IllegalStateException because target is already
     * null by then.
     */
    @Override
    public void unbind() {
        // Copies target into a local so that this.target can be cleared before the activity's
        // fields are nulled.
        SearchConditonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so if a later step throws, a repeated call reports the
        // bindings as already cleared instead of running again.
        this.target = null;

        // Only the eighteen fields this binder assigned are nulled. showMoreBtn, tableRow2,
        // cancelBtn and sureBtn never had an activity field set.
        target.portionSuccessStatusBtn = null;
        target.terminatedStatusBtn = null;
        target.tableRow3 = null;
        target.searchAcitonBar = null;
        target.startTime = null;
        target.endTime = null;
        target.typeTopIv = null;
        target.allTypeBtn = null;
        target.collectionTypeBtn = null;
        target.paymentTypeBtn = null;
        target.withDrawTypeBtn = null;
        target.payTypeLinear = null;
        target.allStatusBtn = null;
        target.successStatusBtn = null;
        target.failedStatusBtn = null;
        target.handleStatusBtn = null;
        target.lessValue = null;
        target.moreValue = null;

        // Each listener is removed before the reference is dropped, so the views stop holding
        // listener objects that capture the activity and this binder.
        viewPortionSuccessStatusBtn.setOnClickListener(null);
        viewPortionSuccessStatusBtn = null;
        viewTerminatedStatusBtn.setOnClickListener(null);
        viewTerminatedStatusBtn = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewAllTypeBtn.setOnClickListener(null);
        viewAllTypeBtn = null;
        viewCollectionTypeBtn.setOnClickListener(null);
        viewCollectionTypeBtn = null;
        viewPaymentTypeBtn.setOnClickListener(null);
        viewPaymentTypeBtn = null;
        viewWithDrawTypeBtn.setOnClickListener(null);
        viewWithDrawTypeBtn = null;
        viewPayTypeLinear.setOnClickListener(null);
        viewPayTypeLinear = null;
        viewShowMoreBtn.setOnClickListener(null);
        viewShowMoreBtn = null;
        viewAllStatusBtn.setOnClickListener(null);
        viewAllStatusBtn = null;
        viewSuccessStatusBtn.setOnClickListener(null);
        viewSuccessStatusBtn = null;
        viewFailedStatusBtn.setOnClickListener(null);
        viewFailedStatusBtn = null;
        viewHandleStatusBtn.setOnClickListener(null);
        viewHandleStatusBtn = null;
        viewTableRow2.setOnClickListener(null);
        viewTableRow2 = null;
        viewLessValue.setOnClickListener(null);
        viewLessValue = null;
        viewMoreValue.setOnClickListener(null);
        viewMoreValue = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
    }

    /**
     * Raw references to the nineteen clickable views, kept only so unbind can remove their
     * listeners. They are assigned in the constructor and nulled in unbind.
     */
    public View viewTableRow2;

    public View viewCancelBtn;

    public View viewAllStatusBtn;

    public View viewAllTypeBtn;

    public View viewLessValue;

    public View viewPaymentTypeBtn;

    public View viewCollectionTypeBtn;

    public View viewPayTypeLinear;

    public View viewHandleStatusBtn;

    public View viewFailedStatusBtn;

    public View viewStartTime;

    public View viewMoreValue;

    public View viewTerminatedStatusBtn;

    public View viewEndTime;

    public View viewWithDrawTypeBtn;

    public View viewShowMoreBtn;

    public View viewSuccessStatusBtn;

    public View viewSureBtn;

    /**
     * Like the other view* fields, this stays null if the constructor threw before reaching its
     * view. In that case unbind cannot complete.
     */
    public View viewPortionSuccessStatusBtn;
}
