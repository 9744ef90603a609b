package app.network;

import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.BeanUtils;

import app.pay.net.contract.BaseView;
import app.util2.LogMessages;
import app.util3.Logger;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Adapts request callbacks to a ResponseListener. Failures become one onError text, and successful
 * bodies become an onResult code and message.
 */
public class ResponseCallback extends StringCallback {
    public String TAG = ResponseCallback.class.getSimpleName();

    public BaseView listener;

    /**
     * Creates a callback that reports results to the given listener.
     *
     * @param listener the callback object
     */
    public ResponseCallback(BaseView listener) {
        super();
        this.listener = listener;

    }


    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Logger.error(TAG, LogMessages.newBuilderWith("onError(); exception is ").append(response.getException()).toString());
        Throwable throwable = response.getException();
        // Recognised network exceptions map to a fixed user-facing message. Any other failure
        // forwards response.body() unchanged as the error text.
        if (throwable instanceof SocketTimeoutException) {
            listener.onError("请求服务器超时");
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            listener.onError("网络连接失败，请检查网络");
        } else if (throwable instanceof SocketException) {
            listener.onError("服务器异常");
        } else {
            listener.onError(response.body());


        }
    }

    /**
     * 网络请求的回调
     */
    @Override
    public void onSuccess(Response<String> response) {
        LogMessages.appendAndLog(LogMessages.newBuilderWith("onSuccess(); response.body() is "), response.body(), TAG);
        // Here response.body() holds the body text, which must be a JSON object matching BeanUtils.
        String jsonR = response.body();

        Gson gson = new Gson();
        // bean解析
        BeanUtils result = gson.fromJson(jsonR, BeanUtils.class);
        // 解析返回数据
        int code = result.getAlertType();
        String message = result.getAlertMsg();
        listener.onResult(code, message);
    }

    @Override
    public void onFinish() {
        Logger.debug(TAG,"onFinish();");
    }
}
