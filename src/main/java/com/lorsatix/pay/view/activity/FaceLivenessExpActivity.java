/*
 * Extends the face liveness screen so that a finished or timed-out check ends in a modal tip
 * dialog, whose single button returns the captured result files to the caller.
 * onLivenessCompletion records pass or fail in mLivenessPassed, then calls showTipDialog, which
 * builds the dialog once and shows it. The button reads that flag to pick the result code, so the
 * flag must be set before the dialog is shown.
 */
package com.lorsatix.pay.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.lorsatix.pay.R;

import app.dialog2.ButtonClickListener;
import app.dialog2.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class FaceLivenessExpActivity extends FaceLivenessActivity {

    public CustomDialog dialog;
    /**
     * Set only in onLivenessCompletion; it decides between RESULT_OK and RESULT_CANCELED when the
     * dialog's button is pressed.
     */
    private boolean mLivenessPassed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        // The base handling runs first; mIsCompletion below is read after it.
        super.onLivenessCompletion(status, message, base64ImageMap);

        // Success needs both an OK status and mIsCompletion; any status other than the three
        // timeouts shows no dialog and leaves the flag unchanged.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            mLivenessPassed = true;
            showTipDialog("活体检测", "检测成功");
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            mLivenessPassed = false;
            showTipDialog("活体检测", "采集超时");
        }

    }

    /**
     * The dialog is built on the first call only; later calls re-show that same dialog, so its
     * title and message stay those of the first call.
     */
    public final void showTipDialog(String title, String message) {
        if (dialog == null) {
            final CustomDialog.Params p = new CustomDialog.Params(this);
            p.title = title;
            p.message = message;
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    // The list is cast to Serializable to fit into the bundle, which requires the
                    // runtime list to be serializable.
                    List<File> livenessResultFileList = getLivenessResultFileList();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("livenessFileList", (Serializable) livenessResultFileList);
                    Intent it = new Intent();
                    it.putExtras(bundle);
                    // After a timeout the flag is false, so the caller receives RESULT_CANCELED
                    // but still gets the file list.
                    setResult(mLivenessPassed ? RESULT_OK : RESULT_CANCELED, it);

                    FaceLivenessExpActivity.this.dialog.dismiss();
                    FaceLivenessExpActivity.this.finish();

                }
            };
            CharSequence negative = "确认";
            p.negativeText = negative;
            p.negativeListener = negativeListener;

            LayoutInflater inflater = (LayoutInflater) p.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog customDialog = new CustomDialog(p.context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_alertdialog, null);
            customDialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(p.title);
            // set the negativeButton
            if (p.negativeText != null) {
                ((TextView) layout.findViewById(R.id.cancle_tv)).setText(p.negativeText);
                // The button's click is handed to ButtonClickListener together with the params
                // that hold negativeListener.
                if (p.negativeListener != null) {
                    (layout.findViewById(R.id.cancle_tv)).setOnClickListener(
                            new ButtonClickListener(p, customDialog));
                }
            } else {
                (layout.findViewById(R.id.cancle_tv)).setVisibility(View.GONE);
            }

            // set the message
            if (p.message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(p.message);
            }

            customDialog.setContentView(layout);
            this.dialog = customDialog;
            // Not cancelable, so the back key cannot close it; the button, which sets the result
            // and finishes, is the way out.
            customDialog.setCancelable(false);
        }
        // Dismissing before show means a repeat call hides the dialog and then displays it again.
        dialog.dismiss();
        dialog.show();
    }
}
