/*
 * Connects a PosTypeExpandableListViewAdapter.ParentViewHolder to a group row by looking up
 * pos_type_title_tv. unbind clears that field and the target.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lorsatix.pay.R;

public class PosTypeExpandableListViewAdapter$ParentViewHolder_ViewBinding implements Unbinder {
    public PosTypeExpandableListViewAdapter.ParentViewHolder target;

    public PosTypeExpandableListViewAdapter$ParentViewHolder_ViewBinding(PosTypeExpandableListViewAdapter.ParentViewHolder target, View view) {
        this.target = target;
        // Throws IllegalStateException if the group layout has no pos_type_title_tv or it is not a
        // TextView.
        target.posTypeTitleTv = Utils.findRequiredViewAsType(view, R.id.pos_type_title_tv, "field 'posTypeTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PosTypeExpandableListViewAdapter.ParentViewHolder target = this.target;
        // unbind works once per binding: the first call nulls target, so any repeat throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.posTypeTitleTv = null;
        }
    }
}
