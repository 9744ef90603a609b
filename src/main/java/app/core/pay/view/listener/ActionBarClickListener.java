package app.core.pay.view.listener;

import android.text.TextUtils;

import app.dialog2.DialogBuilder;
import app.net.callback.ResultCallback;

import com.lorsatix.pay.view.activity.BaseActivity;
import com.lorsatix.pay.view.activity.MyNewOrcodeActivity;

import java.util.List;

/**
 * The invite-poster action bar: back closes the screen; the message button shows the promotion
 * tips that the screen that opened it stored (the "defaultTipsStr" title and the
 * "agentAppQrcodeTextList" lines).
 */
public class ActionBarClickListener implements ResultCallback {
    public final MyNewOrcodeActivity activity;

    public ActionBarClickListener(MyNewOrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        List<String> lines = BaseActivity.appPrefs.getList("agentAppQrcodeTextList");
        String title = activity.intent.getStringExtra("defaultTipsStr");
        if (TextUtils.isEmpty(title) && (lines == null || lines.isEmpty())) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(title == null ? "" : title);
        if (lines != null && !lines.isEmpty()) {
            builder.setSubtitle(TextUtils.join("\n", lines));
        }
        builder.setNeutralButton(activity.getString(com.lorsatix.pay.R.string.i_know), null);
        builder.show();
    }
}
