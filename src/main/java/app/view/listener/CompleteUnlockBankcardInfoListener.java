/*
 * Validates the unlock form for a blacklisted bank card and, when the form passes, submits it
 * through the activity's image uploader. onStart closes the activity. onFinish reads the name,
 * phone and ID number fields, shows the first failing check as a message and stops there. When the
 * activity needs an audit, both uploaded image URLs must be present and are sent along; otherwise
 * empty strings go in their place.
 */
package app.view.listener;

import android.text.TextUtils;

import app.net.callback.ResultCallback;
import app.util3.AppUtils;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.CompleteUnlockBankcardInfoActivity;

public class CompleteUnlockBankcardInfoListener implements ResultCallback {

    public final CompleteUnlockBankcardInfoActivity activity;

    public CompleteUnlockBankcardInfoListener(CompleteUnlockBankcardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        String cardholderStr = this.activity.nameEt.getText().toString();
        String retainPhoneStr = this.activity.phoneEt.getText().toString();
        String idCardStr = this.activity.idCardEt.getText().toString();
        // All three fields are checked for emptiness before any format check, in the order name,
        // phone, ID.
        if (TextUtils.isEmpty(cardholderStr)) {
            this.activity.showMessage(this.activity.getString(R.string.import_your_name));
        } else if (TextUtils.isEmpty(retainPhoneStr)) {
            this.activity.showMessage(this.activity.getString(R.string.import_your_phone));
        } else if (TextUtils.isEmpty(idCardStr)) {
            this.activity.showMessage(this.activity.getString(R.string.id_number_hint));
        } else if (!this.activity.needAudit) {
            if (!AppUtils.isValidIdCard(idCardStr)) {
                this.activity.showMessage(this.activity.getString(R.string.import_your_right_idcard));
            } else if (!AppUtils.isValidPhone(retainPhoneStr)) {
                this.activity.showMessage(this.activity.getString(R.string.import_your_right_phone));
            } else {
                // The toggle is hidden and the success notice shown before the uploader call is
                // made.
                this.activity.showToggle("", false);
                this.activity.showMessage(this.activity.getString(R.string.applyfor_succeed_wait));
                this.activity.imageUploader.addBlackCard(this.activity.blackBankCardId, cardholderStr, idCardStr, retainPhoneStr, "", "");
            }
        } else if (TextUtils.isEmpty(this.activity.idCardImageUrl)) {
            this.activity.showMessage(this.activity.getString(R.string.uploading_your_idcard_picture));
        } else if (TextUtils.isEmpty(this.activity.bankCardImageUrl)) {
            this.activity.showMessage(this.activity.getString(R.string.uploading_your_bankcard_picture));
        } else if (!AppUtils.isValidIdCard(idCardStr)) {
            this.activity.showMessage(this.activity.getString(R.string.import_your_right_idcard));
        } else if (!AppUtils.isValidPhone(retainPhoneStr)) {
            this.activity.showMessage(this.activity.getString(R.string.import_your_right_phone));
        } else {
            this.activity.showToggle("", false);
            this.activity.showMessage(this.activity.getString(R.string.applyfor_succeed_wait));
            // Same submission as the no-audit branch, but carrying both image URLs.
            this.activity.imageUploader.addBlackCard(this.activity.blackBankCardId, cardholderStr, idCardStr, retainPhoneStr, this.activity.idCardImageUrl, this.activity.bankCardImageUrl);
        }
    }
}
