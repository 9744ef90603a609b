package app.pay.core.model.impl;

import java.io.File;

import com.lzy.okgo.request.GetRequest;

import app.pay.core.model.FirmwareModel;
import com.lzy.okgo.callback.FileCallback;

/**
 * Downloads a reader's firmware file through OkGo into the file callback's directory; the
 * listener object tags the request, so the download can be cancelled by it.
 */
public class FirmwareModelImpl implements FirmwareModel {

    public void download(String fileUrl, Object listener, FileCallback fileCallback) {
        GetRequest<File> request = new GetRequest<>(fileUrl);
        if (listener != null) {
            request.tag(listener);
        }
        request.execute(fileCallback);
    }
}
