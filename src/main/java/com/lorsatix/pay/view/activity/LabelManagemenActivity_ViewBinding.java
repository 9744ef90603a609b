/*
 * Binds LabelManagemenActivity's action bar, list and empty-label text, and sends taps on the
 * empty text and the add row to target.onViewClicked. Both clickable views are kept in fields so
 * unbind can detach their listeners. unbind can run only once.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class LabelManagemenActivity_ViewBinding implements Unbinder {
    public LabelManagemenActivity target;
    public View viewNoLabelEmpty;
    public View viewAddLabel;

    public LabelManagemenActivity_ViewBinding(final LabelManagemenActivity target, View source) {
        this.target = target;

        View view;
        target.labelManagemenActionBar = Utils.findRequiredViewAsType(source, R.id.label_managemen_actionBar, "field 'labelManagemenActionBar'", ActionBarView.class);
        target.labelLv = Utils.findRequiredViewAsType(source, R.id.label_lv, "field 'labelLv'", ListView.class);
        // This view is both stored on the activity as noLabelEmpty and given a click listener.
        view = Utils.findRequiredView(source, R.id.no_label_empty, "field 'noLabelEmpty' and method 'onViewClicked'");
        target.noLabelEmpty = Utils.castView(view, R.id.no_label_empty, "field 'noLabelEmpty'", TextView.class);
        viewNoLabelEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener forwards the tapped view itself, so onViewClicked has to tell the
                // two views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addLabeLl, "field 'addLabeLl' and method 'onViewClicked'");
        // The add row is not stored on the activity; the cast only checks that it is a
        // LinearLayout.
        Utils.castView(view, R.id.addLabeLl, "field 'addLabeLl'", LinearLayout.class);
        viewAddLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up only so that a missing view or a wrong type fails here; the result is not
        // kept.
        Utils.findRequiredViewAsType(source, R.id.linearLayout20, "field 'linearLayout20'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        LabelManagemenActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so a second unbind throws instead of repeating the work.
        this.target = null;

        target.labelManagemenActionBar = null;
        target.labelLv = null;
        target.noLabelEmpty = null;

        // The listeners are removed through the views kept here, because the add row has no field
        // on the activity.
        viewNoLabelEmpty.setOnClickListener(null);
        viewNoLabelEmpty = null;
        viewAddLabel.setOnClickListener(null);
        viewAddLabel = null;
    }
}
