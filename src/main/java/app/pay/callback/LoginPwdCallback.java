/*
 * Parses a reply as EditLoginPwd. On code 0 it first writes the opened value into the local
 * user_info row matching the mobile number stored in preferences, then calls the presenter's view
 * with the bean. On any other code it reports the code and message through that view's own view
 * field.
 */
package app.pay.callback;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lzy.okgo.model.Response;
import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import app.util3.AppInitializer;
import app.util3.Logger;
import app.support.lang.text.StringConcat;
import com.lorsatix.pay.view.javabean.EditLoginPwd;

public class LoginPwdCallback extends ResponseCallback {
    public final UserInfoPresenter presenter;
    /**
     * This is the third constructor argument, written unchanged into the opened column on success.
     */
    public final String opened;

    public LoginPwdCallback(UserInfoPresenter userInfoPresenter, BaseView baseView, String string) {
        super(baseView);
        presenter = userInfoPresenter;
        opened = string;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        super.onSuccess(stringHttpResponse);

        String response = stringHttpResponse.body();

        EditLoginPwd editLoginPwd = presenter.userInfoGson.fromJson(response, EditLoginPwd.class);
        int code = editLoginPwd.getCode();
        String msg = editLoginPwd.getMsg();

        if (code == 0) {

            // 更新本地用户表中该手机号的设置
            AppInitializer jBillDatabase = AppInitializer.getInstance();
            // An unset preference yields the empty string, which is then looked up like any other
            // mobile number.
            String mobile = presenter.userInfoPrefs.getString("mobile", "");
            Logger.debug(jBillDatabase.TAG, "updateLoginPwdSettingByMobile(); mobile is " + mobile + "; opened = " + opened);
            // Without a matching row nothing is written, but the view still gets onSuccess below.
            if (jBillDatabase.isUserExists(mobile)) {// 表里面存在次用户
                SQLiteDatabase db = jBillDatabase.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put(jBillDatabase.openedColumn, opened);

                // The where clause is built by StringConcat.join from the mobile column name, and
                // the stored mobile is its only selection argument. result is the number of rows
                // changed.
                int result = db.update("user_info", values,
                        StringConcat.join(new StringBuilder(), jBillDatabase.mobileColumn, ""), new String[]{mobile});

                Logger.info(jBillDatabase.TAG, "updateLoginPwdSettingByMobile(); result = " + result);
                // The database opened above is closed right after the single update.
                db.close();
            }

            presenter.userInfoView.onSuccess(editLoginPwd);
        } else {
            presenter.userInfoView.view.onError(code, msg);
        }
    }

}
