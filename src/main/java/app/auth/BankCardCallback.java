/*
 * Adapts the OCR SDK's bank-card listener to ResultCallback. A non-null recognition result is
 * passed on as the BankCardResult object itself, while an error is passed on as its message
 * string, so the receiver has to check the Object's type.
 */
package app.auth;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;

public class BankCardCallback implements OnResultListener<BankCardResult> {

    public final ResultCallback callback;

    public BankCardCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(BankCardResult result) {
        // A null result produces no callback at all.
        if (result != null) {
            String message = String.format("卡号：%s\n类型：%s\n发卡行：%s",
                    result.getBankCardNumber(), result.getBankCardType().name(), result.getBankName());
            callback.onResult(result);
        }
    }

    @Override
    public void onError(OCRError error) {
        callback.onResult(error.getMessage());
    }
}
