/*
 * A Runnable that posts a list of DeviceInfo entries to ApiUrls.DEVICE_INFO_UPLOAD. run builds a
 * JSON array with one object per device, holding its name and identifier. It adds the
 * PosPresenter's stored token as a header and sends the array as the JSON body. The reply is
 * received but not used.
 */
package app.pay.callback;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import app.api.ApiUrls;
import app.pay.core.util.JsonHelper;
import com.alibaba.fastjson.JSONObject;
import com.landicorp.robert.comm.api.DeviceInfo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import org.json.JSONArray;

public class DeviceInfoUploadTask implements Runnable {

    public final PosPresenter owner;
    /**
     * This is a raw list, and run casts every element to DeviceInfo, so any other element type
     * throws ClassCastException.
     */
    public final List devices;

    public DeviceInfoUploadTask(PosPresenter posPresenter, List list) {
        owner = posPresenter;
        devices = list;
    }

    @Override
    public void run() {
        JSONArray array = new JSONArray();
        // An empty list still sends a request, with the body "[]".
        for (int i = 0; i < devices.size(); i++) {
            DeviceInfo mDeviceInfo = (DeviceInfo) devices.get(i);
            JSONObject obj = new JSONObject();
            obj.put("btDeviceName", mDeviceInfo.getName());
            obj.put("btDeviceMacAddress", mDeviceInfo.getIdentifier());
            array.put(JsonHelper.normalize(obj));
        }

        String url = ApiUrls.DEVICE_INFO_UPLOAD;
        PostRequest<String> request = new PostRequest<>(url);
        // If no "Token" preference is stored, the header is sent with an empty value.
        request.headers("token", owner.posPrefs.getString("Token", ""));

        request.upJson(String.valueOf(array));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

}
