package app.pay.core.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorsatix.pay.view.activity.InviteAwordActivity;

/** The reward poster's share button: hands the invite link to the system share sheet. */
public class InviteAwordShareListener implements View.OnClickListener {
    public final InviteAwordActivity activity;

    public InviteAwordShareListener(InviteAwordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.qrcodeUrl)) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.qrcodeUrl);
        activity.startActivity(Intent.createChooser(share, activity.getString(com.lorsatix.pay.R.string.invite_tip)));
    }
}
