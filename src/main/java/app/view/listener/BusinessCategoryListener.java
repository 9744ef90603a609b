/*
 * Handles a ResultCallback for the business category screen. onStart closes the activity. onFinish
 * acts only when scanFrom is 5 and jhAreaId is set: it shows a progress message and asks the
 * helper to query that area.
 */
package app.view.listener;

import android.text.TextUtils;

import app.net.callback.ResultCallback;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.BusinessCategoryActivity;

public class BusinessCategoryListener implements ResultCallback {

    public final BusinessCategoryActivity activity;

    public BusinessCategoryListener(BusinessCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void onFinish() {
        if (activity.scanFrom == 5 && !TextUtils.isEmpty(activity.jhAreaId)) {
            activity.showToggle(activity.getString(R.string.label_txt_auth_commit), false);
            activity.helper.queryAreaInfo(activity.jhAreaId);
        }
    }
}
