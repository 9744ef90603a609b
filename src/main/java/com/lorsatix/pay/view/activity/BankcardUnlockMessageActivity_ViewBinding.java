/*
 * ButterKnife binding for the card detail screen. The constructor finds the annotated views under
 * the given root, stores them on the activity, and sends clicks on the unlock button to
 * target.onViewClicked() through a debouncing listener; unbind nulls those fields and detaches the
 * listener. Lookups run one after another, and the first id that is absent or of the wrong type
 * throws IllegalStateException, which stops binding part way.
 */
package com.lorsatix.pay.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankcardUnlockMessageActivity_ViewBinding implements Unbinder {
    public BankcardUnlockMessageActivity target;

    public View unlockBtnView;

    public BankcardUnlockMessageActivity_ViewBinding(BankcardUnlockMessageActivity target, View source) {
        this.target = target;

        target.bankCardUnlockMessageActionBar = Utils.findRequiredViewAsType(source, R.id.bank_card_unlock_message_action_bar, "field 'bankCardUnlockMessageActionBar'", ActionBarView.class);
        target.bankCardNameTv = Utils.findRequiredViewAsType(source, R.id.bank_card_name_tv, "field 'bankCardNameTv'", TextView.class);
        target.bankCardTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_type_tv, "field 'bankCardTypeTv'", TextView.class);
        target.bankCardNumberTv = Utils.findRequiredViewAsType(source, R.id.bank_card_number_tv, "field 'bankCardNumberTv'", TextView.class);
        target.bankCardMassageTv = Utils.findRequiredViewAsType(source, R.id.bank_card_massage_tv, "field 'bankCardMassageTv'", TextView.class);
        target.bankCardTimeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_time_tv, "field 'bankCardTimeTv'", TextView.class);
        ListView wrongLv = Utils.findRequiredViewAsType(source, R.id.wrong_lv, "field 'wrongLv'", ListView.class);
        target.bankCardMassageWrongTv = Utils.findRequiredViewAsType(source, R.id.bank_card_massage_wrong_tv, "field 'bankCardMassageWrongTv'", TextView.class);
        target.bankCardAuditTimeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_audit_time_tv, "field 'bankCardAuditTimeTv'", TextView.class);
        target.auditWrongLl = Utils.findRequiredViewAsType(source, R.id.audit_wrong_ll, "field 'auditWrongLl'", LinearLayout.class);
        // The button is fetched as a plain View so the same reference can be kept for unbind and
        // given the click listener, then cast to Button for the field.
        View unlockBtnView = Utils.findRequiredView(source, R.id.unlock_btn, "field 'unlockBtn' and method 'onViewClicked'");
        target.unlockBtn = Utils.castView(unlockBtnView, R.id.unlock_btn, "field 'unlockBtn'", Button.class);
        this.unlockBtnView = unlockBtnView;
        // DebouncingOnClickListener ignores further clicks until a message posted to the main
        // thread re-enables them, so a quick double tap starts the completion screen once.
        unlockBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        // Fields declared at the end of the activity class are bound here like the others; where a
        // field is declared has no effect on binding.
        target.idcardIv = Utils.findRequiredViewAsType(source, R.id.idcard_iv, "field 'idcardIv'", ImageView.class);
        LinearLayout idcardLl = Utils.findRequiredViewAsType(source, R.id.idcard_ll, "field 'idcardLl'", LinearLayout.class);
        target.bankcardIv = Utils.findRequiredViewAsType(source, R.id.bankcard_iv, "field 'bankcardIv'", ImageView.class);
        LinearLayout bankcardLl = Utils.findRequiredViewAsType(source, R.id.bankcard_ll, "field 'bankcardLl'", LinearLayout.class);
        target.photoLl = Utils.findRequiredViewAsType(source, R.id.photo_ll, "field 'photoLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankcardUnlockMessageActivity target = this.target;
        // A second call throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankCardUnlockMessageActionBar = null;
        target.bankCardNameTv = null;
        target.bankCardTypeTv = null;
        target.bankCardNumberTv = null;
        target.bankCardMassageTv = null;
        target.bankCardTimeTv = null;
        target.bankCardMassageWrongTv = null;
        target.bankCardAuditTimeTv = null;
        target.auditWrongLl = null;
        target.unlockBtn = null;
        target.idcardIv = null;
        target.bankcardIv = null;
        target.photoLl = null;

        // Detaching the listener drops its reference to the activity, and the stored view is then
        // released as well.
        unlockBtnView.setOnClickListener(null);
        unlockBtnView = null;
    }
}
