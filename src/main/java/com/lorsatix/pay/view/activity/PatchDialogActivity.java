/*
 * Shows an alert dialog over a transparent-styled activity, with a title, a message and two
 * buttons, and opens and closes without transition animations. Callers build the launch intent
 * with createIntent, and onCreate falls back to string resources for a missing title or message.
 * The cancel action and both buttons pass this activity to listener classes that decide what each
 * one does.
 */
package com.lorsatix.pay.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.view.listener.PatchDialogCancelListener;
import app.view.listener.PatchDialogDismissListener;
import app.view.listener.PatchDialogRestartListener;

import com.lorsatix.pay.R;

public class PatchDialogActivity extends Activity{

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_ULTIMATE_MESSAGE = "extra_ultimate_message";

    public String title, ultimateMessage;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity,
     * such as the application context.
     */
    public static Intent createIntent(Context context, String title, String message) {
        Intent intent = new Intent();
        intent.setClass(context, PatchDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ULTIMATE_MESSAGE, message);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called here and again in finish with zero resources, so neither opening nor closing this
        // activity is animated.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        title = intent.getStringExtra(EXTRA_TITLE);
        ultimateMessage = intent.getStringExtra(EXTRA_ULTIMATE_MESSAGE);
        // Null extras, as from an intent built without createIntent, fall back to the
        // rebuild-failed strings.
        if (ultimateMessage == null) {
            ultimateMessage = getString(R.string.rebuild_failed);
        }
        if (title == null) {
            title = getString(R.string.rebuild_failed_title);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_transparent_style);
        // Fills the builder's parameter object directly instead of calling its setters; show then
        // builds and displays the dialog from these values.
        builder.P.mTitle = title;
        builder.P.mMessage = ultimateMessage;
        // Cancelable, so the back key goes to the cancel listener instead of either button
        // listener.
        builder.P.mCancelable = true;
        builder.P.mIconId = R.drawable.ic_launcher;
        builder.P.mOnCancelListener = new PatchDialogCancelListener(this);
        builder.P.mNegativeButtonText = "取消";
        builder.P.mNegativeButtonListener = new PatchDialogDismissListener(this);
        builder.P.mPositiveButtonText = builder.P.mContext.getText(R.string.Restart);
        builder.P.mPositiveButtonListener = new PatchDialogRestartListener(this);
        builder.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
