/*
 * Shared base for the pay presenters: it keeps the view, which must also be a Context because the
 * constructor casts it, and a SystemApi model, and it relays network callbacks to the view. Image
 * upload happens in two stages. uploadImage saves the file and path and asks for upload addresses;
 * onSuccess then receives the address list and starts a LogoUploadTask on a new thread with the
 * first address. Each code-0 onError moves on to the next address until the list runs out.
 * imageUrls, uploadIndex, imageFile and imagePath carry this state between callbacks, so
 * uploadImage must run before the address reply arrives.
 */
package app.pay.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.view.javabean.GetUpLoadImgUrl;
import com.lorsatix.pay.view.javabean.UploadImage;

import app.api.ApiUrls;
import app.pay.callback.AddSpendLogHandler;
import app.pay.callback.CityCodeCallback;
import app.pay.callback.DeviceListCallback;
import app.pay.callback.ImageUrlHandler;
import app.pay.callback.LogoUploadTask;
import app.pay.callback.PayQrCodeCallback;
import app.pay.callback.SetCityCallback;
import app.pay.callback.SystemApi;
import app.pay.net.contract.ResponseCallback;
import app.pay.password.PayCallback;
import app.presenter.contract.RefreshableView;
import app.util2.LogMessages;
import app.util3.AppInitializer;
import app.util3.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base presenter
 * //公共
 */

public class BasePresenter implements ResponseCallback {
    public PayCallback view;
    public RefreshableView model;
    public Context context;
    /**
     * Upload addresses from the last address reply; it is reset to an empty list, not null, after
     * an empty reply or a finished upload.
     */
    public List<String> imageUrls = new ArrayList<>();
    /**
     * Position in imageUrls of the address being tried; it returns to 0 with each new address list
     * and after a successful upload.
     */
    public int uploadIndex = 0;
    public AppInitializer helper;
    public File imageFile;
    public String imagePath;




    public BasePresenter(PayCallback view) {
        this.view = view;
        // Each presenter gets its own SystemApi bound back to this presenter; a subclass may
        // overwrite model, as the bank card presenter does.
        this.model = new SystemApi(this);
        // Throws ClassCastException if the view is not a Context.
        context = (Context) view;
        helper = new AppInitializer(context);

    }

    //先获取上传地址，地址返回后在onSuccess中开始上传
    @Override
    public void uploadImage(File imageFile, String imagePath) {
        if (model != null) {

            // Kept in fields because the upload itself starts later, in onSuccess or onError, not
            // here.
            this.imageFile = imageFile;
            this.imagePath = imagePath;
            SystemApi api = (SystemApi) model;
            AppUtils.post(ApiUrls.UPLOAD_IMAGE_URL, new ImageUrlHandler(api, api.context));
        }
    }

    //错误回调；code为0时依次尝试下一个上传地址
    @Override
    public void onError(int resultCode, String message) {

        // Worked example with three addresses: errors at index 0 and 1 advance to 1 and 2 and
        // retry; the error at index 2 fails 2 < 2 and reaches showNotice. An empty list gives 0 <
        // -1, so the notice shows at once. Any code-0 error, not only an upload one, advances the
        // index while addresses remain.
        if (resultCode == 0) {
            if (uploadIndex < imageUrls.size() - 1) {
                uploadIndex++;
                SystemApi api = (SystemApi) model;
                // Retries on a fresh thread with the same file and path that uploadImage saved.
                new Thread(new LogoUploadTask(api, imageUrls.get(uploadIndex), imagePath, imageFile)).start();
            }else {
                if (view != null) {
                    view.showNotice(resultCode, message);
                }
            }
        } else {
            if (view != null) {
                view.showNotice(resultCode, message);
            }
        }
    }

    @Override
    public void onStatus(int type, String errorCode) {
        if (view != null) {
            view.showStatus(type, errorCode);
        }
    }

    public void submitResult(int type, String respCode) {
        if (model != null) {
            SystemApi api = (SystemApi) model;
            JSONObject object = new JSONObject();
            // Sent under the keys "Type", with a capital T, and "respCode".
            LogMessages.putIntAndString(type, object, "Type", "respCode", respCode);
            AppUtils.postJson(ApiUrls.SUBMIT_RESULT_URL, object, new AddSpendLogHandler(api, api.context));
        }
    }

