/*
 * Shared base for the request helpers in this package. One instance holds the result view, the
 * PrefsHelper singleton and a Gson, and the callbacks reach these through their api field.
 * getConfig fetches app settings on a new thread, saves them into prefs and falls back to the
 * cached "getConfig" entry when the server returns no data. refresh loads user info, queryType
 * loads the device list, and sendSms posts a message without reporting its outcome.
 */
package app.pay.callback;

import app.common.utils.json.JsonUtils;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.Response;
import app.api.ApiUrls;
import app.presenter.contract.RefreshableView;
import app.network.ResponseCallback;
import app.util3.AppUtils;
import app.util3.PrefsHelper;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorsatix.pay.view.javabean.GetConfig;
import com.lorsatix.pay.view.javabean.GetMyDeviceList;
import com.lorsatix.pay.view.javabean.GetUserInfo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class SystemApi implements RefreshableView {

    /**
     * Receives every result of this class's own requests. The callbacks in this package also
     * report to it, either directly or through the aliases below.
     */
    public app.pay.net.contract.ResponseCallback view;
    public PrefsHelper prefs;
    public Gson gson;
    public List<GetMyDeviceList.RowsBean> deviceList;
    // The view again, under the names the callbacks are handed it by.
    public app.pay.net.contract.ResponseCallback context;
    public app.pay.net.contract.ResponseCallback listener;
    public app.pay.net.contract.ResponseCallback resultListener;
    public app.pay.net.contract.ResponseCallback callback;
    // The prefs again, under the name the collect screen reads them by.
    public PrefsHelper prefsHelper;

    /**
     * All five view fields point to the same object, and prefs and prefsHelper point to the same
     * singleton. Reassigning one of these fields later does not update its aliases.
     */
    public SystemApi(app.pay.net.contract.ResponseCallback view) {
        this.view = view;
        this.context = view;
        this.listener = view;
        this.resultListener = view;
        this.callback = view;
        this.prefs = prefsHelper = PrefsHelper.getInstance();
        // Each instance has its own Gson, and callbacks that read api.gson share it.
        gson = new Gson();
    }

    /**
     * The request runs on a newly started thread. It sends an empty JSON body with the stored
     * "Token" (an empty string when none is stored) and an AppSource header. The cacheKey
     * "getConfig" names the OkGo cache entry that is read back below when the server's data is
     * null.
     */
    public void getConfig() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PostRequest<String> postRequest = new PostRequest<>(ApiUrls.GET_CONFIG);
                postRequest.headers("token", prefs.getString("Token", "")).headers("AppSource", "Android").cacheKey("getConfig").upJson("").execute(new ResponseCallback(view) {
                    @Override
                    public void onError(Response<String> response) {
                        String body = response.body();
                        if (body == null) view.onError(body);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        String body = response.body();
                        GetConfig getConfig = gson.fromJson(body, GetConfig.class);
                        int code = getConfig.getCode();
                        String msg = getConfig.getMsg();
                        if (code == 0) {
                            GetConfig.DataBean data = getConfig.getData();
                            // When the server returns code 0 but no data, the cached entry is
                            // used, but only if its payload is a GetConfig.
                            if (data == null) {
                                //读取本地缓存的数据
                                CacheEntity cacheTemp = CacheManager.INSTANCE.get("getConfig");
                                Object android_getConfig = cacheTemp == null ? null : cacheTemp.getData();
                                if (android_getConfig instanceof GetConfig) {
                                    data = ((GetConfig) android_getConfig).getData();

                                }
                                // Here code is 0, so with no data in either the server response or
                                // the cache, the view receives onFailure(0, message).
                                if (data == null) {
                                    view.onFailure(code, "GetConfig 接口数据为空");
                                } else {
                                    // A missing androidSetting reports onFailure but does not stop
                                    // this branch. The business-info type and split money are
                                    // still saved, and onSuccess then receives the cached
                                    // GetConfig, so the view can get both callbacks in a row.
                                    GetConfig.DataBean.AndroidSettingBean androidSetting = data.getAndroidSetting();
                                    if (androidSetting == null) {
                                        view.onFailure(code, "GetConfig 接口android平台数据为空");
                                    } else {
                                        prefs.put("compressZSKJ", androidSetting.getCompressZSKJ());
                                        prefs.put("compressHeadPhoto", androidSetting.getCompressPic());
                                        prefs.put("compressCard", androidSetting.getCompressCard());
                                        prefs.put("compressImage", androidSetting.getCompressImage());
                                    }
                                    prefs.put("userbusinessinfotype", data.getUserBusinessInfoType());
                                    prefs.put("ylkjSplitMoney", data.getYlkjSplitMoney());
                                    view.onSuccess((GetConfig) android_getConfig);
                                }
                            } else {
                                // Fresh data stores open_host before androidSetting is checked.
                                // The cache branch never writes that key.
                                GetConfig.DataBean.AndroidSettingBean androidSetting = data.getAndroidSetting();

                                prefs.put("open_host", data.getOpenHost());
                                if (androidSetting == null) {
                                    view.onFailure(code, "GetConfig 接口android平台数据为空");
                                } else {
                                    // The four compression settings come from androidSetting. The
                                    // cached-data branch writes the same four keys.
                                    prefs.put("compressZSKJ", androidSetting.getCompressZSKJ());
                                    prefs.put("compressHeadPhoto", androidSetting.getCompressPic());
                                    prefs.put("compressCard", androidSetting.getCompressCard());
                                    prefs.put("compressImage", androidSetting.getCompressImage());
                                    // The update URL, version number, version name and update
                                    // content are written through the editor, with a commit after
                                    // each write.
                                    prefs.editor.putString("ANDROID_UPDATE_URL", androidSetting.getAndroidUpdateUrl());//设置更新地址
                                    prefs.editor.commit();
                                    prefs.editor.putInt("android_ver", androidSetting.getAndroidVer());
                                    prefs.editor.commit();
                                    prefs.editor.putString("android_version_name", androidSetting.getAndroidVersionName());
                                    prefs.editor.commit();
                                    prefs.editor.putString("android_Update_Content", androidSetting.getAndroidUpdateContent());//更新内容
                                    prefs.editor.commit();
                                }
                                // These keys are written whether or not androidSetting was
                                // present, and onSuccess follows. As in the cache branch, a
                                // missing androidSetting leads to onFailure and then onSuccess.
                                prefs.put("ylkjSplitMoney", data.getYlkjSplitMoney());
                                prefs.put("userbusinessinfotype", data.getUserBusinessInfoType());
                                view.onSuccess(getConfig);
                            }
                        } else {
                            // A nonzero server code skips both data paths and reports the code and
                            // message.
                            view.onFailure(code, msg);
                        }
                    }
                });
            }
        }).start();
    }

    /** Asks for the user's card readers and their types; DeviceListCallback keeps them in deviceList. */
    public void queryType() {
        AppUtils.post(ApiUrls.REFRESH_URL, new DeviceListCallback(this, view));
    }

    @Override
    public void refresh() {
        AppUtils.AsyncPost(ApiUrls.USER_INFO, new ResponseCallback(view) {
            @Override
            public void onSuccess(Response<String> response) {
                super.onSuccess(response);
                String body = response.body();
                GetUserInfo getUserInfo = gson.fromJson(body, GetUserInfo.class);
                int code = getUserInfo.getCode();
                String msg = getUserInfo.getMsg();
                if (code == 0) {
                    view.onSuccess(getUserInfo);

                } else {
                    view.onFailure(code,msg);
                }
            }
        });
    }


    /**
     * 提交手机号、类型和内容，不处理返回结果
     * @param mobile 手机号
     * @param type 类型
     * @param verCode 内容
     */
    public void sendSms(final String mobile, final String type, String verCode) {
        // The body carries the keys mobile, type and content, with verCode sent as content.
        JSONObject jsonMap = JsonUtils.buildJsonPair("mobile", mobile, "type", type);
        jsonMap.put("content", verCode);
        AppUtils.AsyncPost(ApiUrls.SEND_SMS, jsonMap, new ResponseCallback(view) {
            // The empty override does not call super, so the base class's success handling is
            // skipped as well, and the view hears nothing on success.
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

}
