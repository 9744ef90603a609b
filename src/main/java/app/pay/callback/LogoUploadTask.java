/*
 * When run, posts the file as a multipart request with the stored token header plus fileType, the
 * file and the stored mobile as fields, then parses the reply into an UploadImage with the
 * SystemApi's gson. On code 0 with a non-empty data string, the token is appended and the result
 * goes to onSuccess. An empty data string or a non-zero code is reported as a failure and also
 * passed to presenter.sendSms.
 */
package app.pay.callback;

import android.text.TextUtils;

import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.UploadImage;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.model.Response;

import java.io.File;

public class LogoUploadTask implements Runnable{

    public final SystemApi presenter;
    public final File file;
    public final String url;
    public final String fileType;

    public LogoUploadTask(SystemApi presenter, String url, String fileType, File file) {
        this.presenter = presenter;
        this.url = url;
        this.fileType = fileType;
        this.file = file;
    }

    @Override
    public void run() {
        // The raw PostRequest type loses the builder's generic return type, so each chained call
        // is cast back. A missing Token or mobile is sent as an empty string.
        PostRequest uploadImage = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) new PostRequest(url)
                    .isMultipart(true)
                    .headers("token", presenter.prefs.getString("Token", "")))
                    .params("fileType", fileType))
                    .params("fileField", file))
                    .params("mobile", presenter.prefs.getString("mobile", ""));
        // Unlike the other callbacks, this one does not call super.onSuccess before parsing.
        uploadImage.execute(new ResponseCallback(presenter.view) {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    UploadImage data = presenter.gson.fromJson(body, UploadImage.class);
                    int code = data.getCode();
                    if (code == 0) {
                        if (TextUtils.isEmpty(data.getData())) {
                            presenter.view.onFailure(0, "图片上传失败");
                            String record = data.getMsg();
                            presenter.sendSms(presenter.prefs.getString("mobile", ""), fileType, record);
                        } else {
                            // For example, data "x" with token "abc" becomes "x&token=abc".
                            data.setData(data.getData() + "&token=" + presenter.prefs.getString("Token", ""));
                            presenter.view.onSuccess(data);
                        }
                    } else {
                        // Failures here report 0 as the code rather than the server's code.
                        presenter.view.onFailure(0, data.getMsg());
                        String errorString = data.getMsg();
                        presenter.sendSms(presenter.prefs.getString("mobile", ""), fileType, errorString);
                    }
                }
            });
    }
}
