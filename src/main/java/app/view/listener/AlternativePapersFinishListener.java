/*
 * Closes the alternative papers supplier screen when its action fires. The listener keeps only the
 * activity and calls finish on it.
 */
package app.view.listener;

import com.lorsatix.pay.view.activity.AlternativePapersSuppliersActivity;

import app.net.callback.ActionListener;

public class AlternativePapersFinishListener implements ActionListener {
    public final AlternativePapersSuppliersActivity activity;

    public AlternativePapersFinishListener(AlternativePapersSuppliersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.finish();
    }
}
