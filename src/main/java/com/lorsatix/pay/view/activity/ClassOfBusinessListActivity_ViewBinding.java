/*
 * Copies three views out of source into fields of the given activity (an action bar, a search view
 * and a list), and unbind sets those fields back to null. Each lookup throws if its id is missing
 * or the view has another class, so a mismatched layout fails during binding rather than later.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.Utils;

public class ClassOfBusinessListActivity_ViewBinding implements Unbinder {
    public ClassOfBusinessListActivity target;

    public ClassOfBusinessListActivity_ViewBinding(ClassOfBusinessListActivity target, View source) {
        this.target = target;

        target.classListBar = Utils.findRequiredViewAsType(source, R.id.class_list_bar, "field 'classListBar'", ActionBarView.class);
        target.classListSv = Utils.findRequiredViewAsType(source, R.id.class_list_sv, "field 'classListSv'", SearchView.class);
        target.classLv = Utils.findRequiredViewAsType(source, R.id.class_lv, "field 'classLv'", ListView.class);
    }

    @Override
    public void unbind() {
        ClassOfBusinessListActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classListBar = null;
        target.classListSv = null;
        target.classLv = null;
    }
}
