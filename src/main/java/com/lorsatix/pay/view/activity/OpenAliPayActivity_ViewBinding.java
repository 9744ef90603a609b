/*
 * Binds OpenAliPayActivity's action bar and error-text fields from the layout and clears them on
 * unbind, throwing if unbind runs twice.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

public class OpenAliPayActivity_ViewBinding implements Unbinder {
    public OpenAliPayActivity target;

    public OpenAliPayActivity_ViewBinding(OpenAliPayActivity target, View source) {
        this.target = target;

        target.openAliPayActionbar = Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.open_ali_pay_actionbar, "field 'openAliPayActionbar'", ActionBarView.class);
        // These four views are looked up only into locals. The layout must still contain them with
        // the given types or binding fails, but the activity gets no field for them and unbind has
        // nothing to clear.
        TextView statusTv = Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.status_tv, "field 'statusTv'", TextView.class);
        TextView statusStrTv = Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.status_str_tv, "field 'statusStrTv'", TextView.class);
        ImageView image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        TextView statusErrorTv = Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.status_error_tv, "field 'statusErrorTv'", TextView.class);
        target.statusErrorStrTv = Utils.findRequiredViewAsType(source, com.lorsatix.pay.R.id.status_error_str_tv, "field 'statusErrorStrTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OpenAliPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the guard above.
        this.target = null;

        target.openAliPayActionbar = null;
        target.statusErrorStrTv = null;
    }
}
