/*
 * Fills an AccountListAdapter.ViewHolder with the photo, account-number and selection-mark views
 * of one row, and empties those fields again on unbind.
 */
package com.lorsatix.pay.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.lorsatix.pay.R;

public class AccountListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AccountListAdapter.ViewHolder target;

    /**
     * Throws if any of the three ids is missing under source or has an unexpected type; fields
     * assigned before the failing lookup stay filled.
     */
    public AccountListAdapter$ViewHolder_ViewBinding(AccountListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.userPhotoIv = Utils.findRequiredViewAsType(source, R.id.userPhotoIv, "field 'userPhotoIv'", ImageView.class);
        target.accountNumTv = Utils.findRequiredViewAsType(source, R.id.accountNumTv, "field 'accountNumTv'", TextView.class);
        target.selectStatusIv = Utils.findRequiredViewAsType(source, R.id.selectStatusIv, "field 'selectStatusIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userPhotoIv = null;
        target.accountNumTv = null;
        target.selectStatusIv = null;
    }
}
