package com.dormenix.livebodylibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Stand-in for the Dormenix live-body kit's timeout dialog (vendor library, not served): says that
 * the check timed out; its button hands on to the callback.
 */
public class TimeoutDialogFragment extends DialogFragment {
    /** What the dialog's button does. */
    public interface Callback {
        void onConfirm();
    }

    public Callback callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle("检测超时")
                .setMessage("未能在规定时间内完成检测，请重试")
                .setPositiveButton("确定", (dialog, which) -> {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                })
                .create();
    }
}
