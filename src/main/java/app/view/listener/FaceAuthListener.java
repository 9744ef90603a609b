/*
 * Drives the face authentication screen from a ResultCallback. onStart shows one of two exit
 * dialogs, and onFinish submits the hand-held ID card upload only when both image URLs are
 * present.
 */
package app.view.listener;

import android.text.TextUtils;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;

public class FaceAuthListener implements ResultCallback {

    public final AuthenticationFaceInfoActivity activity;

    public FaceAuthListener(AuthenticationFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // A bankcardType of 1 picks faceExitDialog; any other value, such as 0 or 2, picks
        // bankCardExitDialog.
        if (activity.bankcardType == 1) {
            // The isShowing check keeps a repeated onStart from calling show on a dialog already
            // on screen.
            if (!activity.faceExitDialog.isShowing()) {
                activity.faceExitDialog.show();
            }
        } else {
            if (!activity.bankCardExitDialog.isShowing()) {
                activity.bankCardExitDialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        // Null and empty both count as missing, so lacking either image gives the invalid-params
        // toast and no upload.
        if (!TextUtils.isEmpty(activity.faceImageUrl) && !TextUtils.isEmpty(activity.handHoldImageUrl)) {
            activity.showToggle(activity.getString(R.string.label_txt_auth_commit), false);
            activity.uploadPresenter.addHoldIdCard(activity.cardNum, activity.faceImageUrl, 1, activity.handHoldImageUrl);
        } else {
            activity.showToast(activity.getString(R.string.err1_invalid_params));
        }

    }
}
