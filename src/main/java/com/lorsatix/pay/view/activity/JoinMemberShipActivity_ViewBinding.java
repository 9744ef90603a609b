/*
 * Binds JoinMemberShipActivity's views from a layout root and handles taps on the join button
 * inside its own listener. The constructor finds each required view with ButterKnife's Utils,
 * which throws if a view is missing or has the wrong type. It keeps the button so unbind can
 * detach the listener later. On a tap, the listener checks the activity's login, ID card, bank
 * card and business fields in a fixed order and stops at the first step that is not met. Only when
 * every check passes does it confirm the purchase or open the POS payment page.
 */
package com.lorsatix.pay.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;
import com.lorsatix.pay.view.view.LimitListView;

import app.util2.LogMessages;
import app.util3.MoneyFormatter;

public class JoinMemberShipActivity_ViewBinding implements Unbinder {
    public JoinMemberShipActivity target;
    /**
     * The button is kept only here, not on the activity, so unbind can remove its click listener.
     */
    public View viewJoinMemberBtn;

    public JoinMemberShipActivity_ViewBinding(final JoinMemberShipActivity target, View source) {
        this.target = target;

        View view;
        target.joinMemberShipActionBar = Utils.findRequiredViewAsType(source, R.id.joinMemberShipActionBar, "field 'joinMemberShipActionBar'", ActionBarView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPriceTv, "field 'originalPriceTv'", TextView.class);
        target.salesPriceTv = Utils.findRequiredViewAsType(source, R.id.salesPriceTv, "field 'salesPriceTv'", TextView.class);
        // The description string is used only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.joinMemberBtn, "field 'joinMemberBtn' and method 'onViewClicked'");
        // The cast result is not stored; this call only checks that the view is an
        // AppCompatImageView.
        Utils.castView(view, R.id.joinMemberBtn, "field 'joinMemberBtn'", AppCompatImageView.class);
        viewJoinMemberBtn = view;
        // The debouncing listener drops repeat taps that arrive before the current tap has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // A user who is not logged in is sent to LoginActivity with isNeedCacheToken set
                // to true, and the method returns, so none of the later checks run.
                if (!target.isLoggedIn) {
                    Intent intent = new Intent();
                    intent.setClass(target.context, LoginActivity.class);
                    intent.putExtra("isNeedCacheToken", true);
                    target.context.startActivity(intent);
                    return;
                }

                // The order of these checks sets the priority. A pending handheld ID photo comes
                // first, then the ID audit, then the debit card, then the credit card. Each check
                // passes 15 to the activity's dialog helper.
                if (target.idCardStatus == 1 && target.needUploadHoldIdCard == 1) {
                    target.showUploadHandheldDialog(15);
                } else if (target.idCardStatus == 0) {
                    target.handleAuditStatus(target.auditStatus, 15);
                } else if (target.bankCardStatus == 0) {
                    // If the quota check returns true, the tap ends here and the bind-card dialog
                    // is not shown.
                    if (target.isBankCardQuotaExceeded()) {
                        return;
                    }

                    target.showBindBankcardDialog(15);
                } else if (target.bankCreditCardStatus == 0) {
                    target.showAddBankcardDialog(15);
                } else {
                    // With userBusinessInfoType 1 and a userType other than 2, the user goes to
                    // the merchant-number application instead of paying. Everyone else reaches the type
                    // branch.
                    if (target.userBusinessInfoType == 1) {
                        if (target.userType != 2) {
                            target.showAlternativeSuppliersDialog(15);
                        } else {
                            // For type 0 the activity's own buttons and title go to the confirm
                            // dialog; any type other than 0 or 1 does nothing.
                            if (target.type == 0) {
                                target.showConfirmDialog(target.buttons, target.btnTitle);
                            } else if (target.type == 1) {  // pay for the membership on the POS device page
                                Intent intent = new Intent(target.context, PayPOSDeviceActivity.class);
                                // The money extra is added only when origPrice parses to a nonzero
                                // int. For example, origPrice "0" gives no money extra.
                                if (LogMessages.parseIntValue(target.origPrice) != 0) {
                                    intent.putExtra("money", Integer.valueOf(MoneyFormatter.parseMoney(target.origPrice)));
                                }

                                // A prePrice of 0 leaves out realMoney, so the payment page gets
                                // only the extras that carry a nonzero value.
                                if (target.prePrice != 0) {
                                    intent.putExtra("realMoney", target.prePrice);
                                }

                                intent.putExtra("applyForType", 1);
                                target.startActivity(intent);
                            }
                        }
                    } else {
                        // Same type dispatch as in the branch for business type 1 with userType 2.
                        if (target.type == 0) {
                            target.showConfirmDialog(target.buttons, target.btnTitle);
                        } else if (target.type == 1) {  // pay for the membership on the POS device page
                            Intent intent = new Intent(target.context, PayPOSDeviceActivity.class);
                            if (LogMessages.parseIntValue(target.origPrice) != 0) {
                                intent.putExtra("money", Integer.valueOf(MoneyFormatter.parseMoney(target.origPrice)));
                            }

                            if (target.prePrice != 0) {
                                intent.putExtra("realMoney", target.prePrice);
                            }

                            intent.putExtra("applyForType", 1);
                            target.startActivity(intent);
                        }
                    }
                }
            }
        });
        target.memberRightsLv = Utils.findRequiredViewAsType(source, R.id.memberRightsLv, "field 'memberRightsLv'", LimitListView.class);
        // Only checks that bottom_layout exists as a ConstraintLayout; the result is not kept.
        Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        JoinMemberShipActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so a failure during the clearing below still leaves
        // this binding marked as unbound.
        this.target = null;

        target.joinMemberShipActionBar = null;
        target.originalPriceTv = null;
        target.salesPriceTv = null;
        target.memberRightsLv = null;

        viewJoinMemberBtn.setOnClickListener(null);
        viewJoinMemberBtn = null;
    }
}
