/*
 * Steps back through the second identity authentication screen. onStart shows the exit dialog
 * unless it is already showing. onFinish branches on idCardInfoType: 1004 resets the form and sets
 * the type to -1; 1005 either clears the uploaded face photo or switches to the hand-held form and
 * sets the type to 1004; any other value shows the exit dialog. Each call reads and writes the
 * activity's view fields and flags directly, so the state one call leaves decides what the next
 * call does.
 */
package app.view.listener;

import android.view.View;
import androidx.core.content.ContextCompat;

import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.IdentityAuthenticationSecondActivity;

import app.net.callback.ResultCallback;

public class IdentityAuthenticationStepListener implements ResultCallback {
    public final IdentityAuthenticationSecondActivity activity;

    public IdentityAuthenticationStepListener(IdentityAuthenticationSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (!activity.exitDialog.isDialogShowing()) {
            activity.exitDialog.showDialog();
        }
    }

    @Override
    public void onFinish() {
        // Take a start at 1005 with faceUploaded at 1. The first call clears the photo, the second
        // moves to 1004, the third resets to -1 and the fourth shows the exit dialog.
        if (activity.idCardInfoType == 1004) {
            activity.handMovementFaceLl.setVisibility(View.VISIBLE);
            activity.idCardPhotoLl.setVisibility(View.VISIBLE);
            activity.handMovementLl.setVisibility(View.GONE);
            activity.identityInfoHmLinear.setVisibility(View.GONE);

            // The typed identity fields are blanked, so the form starts empty the next time it is
            // shown.
            activity.cardNumberHmEt.setText("");
            activity.cardNameHmEt.setText("");
            activity.addressEt.setText("");
            activity.issuingAuthorityEt.setText("");

            // Both date labels go back to the please-choose text in grey, and endDateSet and
            // startDateSet drop to 0. This matches the unchecked long-term box.
            activity.endTime.setText("请选择");
            activity.timeCb.setChecked(false);
            activity.endTime.setTextColor(ContextCompat.getColor(activity.context, R.color.text_nine_color));
            activity.startTime.setTextColor(ContextCompat.getColor(activity.context, R.color.text_nine_color));

            activity.startTime.setText("请选择");
            activity.endDateSet = 0;
            activity.startDateSet = 0;


            activity.idenInfoIv.setVisibility(View.VISIBLE);
            // The commit button is disabled and gets the disabled background.
            activity.commitBtn.setEnabled(false);
            activity.commitBtn.setBackgroundResource(R.drawable.bt_enable_bg);

            // -1 matches neither branch, so the next call falls through to the exit dialog.
            activity.idCardInfoType = -1;

        } else if (activity.idCardInfoType == 1005) {

            // An uploaded face photo is undone first and the type stays 1005, so only the
            // following call leaves this stage.
            if (activity.faceUploaded == 1) {
                activity.lifePhoto.setImageResource(R.drawable.home_tj);
                activity.reappearBtn.setVisibility(View.GONE);
                activity.faceUploaded = 0;
            } else {
                // Otherwise the layout switches to the editable hand-held form, the fields and
                // dates are cleared, and the commit button is enabled with the green background.
                activity.detailedInformationLl.setVisibility(View.VISIBLE);
                activity.handMovementFaceLl.setVisibility(View.GONE);
                activity.idCardPhotoLl.setVisibility(View.GONE);
                activity.handMovementLl.setVisibility(View.VISIBLE);
                activity.identityInfoHmLinear.setVisibility(View.VISIBLE);

                activity.cardNumberHmTv.setVisibility(View.GONE);
                activity.cardNumberHmEt.setVisibility(View.VISIBLE);
                activity.cardNumberHmEt.setText("");
                activity.cardNameHmEt.setText("");
                activity.addressEt.setText("");
                activity.issuingAuthorityEt.setText("");

                activity.endTime.setText("请选择");
                activity.timeCb.setChecked(false);
                activity.endTime.setTextColor(ContextCompat.getColor(activity.context, R.color.text_nine_color));
                activity.startTime.setTextColor(ContextCompat.getColor(activity.context, R.color.text_nine_color));

                activity.startTime.setText("请选择");
                activity.endDateSet = 0;
                activity.startDateSet = 0;

                activity.cardNameHmEt.setVisibility(View.VISIBLE);
                activity.cardNameHmTv.setVisibility(View.GONE);
                activity.idenInfoIv.setVisibility(View.GONE);
                activity.lifeLinear.setVisibility(View.GONE);
                activity.lifePhoto.setImageResource(R.drawable.home_tj);

                activity.commitBtn.setEnabled(true);
                activity.commitBtn.setBackgroundResource(R.drawable.bt_green_bg);
                // The action bar shows its right text button and hides the back radio for the
                // hand-held form.
                activity.identifySecondActionBar.showRightTvBtn();
                activity.identifySecondActionBar.hideBackRadio();
                activity.tipsAndReappearLayout.setVisibility(View.GONE);
                // Setting 1004 makes the next call run the reset branch above.
                activity.idCardInfoType = 1004;

            }

        } else {

            if (!activity.exitDialog.isDialogShowing()) {
                // When addUpdateType is 1, the dialog message is replaced with a warning that the
                // ID card photo upload is not finished. Otherwise the dialog keeps its current
                // message.
                if (activity.addUpdateType == 1) {
                    activity.exitDialog.setDialogMessage((CharSequence) "您身份证拍照上传还未完成，是否确定中断操作");
                }
                activity.exitDialog.showDialog();
            }

        }
    }
}
