/*
 * Closes the service-protocol dialog on click and stores notifyServiceProtocol as false.
 */
package app.view.listener;

import android.app.Dialog;
import android.view.View;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.HomeActivity;

import java.lang.reflect.Field;

public class ServiceProtocolDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public ServiceProtocolDialogClickListener(final HomeActivity activity, final Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        try {
            // The mShowing field, looked up on the dialog class's direct superclass, is forced to
            // true by reflection before dismissing. Any failure there is only printed, and the
            // preference write and the dismiss still run.
            Field showingField = this.dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            showingField.setAccessible(true);
            showingField.set(this.dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BaseActivity.appPrefs.putBoolean("notifyServiceProtocol", false);
        this.dialog.dismiss();
    }
}
