/*
 * Binds the NFC entry screen's action bar and two text views into a MobileNfcActivity. It also
 * attaches the confirm button's behaviour directly inside the binding, without calling a method on
 * the activity. A click first checks that NFC is switched on and, if not, offers the system
 * settings through a dialog. Otherwise, in page type 0, it shows a loading indicator and asks the
 * activity's presenter for the pay business status, whose result reaches
 * MobileNfcActivity.onSuccess. unbind clears the three stored fields and the button listener and
 * may run only once.
 */
package com.lorsatix.pay.view.activity;

import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.customview.ActionBarView;

import app.net.callback.ActionListener;
import app.dialog2.DialogBuilder;
import app.pay.presenter.PayPresenter;
import app.view.listener.MobileNfcSettingsListener;

public class MobileNfcActivity_ViewBinding implements Unbinder {
    public MobileNfcActivity target;

    /**
     * Kept so unbind can detach the confirm button's listener.
     */
    public View confirmTypeView;

    public MobileNfcActivity_ViewBinding(final MobileNfcActivity target, View source) {
        this.target = target;

        target.mobileNfcNewActionBar = Utils.findRequiredViewAsType(source, R.id.mobile_nfc_new_action_bar, "field 'mobileNfcNewActionBar'", ActionBarView.class);
        target.TitleTv = Utils.findRequiredViewAsType(source, R.id.Title_tv, "field 'TitleTv'", TextView.class);
        target.mobileNfcTv = Utils.findRequiredViewAsType(source, R.id.mobile_nfc_tv, "field 'mobileNfcTv'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.item_status_iv, "field 'itemStatusIv'", ImageView.class);

        // The confirm button is checked to be a Button, but only this binding keeps it, as
        // confirmTypeView.
        View confirm = Utils.findRequiredView(source, R.id.confirm_type_btn, "field 'confirmTypeBtn' and method 'onViewClicked'");
        Utils.castView(confirm, R.id.confirm_type_btn, "field 'confirmTypeBtn'", Button.class);
        confirmTypeView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The activity's nfcAdapter and pageType are read at click time, not at bind time.
                // That matters because onCreate assigns them after ButterKnife.bind has run.
                MobileNfcActivity activity = target;
                NfcAdapter nfcAdapter = activity.nfcAdapter;
                // The dialog appears only when NFC hardware exists but is switched off. Without
                // hardware, nfcAdapter is null and the click goes on to the pageType check.
                if (nfcAdapter != null && !nfcAdapter.isEnabled()) {
                    final DialogBuilder nfcSettingBuilder = new DialogBuilder(activity);
                    nfcSettingBuilder.setTitleRes(R.string.open_nfc);
                    // Touching outside does not dismiss the dialog. The settings button runs
                    // MobileNfcSettingsListener, and the confirm slot shows the cancel label with
                    // no listener.
                    nfcSettingBuilder.dialog.setCanceledOnTouchOutside(false);
                    nfcSettingBuilder.setNeutralButton(activity.getString(R.string.setting), new MobileNfcSettingsListener(activity));
                    nfcSettingBuilder.setConfirmButton(activity.getString(R.string.cancel), (ActionListener) null);
                    nfcSettingBuilder.show();
                } else if (activity.pageType == 0) {
                    // The loading indicator stays up until onSuccess handles the
                    // GetPayBusinessStatus result and calls hideLoading.
                    activity.showLoading(activity.getString(R.string.loading), false);
                    ((PayPresenter) activity.presenter).loadPayBusinessStatus();
                }
            }
        });
    }

    /**
     * Throws on a second call. Only the three views stored on the activity are nulled, along with
     * the confirm listener.
     */
    @Override
    public void unbind() {
        MobileNfcActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileNfcNewActionBar = null;
        target.TitleTv = null;
        target.mobileNfcTv = null;

        confirmTypeView.setOnClickListener(null);
        confirmTypeView = null;
    }
}
