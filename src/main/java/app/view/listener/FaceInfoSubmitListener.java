/*
 * Submits face verification data: when both the face image URL and the hand-held image URL are
 * set, it shows an upload progress message and posts the card number and both URLs to the face
 * info endpoint through the upload presenter's bank card model. The response goes to an
 * AuditBankElementsCallback built from that model and its listener.
 */
package app.view.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AuthenticationFaceInfoActivity;

import app.api.ApiUrls;
import app.pay.callback.BankCardService;
import app.pay.callback.AuditBankElementsCallback;
import app.net.callback.ActionListener;
import app.pay.presenter.BankCardPresenter;
import app.util2.LogMessages;
import app.util3.HttpHelper;

public class FaceInfoSubmitListener implements ActionListener {

    public final AuthenticationFaceInfoActivity activity;

    public FaceInfoSubmitListener(AuthenticationFaceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Either URL missing shows a prompt and sends nothing.
        if (TextUtils.isEmpty(activity.faceImageUrl) || TextUtils.isEmpty(activity.handHoldImageUrl)) {
            activity.showToast(activity.getString(R.string.union_pay_qrcode_msg11));
            return;
        }
        activity.showToggle(activity.getString(R.string.uploading), false);
        BankCardPresenter presenter = activity.uploadPresenter;
        String cardNum = activity.cardNum;
        String faceImageUrl = activity.faceImageUrl;
        String handHoldImageUrl = activity.handHoldImageUrl;
        BankCardService model = presenter.bankCardModel;
        // With no model, no request is sent.
        if (model != null) {
            BankCardService modelImpl = model;
            JSONObject params = LogMessages.jsonOf("cardNum", cardNum, "faceUrl", faceImageUrl);
            params.put("holdidcard", handHoldImageUrl);
            HttpHelper.post(ApiUrls.UPLOAD_FACE_INFO, params, new AuditBankElementsCallback(modelImpl, modelImpl.listener));
        }
    }
}
