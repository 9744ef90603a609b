/*
 * Builds identity-verification requests. Each request method first checks that model is non-null
 * and casts it to GsonModelPresenter. It then fills a fastjson JSONObject from its arguments and
 * posts it through RequestUtils to one ApiUrls endpoint, with a handler built on that presenter.
 * The constructor creates the presenter with this object as its argument and stores it in both
 * model and pageView, so every request shares one instance. Face comparison and the two
 * single-side card-URL uploads cut any "&token=" tail off the image URL and report through the
 * presenter's uploadCallback; every other call reports through its callback.
 */
package app.pay.presenter;

import com.alibaba.fastjson.JSONObject;

import app.api.ApiUrls;
import app.presenter.contract.PageView;
import app.pay.callback.AliTokenCallback;
import app.pay.callback.AddIdCardCallback;
import app.pay.callback.AliVerifyResultCallback;
import app.pay.callback.FaceCompareHandler;
import app.pay.callback.GetIdCardBackUrlHandler;
import app.pay.callback.GetIdCardFrontUrlHandler;
import app.pay.callback.GetIdCardOcrHandler;
import app.pay.callback.GsonModelPresenter;
import app.pay.callback.IdNameFaceCallback;
import app.pay.callback.UploadIdCardImgCallback;
import app.pay.callback.VerificationIdCardCallback;
import app.pay.net.contract.ResponseCallback;
import app.pay.core.util.RequestUtils;
import app.pay.password.PayCallback;

public class IdentityPresenter extends BasePresenter implements ResponseCallback {
  /**
   * Each request method casts this to GsonModelPresenter, so storing another PageView type makes
   * those calls throw ClassCastException, and null makes them do nothing.
   */
  public PageView model;
  // The model again, under the name the image-submit screen reads it by.
  public PageView pageView;

  public IdentityPresenter(PayCallback view) {
    super(view);
    // The chained assignment gives both fields the same object, so replacing one later leaves the
    // other on the old instance.
    model = pageView = new GsonModelPresenter(this);
  }

  //获取人脸比对struts
  public void uploadFaceImage(String str, int result) {

    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      // split keeps the text before the first "&token=": "face.jpg?id=7&token=ab" becomes
      // "face.jpg?id=7", and a URL that starts with "&token=" becomes empty. A null str throws
      // NullPointerException on contains.
      object.put("imageUrl", str.contains("&token=") ? str.split("&token=")[0] : str);
      object.put("holdIsMust", Integer.valueOf(result));
      // Answers through uploadCallback, as the card-URL uploads do, not through callback.
      RequestUtils.post(ApiUrls.FACE_COMPARE, object, new FaceCompareHandler(presenter, presenter.uploadCallback));
    }
  }

  //获取照片struts
  public void uploadIdImage(String str, int result) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      // The URL is sent as given, with no "&token=" trimming, and result goes out as side.
      object.put("imgUrl", str);
      object.put("side", Integer.valueOf(result));
      RequestUtils.post(ApiUrls.ID_CARD_OCR, object, new GetIdCardOcrHandler(presenter, presenter.callback));

    }
  }


  //获取aliPay
  public void verifyToken(final String token) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      object.put("verifyToken", token);
      RequestUtils.post(ApiUrls.ALI_TOKEN, object, new AliTokenCallback(presenter, presenter.callback));
    }
  }

  //获取照片的接口
  public void uploadPhoto(final String url) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      // Posts to ID_CARD_BACK; uploadAttachment builds the same body for ID_CARD_FRONT.
      object.put("url", url.contains("&token=") ? url.split("&token=")[0] : url);
      RequestUtils.post(ApiUrls.ID_CARD_BACK, object, new GetIdCardBackUrlHandler(presenter, presenter.uploadCallback));
    }
  }

  //获取照片的接口
  public void uploadAttachment(String path) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      object.put("url", path.contains("&token=") ? path.split("&token=")[0] : path);
      RequestUtils.post(ApiUrls.ID_CARD_FRONT, object, new GetIdCardFrontUrlHandler(presenter, presenter.uploadCallback));
    }
  }

  //获取支付宝认证结果
  public void queryAuthResult() {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      // Sends no body at all; the reply reaches callback through AliVerifyResultCallback, the same
      // route verifyToken uses.
      RequestUtils.postWithoutParams(ApiUrls.ALI_VERIFY_RESULT, new AliVerifyResultCallback(presenter, presenter.callback));
    }
  }

  @Override
  public void onSuccess(Object result) {
    super.onSuccess(result);


  }

  //提交身份证信息
  public void submitIdCard(final String idCardNum, String dateOfIssue, String dateOfInvalid) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      object.put("idCardNum", idCardNum);
      object.put("dateOfIssue", dateOfIssue);
      object.put("dateOfInvalid", dateOfInvalid);
      // The dates go out as the strings given, with no format check here.
      RequestUtils.post(ApiUrls.ID_CARD_SUBMIT, object, new VerificationIdCardCallback(presenter, presenter.callback));

    }

  }

  //重新上传身份证正反面
  public void addIdCard(String frontUrl, String backUrl) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      object.put("idCardFrontUrl", frontUrl);
      object.put("idCardBackUrl", backUrl);
      // Both URLs are sent untrimmed, token and all, unlike the single-side uploads.
      RequestUtils.post(ApiUrls.ADD_ID_CARD_IMAGE, object, new UploadIdCardImgCallback(presenter, presenter.callback));
    }
  }

  //补充身份证信息（手动填写）
  public void addBankCardAdditional(String name, String idCardNum, String address, String issueOffice, String dateOfIssue, String dateOfInvalid) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      object.put("name", name);
      object.put("idCardNum", idCardNum);
      object.put("address", address);
      object.put("issueOffice", issueOffice);
      object.put("dateOfIssue", dateOfIssue);
      object.put("dateOfInvalid", dateOfInvalid);
      // Carries the name, address and issueOffice fields that submitIdCard leaves out, and posts
      // them to a different endpoint.
      RequestUtils.post(ApiUrls.ADD_USER_ID_CARD_INFO, object, new AddIdCardCallback(presenter, presenter.callback));
    }
  }

  //实名认证：身份证信息与人脸照片
  public void idNameFaceIdentification(String idCardNum, String name, String faceUrl, String idCardFrontUrl, String idCardBackUrl,
                                       String address, String nationality, String sex, String issueOffice, String dateOfIssue,
                                       String dateOfInvalid, int holdIsMust) {
    if (model != null) {
      GsonModelPresenter presenter = (GsonModelPresenter) model;
      JSONObject object = new JSONObject();
      object.put("idCardNum", idCardNum);
      object.put("name", name);
      object.put("faceUrl", faceUrl);
      object.put("idCardFrontUrl", idCardFrontUrl);
      object.put("idCardBackUrl", idCardBackUrl);
      object.put("address", address);
      object.put("nationality", nationality);
      object.put("sex", sex);
      object.put("issueOffice", issueOffice);
      object.put("dateOfIssue", dateOfIssue);
      object.put("dateOfInvalid", dateOfInvalid);
      // holdIsMust is boxed from the int here, while uploadFaceImage sends the same key from its
      // result argument.
      object.put("holdIsMust", holdIsMust);
      RequestUtils.post(ApiUrls.ID_NAME_FACE, object, new IdNameFaceCallback(presenter, presenter.callback));
    }
  }

  @Override
  public void showError(int errType, String errMsg) {
    super.showError(errType, errMsg);

  }
}
