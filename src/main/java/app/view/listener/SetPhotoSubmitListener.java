/*
 * Submits a newly uploaded avatar URL to the server. onStart finishes the activity. Given a
 * non-empty image URL, onFinish shows a loading toggle and posts the URL to the update-user-logo
 * endpoint with a UserLogoCallback built from the presenter's renderer; otherwise it shows a
 * failure message.
 */
package app.view.listener;

import android.text.TextUtils;

import app.api.ApiUrls;
import app.net.callback.ResultCallback;
import app.pay.callback.PayApiClient;
import app.pay.callback.UserLogoCallback;
import app.pay.net.contract.PayCallbackP;
import app.pay.presenter.PayRecordPresenter;
import app.presenter.contract.Renderer;
import app.util3.AppUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.SetPhotoActivity;

public class SetPhotoSubmitListener implements ResultCallback {

    public final SetPhotoActivity activity;

    public SetPhotoSubmitListener(SetPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.finish();
    }

    @Override
    public void onFinish() {
        if (this.activity.imageUrl != null && !TextUtils.isEmpty(this.activity.imageUrl)) {
            this.activity.showToggle(this.activity.getString(R.string.loading), false);
            PayCallbackP presenter = this.activity.presenter;
            String logoUrl = this.activity.imageUrl;
            // The presenter must be a PayRecordPresenter and its renderer a PayApiClient, or the
            // casts throw ClassCastException. A null renderer means no request is sent.
            Renderer renderer = ((PayRecordPresenter) presenter).renderer;
            if (renderer != null) {
                PayApiClient client = (PayApiClient) renderer;
                JSONObject object = new JSONObject();
                // the token query parameter is not stored with the logo url
                object.put("userLogoUrl", logoUrl.contains("&token=") ? logoUrl.split("&token=")[0] : logoUrl);
                AppUtils.post(ApiUrls.UPDATE_USER_LOGO, object, new UserLogoCallback(client, client.context));
            }
            return;
        }
        this.activity.showMessage("头像图片上传失败");
    }
}
