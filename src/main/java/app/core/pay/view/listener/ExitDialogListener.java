package app.core.pay.view.listener;

import app.net.callback.ActionListener;

import com.lorsatix.pay.view.activity.AlternativeSuppliersActivity;

/** The exit confirmation's leave button: closes the supplier registration form. */
public class ExitDialogListener implements ActionListener {
    public final AlternativeSuppliersActivity activity;

    public ExitDialogListener(AlternativeSuppliersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
