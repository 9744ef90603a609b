/*
 * Adapts the OCR SDK's ID-card listener to ResultCallback. A non-null IDCardResult is passed
 * through as is, and an error is passed on as its message string.
 */
package app.auth;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;

public class IdCardCallback implements OnResultListener<IDCardResult> {

    public final ResultCallback callback;

    public IdCardCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(IDCardResult result) {
        // Null results are dropped without any callback.
        if (result != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onError(OCRError error) {
        callback.onResult(error.getMessage());
    }
}
