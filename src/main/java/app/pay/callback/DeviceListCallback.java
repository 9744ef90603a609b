/*
 * Loads the device list and stores its rows on the SystemApi presenter as deviceList. Each row
 * flagged as default is marked selected. The "devicestatus" pref records whether any device
 * exists. Results go to presenter.view, and a non-zero code is passed on unchanged.
 */
package app.pay.callback;

import app.pay.net.contract.BaseView;
import app.network.ResponseCallback;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lzy.okgo.model.Response;

public class DeviceListCallback extends ResponseCallback {
    public final SystemApi presenter;

    public DeviceListCallback(SystemApi presenter, BaseView listener) {
        super(listener);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String body = response.body();
        GetMyDeviceList data = presenter.gson.fromJson(body, GetMyDeviceList.class);
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 0) {
            // deviceList is shared presenter state that is replaced on every code-0 reply, so
            // anything reading it later sees these rows and their selection flags.
            presenter.deviceList = data.getRows();
            if (presenter.deviceList != null) {
                if (presenter.deviceList.size() > 0) {
                    for (int i = 0; i < presenter.deviceList.size(); i++) {
                        GetMyDeviceList.RowsBean lists = presenter.deviceList.get(i);
                        // Rows that are not default keep whatever selected value the parser gave
                        // them; nothing is cleared here.
                        if (lists.isIsDefault()) {
                            lists.setSelected(true);
                        }
                    }
                    if (presenter.deviceList.size() == 0) {
                        presenter.prefs.putInt("devicestatus", 0);
                    } else {
                        presenter.prefs.putInt("devicestatus", 1);
                    }
                } else {
                    presenter.prefs.putInt("devicestatus", 0);
                }
                presenter.view.onSuccess(data);
            } else {
                // Code 0 with no rows array is reported as failure code 1234 with a fixed message,
                // and devicestatus becomes 0.
                presenter.view.onFailure(1234, "暂无设备信息");
                presenter.prefs.putInt("devicestatus", 0);
            }
        } else {
            presenter.view.onFailure(code, msg);
        }
    }
}
