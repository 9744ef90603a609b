/*
 * Click handler on the home screen: it sets a flag on the given dialog through reflection, then
 * shows the privacy confirmation dialog if it is not already showing.
 */
package app.view.listener;

import android.app.Dialog;
import android.view.View;

import com.lorsatix.pay.view.activity.HomeActivity;

import java.lang.reflect.Field;

public class DialogDismissListener implements View.OnClickListener {

    public final HomeActivity homeActivity;
    public final Dialog dialog;

    public DialogDismissListener(HomeActivity activity, Dialog dialog) {
        this.homeActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Mark the dialog as not showing so it stays open after the button click
        try {
            // getDeclaredField searches only the direct superclass; if the field is not there, the
            // exception is printed and the privacy dialog still shows.
            Field declaredField = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            declaredField.setAccessible(true);
            declaredField.set(dialog, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!homeActivity.privacyConfirmDialog.isShowing()) {
            homeActivity.privacyConfirmDialog.show();
        }
    }
}
