package app.pay.callback;

import android.content.ContentValues;

import com.lorsatix.pay.view.javabean.GetBankCardOcr;
import app.network.ResponseCallback;
import app.util3.AppInitializer;
import com.lzy.okgo.model.Response;

/**
 * 识别图片中的银行卡信息回调
 */

public class BankCardOcrCallback extends ResponseCallback {

    public  final BankCardService presenter;

    public BankCardOcrCallback(BankCardService presenter, app.pay.net.contract.ResponseCallback listener) {
        super(listener);
        this.presenter = presenter;
    }

    /**
     * Unlike the other BankCardService callbacks, this one reports to view, not listener. Code 0
     * sends the GetBankCardOcr; other codes send code and message.
     */
    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String jsonString = response.body();

        GetBankCardOcr getBankCard = presenter.gson.fromJson(jsonString, GetBankCardOcr.class);
        int code = getBankCard.getCode();

        if (code == 0) {
            presenter.view.onSuccess(getBankCard);
        } else {
            presenter.view.onError(code, getBankCard.getMsg());
        }
    }

    /**
     * Keeps the day's count of bank-card captures and the time of the last one on the user's row,
     * as the ID-card and face-liveness counts are kept; nothing is written for a user with no row.
     */
    public static void reportOcrCount(String mobile, int count, String lastTime) {
        AppInitializer db = AppInitializer.getInstance();
        if (db != null && db.isUserExist(mobile)) {
            ContentValues values = new ContentValues();
            values.put(db.baiduBankCardCountColumn, count);
            values.put(db.baiduBankCardLastTimeColumn, lastTime);
            db.getWritableDatabase().update(AppInitializer.TABLE, values, db.columnMobile + "=?", new String[]{mobile});
        }
    }
}
