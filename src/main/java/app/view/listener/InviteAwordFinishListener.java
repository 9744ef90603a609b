/*
 * Click handler that closes InviteAwordActivity when the view it is attached to is tapped; the
 * clicked view itself is not used.
 */
package app.view.listener;

import android.view.View;

import com.lorsatix.pay.view.activity.InviteAwordActivity;

public class InviteAwordFinishListener implements View.OnClickListener {
    public final InviteAwordActivity activity;

    public InviteAwordFinishListener(InviteAwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