    public void queryType() {
        if (model != null) {
            ((SystemApi) model).queryType();
        }
    }

    public void refresh() {
        if (model != null) {
            SystemApi api = (SystemApi) model;
            JSONObject object = new JSONObject();
            // type is fixed at 1.
            object.put("type", 1);
            AppUtils.postJson(ApiUrls.REFRESH_URL, object, new DeviceListCallback(api, api.context));
        }
    }

    /** The splash screen's name for refresh(), asked once the settings are cached. */
    public void loadUserInfo() {
        refresh();
    }

    public void release() {
        if (model != null) {
            // Calls the model's own refresh rather than this class's refresh(), so no
            // DeviceListCallback request is posted from here.
            model.refresh();
        }
    }


    @Override
    public void onSuccess(Object object) {
        if (object instanceof GetUpLoadImgUrl) {
            GetUpLoadImgUrl response = (GetUpLoadImgUrl) object;
            uploadIndex = 0;
            imageUrls = response.getRows();
            // A null or empty list is replaced by an empty one and nothing is uploaded; the view
            // is not told.
            if (imageUrls == null || imageUrls.size() == 0) {
                imageUrls = new ArrayList<>();
                return;
            }

            if (model != null) {
                SystemApi api = (SystemApi) model;
                // The upload runs off the calling thread, starting at index 0.
                new Thread(new LogoUploadTask(api, imageUrls.get(uploadIndex), imagePath, imageFile)).start();
            }

        } else if (object instanceof UploadImage) {
            // Clears the address state so the next uploadImage begins fresh.
            imageUrls = new ArrayList<>();
            uploadIndex = 0;
            if (view != null) {
                view.onSuccess(object);
            }
        } else {
            if (view != null) {
                view.onSuccess(object);
            }
        }
    }

    public void queryCity(String city, String cityCode) {
        if (model != null) {
            SystemApi api = (SystemApi) model;
            JSONObject object = LogMessages.newJsonPair("city", city, "cityCode", cityCode);
            AppUtils.postJson(ApiUrls.QUERY_CITY_URL, object, new SetCityCallback(api, api.context));
        }
    }




    @Override

    public void onMessage(String info) {
        if (view != null) {
            view.showMessage(info);
        }
    }

    @Override
    public void onFailure(int tag, String msg) {
        if (model != null) {
            view.showFailure(tag, msg);
        }
    }

    @Override
    public void submitOrder(String busChannelID, String money, String commodityName) {
        if (model != null) {
            SystemApi api = (SystemApi) model;
            JSONObject object = LogMessages.newJsonPair("busChannelID", busChannelID, "money", money);
            object.put("commodityName", commodityName);
            AppUtils.postJson(ApiUrls.SUBMIT_ORDER_URL, object, new PayQrCodeCallback(api, api.context));
        }
    }

    public void queryCityInfo(String city){
        if (model != null) {
            SystemApi api = (SystemApi) model;
            JSONObject object = LogMessages.newJson("city", city);
            AppUtils.postJson(ApiUrls.CITY_INFO_URL, object, new CityCodeCallback(api, api.context));
        }
    }

    /**
     * Replies that arrive here are ignored.
     */
    @Override
    public void onResponse(Object object) {
    }

    public void showNotice(int code, String msg) {
        if (view != null) {
            view.showNotice(code, msg);
        }
    }

    public void showError(int code, String msg) {
        // Uses the view's showNotice, the same as the method above.
        if (view != null) {
            view.showNotice(code, msg);
        }
    }

    /** A request that got no usable reply: its text is shown like any other message. */
    @Override
    public void onError(String msg) {
        onMessage(msg);
    }

    /** The alert a reply carries (alertType/alertMsg) reaches the view as a status; a reply with none shows nothing. */
    @Override
    public void onResult(int code, String msg) {
        // Worked cases: (0, "") and (0, null) show nothing, while (0, "x") and (3, null) both go
        // to onStatus.
        if (code != 0 || (msg != null && !msg.isEmpty())) {
            onStatus(code, msg);
        }
    }


}
