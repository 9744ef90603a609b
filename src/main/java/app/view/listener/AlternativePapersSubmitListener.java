/*
 * Submits the alternative supplier details. onStart shows the activity's confirm dialog. onFinish
 * checks the chosen region, the bank and the typed fields, then sends them with stored preferences
 * as a JSON request. All input is read from public fields of the activity, so those fields must be
 * filled before onFinish runs. If any check fails, a prompt message is shown and no request is
 * sent.
 */
package app.view.listener;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorsatix.pay.R;
import com.lorsatix.pay.view.activity.AlternativePapersSuppliersActivity;
import com.lorsatix.pay.view.activity.BaseActivity;

import app.api.ApiUrls;
import app.pay.callback.BankCardService;
import app.pay.callback.RegisterMerchantCallback;
import app.pay.presenter.BankCardPresenter;
import app.presenter.contract.DialogView;
import app.util3.AppUtils;
import app.net.callback.ResultCallback;

public class AlternativePapersSubmitListener implements ResultCallback {
    public final AlternativePapersSuppliersActivity activity;

    public AlternativePapersSubmitListener(AlternativePapersSuppliersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is shown only when it is not already showing, so showDialog is not called
        // twice on the same dialog.
        if (!activity.confirmDialog.isDialogShowing()) { //如果不为真
            activity.confirmDialog.showDialog();
        }
    }

    @Override
    public void onFinish() {
        // The address is read from the text field at this moment, so the check below sees what the
        // user has typed now.
        activity.address = activity.nameAddressEt.getText().toString();
        // Every condition must hold. Province, city and county each need a name other than the
        // please-choose text and a nonzero id. The bank name must not be the please-choose text.
        // Address, account code and open-bank number must not be empty.
        if (!TextUtils.isEmpty(activity.provinceName)
                && !activity.provinceName.equals(activity.getString(R.string.please_choose))
                && ((activity.provinceId == 0 ? false : true)
                && !activity.cityName.equals(activity.getString(R.string
                .please_choose))
                && ((activity.cityId == 0 ? false : true)
                && !activity.countyName.equals(activity.getString(R.string
                .please_choose))
                && ((activity.countyId == 0 ? false : true)
                && !activity.bankName.equals(activity.getString(R.string
                .please_choose))
                && (!TextUtils.isEmpty(activity.address))
                && (!TextUtils.isEmpty(activity.accountCode))
                && !TextUtils.isEmpty(activity.openBankSbNo))))) {

            // The confirm-commit toggle text is shown before the request is built.
            activity.showToggle(activity.getString(R.string.confirm_commit_info),
                    false);

            BankCardPresenter addressPresenter = activity.addressPresenter;
            String provinceId = String.valueOf(activity.provinceId);
            String cityId = String.valueOf(activity.cityId);
            String countyId = String.valueOf(activity.countyId);
            String accountCode = activity.accountCode;
            String contactLine = activity.openBankSbNo;
            String address = activity.address;
            // The channel id and the coordinates come from shared preferences. Missing keys give
            // an empty string and 0.
            String zdBusChannelId = BaseActivity.appPrefs.prefs.getString("home_cust_data", "");
            String sn = activity.jhv3PaySn;
            float latitude = BaseActivity.appPrefs.prefs.getFloat("latitude", 0);
            float longitude = BaseActivity.appPrefs.prefs.getFloat("longitude", 0);
            // The request is sent only when the presenter has a card service. With none, nothing
            // is sent and no message is shown.
            DialogView view = addressPresenter.cardService;
            if (view != null) {
                BankCardService service = (BankCardService) view;
                // The payload starts with provinceId and cityId as a pair, and the other fields
                // are added one at a time. Ids go as strings and coordinates as floats.
                JSONObject params = app.util2.LogMessages.buildJsonPair("provinceId", provinceId, "cityId", cityId);
                params.put("countyId", countyId);
                params.put("accountCode", accountCode);
                params.put("contactLine", contactLine);
                params.put("address", address);
                params.put("zdBusChannelId", zdBusChannelId);
                params.put("sn", sn);
                params.put("latitude", latitude);
                params.put("longitude", longitude);
                // The reply goes to a RegisterMerchantCallback built from the same service and
                // that service's listener.
                AppUtils.getAsync(ApiUrls.ALTERNATIVE_SUPPLIER_URL,
                        params, new RegisterMerchantCallback(
                                service, service.listener));
            }

        } else {
            // This message covers every failed check alike, so the user is not told which field is
            // missing.
            activity.showMessage(
                    activity.getString(R.string.prompt_commit_shuxin));
        }
    }
}
